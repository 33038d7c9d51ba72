package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the current position in the tour of a {@link KmlTourController}.
 */
public interface KmlTourCurrentPositionChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void currentPositionChanged(KmlTourCurrentPositionChangedEvent event);
}
