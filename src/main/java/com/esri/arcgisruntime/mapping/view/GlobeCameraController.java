package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;

/**
 * A camera controller that controls the camera for a {@link SceneView}.
 */
public final class GlobeCameraController extends CameraController {

  private final CoreGlobeCameraController mCoreGlobeCameraController;

  /**
   * Constructs a new GlobeCameraController.
   */
  public GlobeCameraController() {
    this(new CoreGlobeCameraController());
  }

  /**
   * One core object is held both by the superclass and by this typed field, so getInternal can
   * return the specific core type.
   */
  private GlobeCameraController(CoreGlobeCameraController coreGlobeCameraController) {
    super(coreGlobeCameraController);
    mCoreGlobeCameraController = coreGlobeCameraController;
  }

  /**
   * Gets the internal API object.
   *
   * @return internal API object
   */
  @Override
  public CoreGlobeCameraController getInternal() {
    return mCoreGlobeCameraController;
  }

  /**
   * Converts the given internal API object to a public API object.
   *
   * @param coreGlobeCameraController internal API object
   * @return public API object
   */
  public static GlobeCameraController createFromInternal(
      CoreGlobeCameraController coreGlobeCameraController) {
    // Null gives null. Each call builds a new wrapper, so two calls with the same core return
    // distinct objects.
    return coreGlobeCameraController != null ?
        new GlobeCameraController(coreGlobeCameraController) : null;
  }

}
