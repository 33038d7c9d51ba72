package com.esri.arcgisruntime.ogc.kml;

/**
 * A listener for changes to the balloon visibility of a {@link KmlNode} of a {@link KmlDataset}.
 */
public interface KmlNodeBalloonVisibilityChangedListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void kmlNodeBalloonVisibilityChanged(KmlNodeBalloonVisibilityChangedEvent event);
}
