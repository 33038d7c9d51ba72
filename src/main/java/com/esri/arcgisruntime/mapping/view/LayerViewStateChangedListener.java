package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the view state of a layer in a geo view.
 */
public interface LayerViewStateChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void layerViewStateChanged(LayerViewStateChangedEvent event);
}
