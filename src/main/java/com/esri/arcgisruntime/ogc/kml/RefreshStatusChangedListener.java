package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the refresh status of a {@link KmlNode}.
 */
public interface RefreshStatusChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onRefreshStatusChanged(RefreshStatusChangedEvent event);
}
