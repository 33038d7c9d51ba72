package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the scale of a map view.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface MapScaleChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void mapScaleChanged(MapScaleChangedEvent event);
}
