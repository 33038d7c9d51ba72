package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the rotation of a map view.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface MapRotationChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void mapRotationChanged(MapRotationChangedEvent event);
}
