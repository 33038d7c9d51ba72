package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the camera heading offset of a camera controller.
 *
 * @param <T> the type of camera controller
 */
public interface CameraHeadingOffsetChangedListener<T extends CameraController> {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void cameraHeadingOffsetChanged(CameraHeadingOffsetChangedEvent<T> event);
}
