package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for changes to the camera pitch offset of a camera controller.
 *
 * @param <T> the type of camera controller
 */
public interface CameraPitchOffsetChangedListener<T extends CameraController> {

  /**
   * Called when the change occurs.
   *
   * @param event the event
   */
  void cameraPitchOffsetChanged(CameraPitchOffsetChangedEvent<T> event);
}
