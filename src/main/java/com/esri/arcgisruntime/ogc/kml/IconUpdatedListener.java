package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for updates to the icon of a {@link KmlNode}.
 */
public interface IconUpdatedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onIconUpdated(IconUpdatedEvent event);
}
