package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the refresh status of a {@link KmlNode} of a {@link KmlDataset}.
 */
public interface KmlNodeRefreshStatusChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onKmlNodeRefreshStatusChanged(KmlNodeRefreshStatusChangedEvent event);
}
