package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * An event object passed to the tour status changed listeners, which reports
 * changes to the tour status of a KmlTour. The contained KmlTourStatus indicates
 * the current state of the KmlTour for the listeners.
 */
public final class KmlTourStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source, so getSource returns KmlTour without a cast.
   */
  private final KmlTour mKmlTour;
  private final KmlTourStatus mKmlTourStatus;

  /**
   * Constructs a prototypical Event.
   *
   * @param source            The object on which the Event initially occurred.
   * @param kmlTourStatus the KmlTourStatus of the KmlTour
   * @throws IllegalArgumentException if source is null.
   */
  /* package */ KmlTourStatusChangedEvent(final KmlTour source, final KmlTourStatus kmlTourStatus) {
    // EventObject throws IllegalArgumentException for a null source. The constructor is
    // package-private, so events are created only within this package.
    super(source);
    mKmlTour = source;
    mKmlTourStatus = kmlTourStatus;
  }

  /**
   * Gets the source of the event
   * @return the KmlTour that has undergone a status change
   */
  @Override
  public KmlTour getSource() {
    return mKmlTour;
  }

  /**
   * Gets the current KmlTourStatus for the KmlTour
   * @return the current KmlTourStatus for the KmlTour
   */
  public KmlTourStatus getStatus(){
    return mKmlTourStatus;
  }
}
