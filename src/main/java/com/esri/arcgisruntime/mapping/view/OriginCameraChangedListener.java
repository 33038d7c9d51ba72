package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the origin camera of a transformation matrix camera controller.
 */
public interface OriginCameraChangedListener {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void originCameraChanged(OriginCameraChangedEvent event);
}
