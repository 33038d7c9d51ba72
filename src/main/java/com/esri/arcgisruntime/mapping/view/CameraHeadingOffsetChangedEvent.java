package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * This event is fired when the {@code CameraController} changes heading offset.
 */
public final class CameraHeadingOffsetChangedEvent<S extends CameraController> extends EventObject {
  private static final long serialVersionUID = 1;

  private final S mCameraController;

  /**
   * Creates a new event.
   *
   * @param cameraController camera
   */
  public CameraHeadingOffsetChangedEvent(S cameraController) {
    super(cameraController);
    // EventObject rejects a null source with IllegalArgumentException. The typed copy lets
    // getSource return S without a cast.
    mCameraController = cameraController;
  }

  /**
   * Returns the {@code CameraController} that changed heading offset.
   *
   * @return the camera controller that changed
   */
  @Override
  public S getSource() {
    // This returns the typed field, not the inherited source, so callers get S directly.
    return mCameraController;
  }

}
