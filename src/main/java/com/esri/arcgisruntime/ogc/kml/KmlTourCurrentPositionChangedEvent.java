package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * An event object passed to the KmlTourCurrentPositionChangedListener, which reports
 * changes to the current position value for the KmlTourController.
 */
public final class KmlTourCurrentPositionChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Kept as a typed field, so getSource can return KmlTourController without a cast.
   */
  private final KmlTourController mEventSource;
  private final double mCurrentPosition;

  /**
   * EventObject rejects a null source with IllegalArgumentException.
   */
  public KmlTourCurrentPositionChangedEvent(KmlTourController source, double currentPosition) {
    super(source);
    mEventSource = source;
    mCurrentPosition = currentPosition;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public KmlTourController getSource() {
    return mEventSource;
  }

  /**
   * Gets the current position of the KmlTourController since the start of the KmlTour
   * @return current position of the KmlTourController
   */
  public double getCurrentPosition(){
    return mCurrentPosition;
  }
}
