package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCameraController;

/**
 * Describes how a {@linkplain GeoView} is to be controlled.
 */
public abstract class CameraController {

  private final CoreCameraController mCoreCameraController;

  /**
   * Subclasses supply the core controller, which getInternal returns unchanged.
   */
  protected CameraController(CoreCameraController coreCameraController) {

    mCoreCameraController = coreCameraController;
  }

  /**
   * Returns the internal core camera Controller.
   *
   * @return the CoreCameraController
   */
  public CoreCameraController getInternal() {

    return mCoreCameraController;
  }
}
