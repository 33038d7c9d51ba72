/*
 * Java-side wrapper for a 3D scene view that forwards nearly every call to a native CoreSceneView,
 * turning public types into internal ones on the way in and back on the way out. Setters check
 * their argument for null before forwarding. The scene, ambient light colour, camera controller
 * and overlay lists are kept in fields so that getters return the same objects on later calls, and
 * some of these are first read from the core lazily. Asynchronous camera and screen-to-location
 * calls wrap core tasks in futures. dispose clears the geo view listeners and then detaches the
 * scene.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreUsedMemoryRequestCallbackCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UniqueListenableListImpl;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.SceneView;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javafx.scene.paint.Color;

public final class SceneViewImpl extends GeoViewImpl {

  /**
   * Handed to the GeoViewImpl constructor as this view's zoom factor.
   */
  private final static double ZOOM_FACTOR = 1.5;

  private final CoreSceneView mCoreSceneView;
  private final SceneView mSceneView;
  /**
   * Holds the public scene object so getScene returns the same instance that was set; null before
   * setScene and after dispose.
   */
  private ArcGISScene mScene;
  private CameraController mCameraController;
  /**
   * Cache of the public colour; null means it has not yet been set here or read from the core.
   */
  private Color mAmbientLightColor;
  /**
   * Both overlay lists are created on the first call to their getter and then reused.
   */
  private UniqueListenableListImpl<AnalysisOverlay> mAnalysisOverlays;
  private List<ImageOverlay> mImageOverlays;

  public SceneViewImpl(SceneView sceneView, CoreSceneView coreSceneView) {
    super(sceneView, coreSceneView, ZOOM_FACTOR);

    mScene = null;
    mSceneView = sceneView;
    mCoreSceneView = coreSceneView;
  }

  public void setScene(ArcGISScene scene) {
    mScene = scene;
    // A null scene passes null to the core, detaching whatever scene it held.
    mCoreSceneView.setScene(scene != null ? scene.getInternal() : null);
  }

  public ArcGISScene getScene() {
    return mScene;
  }

  public void setViewpointCamera(Camera camera) {
    Check.throwIfNull(camera, "camera");
    mCoreSceneView.setViewpointCamera(camera.getInternal());
  }

  public Camera getCurrentViewpointCamera() {
    return Camera.createFromInternal(mCoreSceneView.getCurrentViewpointCamera());
  }

  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera) {
    Check.throwIfNull(camera, "camera");

    // The core's asynchronous task is wrapped in GeoViewImpl's ViewpointTaskHandler, which
    // supplies the Boolean future returned to the caller.
    return new GeoViewImpl.ViewpointTaskHandler(mCoreSceneView.setViewpointCameraAsync(camera.getInternal()));
  }

  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera, float durationSeconds) {
    Check.throwIfNull(camera, "camera");

    // The duration in seconds is passed to the core unchanged; no range check happens in this
    // layer.
    return new GeoViewImpl.ViewpointTaskHandler(mCoreSceneView
        .setViewpointCameraWithDurationAsync(camera.getInternal(), durationSeconds));
  }

  public void setInteractionOrigin(double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    mCoreSceneView.interactionSetOrigin(screenPoint);
  }

  /**
   * The interaction update methods below pass their deltas straight to the core, with no
   * conversion or validation here.
   */
  public void interactionUpdateHeadingAndPitch(double headingDeltaInput, double pitchDelInput) {
    mCoreSceneView.interactionUpdateHeadingAndPitch(headingDeltaInput, pitchDelInput);
  }

  public void interactionUpdatePanOrigin(double screenXDelta, double screenYDelta) {
    mCoreSceneView.interactionUpdatePanOrigin(screenXDelta, screenYDelta);
  }

  public void interactionUpdateRotateAroundOrigin(double headingDeltaDegrees, double pitchDeltaDegrees) {
    mCoreSceneView.interactionUpdateRotateAroundOrigin(headingDeltaDegrees, pitchDeltaDegrees);
  }

  public void interactionUpdateZoomToOrigin(double zoomScaleFactorInput) {
    mCoreSceneView.interactionUpdateZoomToOrigin(zoomScaleFactorInput);
  }

  public void interactionActivateFlick() {
    mCoreSceneView.interactionActivateFlick();
  }

  @Override
  public SpatialReference getSpatialReference() {
    // Taken from the current scene, so it is null whenever no scene is set.
    return mScene != null ? mScene.getSpatialReference() : null;
  }

  public void setAmbientLightColor(Color color) {
    // Uses Objects.requireNonNull rather than Check, so a null colour raises NullPointerException
    // with the message "Parameter color must not be null".
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Cached so the getter can return this object without converting the core value again.
    mAmbientLightColor = color;
    mCoreSceneView.setAmbientLightColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  public Color getAmbientLightColor() {
    // Only read from the core when nothing is cached; once cached, the getter returns the stored
    // colour and only setAmbientLightColor replaces it.
    if (mAmbientLightColor == null) {
      mAmbientLightColor = CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getAmbientLightColor());
    }
    return mAmbientLightColor;
  }

  public void setAtmosphereEffect(AtmosphereEffect atmosphereEffect) {
    Check.throwIfNull(atmosphereEffect, "atmosphereEffect");
    mCoreSceneView.setAtmosphereEffect(CoreTypeConverterUtil.convertToInternal(atmosphereEffect));
  }

  public AtmosphereEffect getAtmosphereEffect() {
    // Each call converts the core's current value afresh, as do the sun time, lighting and space
    // effect getters.
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getAtmosphereEffect());
  }

  public void setSunTime(Calendar sunTime) {
    Check.throwIfNull(sunTime, "sunTime");
    mCoreSceneView.setSunTime(CoreTypeConverterUtil.convertToInternal(sunTime));
  }

  public Calendar getSunTime() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSunTime());
  }

  public void setSunLighting(LightingMode lightingMode) {
    Check.throwIfNull(lightingMode, "lightingMode");
    mCoreSceneView.setSunLighting(CoreTypeConverterUtil.convertToInternal(lightingMode));
  }

  public LightingMode getSunLighting() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSunLighting());
  }

  public LocationToScreenResult locationToScreen(Point location) {
    Check.throwIfNull(location, "location");
    return LocationToScreenResult.createFromInternal(mCoreSceneView.locationToScreen(location.getInternal()));
  }

  /**
   * Same core call as locationToScreen but returns the raw core result, for callers that work with
   * the core type directly.
   */
  public CoreLocationToScreenResult coreLocationToScreen(Point location) {
    Check.throwIfNull(location, "location");
    return mCoreSceneView.locationToScreen(location.getInternal());
  }

  public Point screenToBaseSurface(double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return Point.createFromInternal(mCoreSceneView.screenToBaseSurface(screenPoint));
  }

  public ListenableFuture<Point> screenToLocationAsync(double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    // The anonymous subclass turns the core element's geometry into a public geometry and casts it
    // to Point, so a non-point result would fail with ClassCastException at conversion time.
    CoreTaskListenableFuture<Point> task = new CoreTaskListenableFuture<Point>(mCoreSceneView.screenToLocationAsync(screenPoint))
    {
      @Override protected Point convertElement(CoreElement element)
      {
        return (Point) CoreTypeConverterUtil.convertToPublic(element.getValueAsGeometry());
      }
    };
    return task;
  }

  /**
   * The memory values and callbacks go straight to the core in bytes, with no checks here.
   */
  public void setTotalMemory(long totalMemoryBytes) {
    mCoreSceneView.setTotalMemory(totalMemoryBytes);
  }

  public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener totalMemoryCallbackListener) {
    mCoreSceneView.setTotalMemoryCallback(totalMemoryCallbackListener);
  }

  public void setUsedMemory(long usedMemoryBytes) {
    mCoreSceneView.setUsedMemory(usedMemoryBytes);
  }

  public void setUsedMemoryCallback(CoreUsedMemoryRequestCallbackCallbackListener usedMemoryCallbackListener) {
    mCoreSceneView.setUsedMemoryCallback(usedMemoryCallbackListener);
  }

  public void setCameraController(CameraController cameraController) {
    Check.throwIfNull(cameraController, "cameraController");
    // The core is updated before the field, so if the core call throws, the cached controller
    // stays as it was.
    mCoreSceneView.setCameraController(cameraController.getInternal());
    mCameraController = cameraController;
  }

  public CameraController getCameraController() {
    if (mCameraController == null) {
      // With no controller set yet, the core's current controller is converted once and cached for
      // later calls.
      mCameraController = CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getCameraController());
    }
    return mCameraController;
  }

  public ListenableList<AnalysisOverlay> getAnalysisOverlays() {
    if (mAnalysisOverlays == null) {
      // The list wraps the core's analysis overlay collection; the same wrapper is returned on
      // every later call.
      mAnalysisOverlays = new UniqueListenableListImpl<>(mCoreSceneView.getAnalysisOverlays(), "AnalysisOverlay");
    }
    return mAnalysisOverlays;
  }

  public List<ImageOverlay> getImageOverlays() {
    if (mImageOverlays == null) {
      // Wraps the core's image overlay collection once; later calls return this same list.
      mImageOverlays = new ListImpl<ImageOverlay>(mCoreSceneView.getImageOverlays());
    }
    return mImageOverlays;
  }

  public SpaceEffect getSpaceEffect() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSpaceEffect());
  }

  public void setSpaceEffect(SpaceEffect spaceEffect) {
    Check.throwIfNull(spaceEffect, "spaceEffect");
    mCoreSceneView.setSpaceEffect(CoreTypeConverterUtil.convertToInternal(spaceEffect));
  }

  public double getFieldOfView() {
    return mCoreSceneView.getFieldOfView();
  }

  public double getFieldOfViewDistortionRatio() {
    return mCoreSceneView.getFieldOfViewDistortionRatio();
  }

  @Override public void dispose() {
    // Listeners are cleared first, then setScene(null) both clears mScene and detaches the scene
    // from the core view.
    clearAllGeoViewEventListeners();
    setScene(null);

  }
}
