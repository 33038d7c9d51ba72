package com.esri.arcgisruntime.layers;

/**
 * Listener notified when the visibility of a layer changes.
 *
 * @see Layer#addVisibilityChangedListener(VisibilityChangedListener)
 */
public interface VisibilityChangedListener {

  /**
   * Called when the visibility of a layer changes.
   *
   * @param visibilityChangedEvent the event holding the layer
   */
  void visibilityChanged(VisibilityChangedEvent visibilityChangedEvent);
}
