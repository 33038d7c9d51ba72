package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * An event object passed to the KmlTourTotalDurationChangedListener, which reports
 * changes to the total duration value for the KmlTourController.
 */
public final class KmlTourTotalDurationChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source, so getSource can return KmlTourController.
   */
  private final KmlTourController mEventSource;
  private final double mTotalDuration;

  public KmlTourTotalDurationChangedEvent(KmlTourController source, double totalDuration) {
    // EventObject rejects a null source with IllegalArgumentException.
    super(source);
    mEventSource = source;
    mTotalDuration = totalDuration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public KmlTourController getSource() {
    return mEventSource;
  }

  /**
   * Gets the total duration of the KmlTourController KmlTour
   * @return total duration of the KmlTourController KmlTour
   */
  public double getTotalDuration(){
    return mTotalDuration;
  }

}
