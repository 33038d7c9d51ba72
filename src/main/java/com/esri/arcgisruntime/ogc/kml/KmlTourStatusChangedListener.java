package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the status of a {@link KmlTour}.
 */
public interface KmlTourStatusChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void kmlTourStatusChanged(KmlTourStatusChangedEvent event);
}
