package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the camera distance of a camera controller.
 *
 * @param <T> the type of camera controller
 */
public interface CameraDistanceChangedListener<T extends CameraController> {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void cameraDistanceChanged(CameraDistanceChangedEvent<T> event);
}
