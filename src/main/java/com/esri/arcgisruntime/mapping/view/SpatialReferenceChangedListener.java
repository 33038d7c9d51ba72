package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the spatial reference of a geo view.
 */
@Deprecated(since = "200.0.0", forRemoval = true)
public interface SpatialReferenceChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void spatialReferenceChanged(SpatialReferenceChangedEvent event);
}
