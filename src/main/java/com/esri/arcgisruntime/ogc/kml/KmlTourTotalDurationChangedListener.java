package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the total duration of the tour of a {@link KmlTourController}.
 */
public interface KmlTourTotalDurationChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void totalDurationChanged(KmlTourTotalDurationChangedEvent event);
}
