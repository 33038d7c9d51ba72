/*
 * Drives a native 3D scene view through a long handle. The public constructor creates it from a
 * size, a screen scale and a pulse thread. The other methods forward that handle to native
 * getters, setters, interaction updates and coordinate conversions, wrapping returned handles in
 * typed objects. The class also manages two optional memory request callbacks, total and used,
 * each registered natively with this view and tracked by a native callback handle plus a weak
 * listener reference. Disposal tears down those callbacks before the base class dispose;
 * finalization tears them down and then runs the base finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSceneView extends CoreGeoView {
    private static native long nativeCreate(int width, int height, float screenScale, int pulse);

    private static native long nativeGetAmbientLightColor(long handle);

    private static native void nativeSetAmbientLightColor(long handle, long ambientLightColor);

    private static native long nativeGetAnalysisOverlays(long handle);

    private static native void nativeSetAnalysisOverlays(long handle, long analysisOverlays);

    private static native int nativeGetAtmosphereEffect(long handle);

    private static native void nativeSetAtmosphereEffect(long handle, int atmosphereEffect);

    private static native long nativeGetCameraController(long handle);

    private static native void nativeSetCameraController(long handle, long cameraController);

    private static native boolean nativeGetEnableCaching(long handle);

    private static native void nativeSetEnableCaching(long handle, boolean enableCaching);

    private static native double nativeGetFieldOfView(long handle);

    private static native double nativeGetFieldOfViewDistortionRatio(long handle);

    private static native long nativeGetImageOverlays(long handle);

    private static native void nativeSetImageOverlays(long handle, long imageOverlays);

    private static native long nativeGetScene(long handle);

    private static native void nativeSetScene(long handle, long scene);

    private static native int nativeGetSpaceEffect(long handle);

    private static native void nativeSetSpaceEffect(long handle, int spaceEffect);

    private static native int nativeGetSunLighting(long handle);

    private static native void nativeSetSunLighting(long handle, int sunLighting);

    private static native long nativeGetSunTime(long handle);

    private static native void nativeSetSunTime(long handle, long sunTime);

    private static native long nativeGetCurrentViewpointCamera(long handle);

    private static native void nativeInteractionActivateFlick(long handle);

    private static native void nativeInteractionCancelFlick(long handle);

    private static native void nativeInteractionSetOrigin(long handle, double[] coordinate);

    private static native void nativeInteractionUpdateHeadingAndPitch(long handle, double headingDeltaDegrees, double pitchDeltaDegrees);

    private static native void nativeInteractionUpdatePanOrigin(long handle, double screenXDelta, double screenYDelta);

    private static native void nativeInteractionUpdateRotateAroundOrigin(long handle, double headingDeltaDegrees, double pitchDeltaDegrees);

    private static native void nativeInteractionUpdateZoomToOrigin(long handle, double factor);

    private static native long nativeLocationToScreen(long handle, long mapPoint);

    private static native long nativeScreenToBaseSurface(long handle, double[] screen);

    private static native long nativeScreenToLocationAsync(long handle, double[] screen);

    private static native void nativeSetFieldOfView(long handle, double angle);

    private static native void nativeSetFieldOfViewAndDistortionRatio(long handle, double angle, double distortionRatio);

    private static native void nativeSetFieldOfViewFromLensIntrinsics(long handle, float xFocalLength, float yFocalLength, float xPrincipal,
                                                                      float yPrincipal, float xImageSize, float yImageSize, int deviceOrientation);

    /**
     * Receives this view object as sceneView and returns a callback handle, which
     * disposeTotalMemoryCallback later passes to nativeDestroySceneViewTotalMemoryCallback.
     */
    private static native long nativeSetTotalMemoryCallback(long handle, Object sceneView);

    private static native void nativeDestroySceneViewTotalMemoryCallback(long handle, long callbackHandle);

    private static native long nativeSetUsedMemoryCallback(long handle, Object sceneView);

    private static native void nativeDestroySceneViewUsedMemoryCallback(long handle, long callbackHandle);

    private static native long nativeSetViewpointCameraAsync(long handle, long camera);

    private static native long nativeSetViewpointCameraWithDurationAsync(long handle, long camera, float duration);

    private static native void nativeSetTotalMemory(long handle, long totalMemoryBytes);

    private static native void nativeSetUsedMemory(long handle, long usedMemoryBytes);

    private static native void nativeSetViewpointCamera(long handle, long camera);

    /**
     * Guards disposeInner so that callback teardown runs at most once across dispose, finalize and
     * concurrent callers.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Native handle of the registered used memory callback. 0 means none is registered, which
     * disposeUsedMemoryCallback checks before destroying anything.
     */
    private long mUsedMemoryCallbackHandle;

    /**
     * Held weakly, so registering does not keep the listener alive. Once the listener is
     * collected, onUsedMemory silently does nothing.
     */
    private WeakReference<CoreUsedMemoryRequestCallbackCallbackListener> mUsedMemoryCallbackListener;

    /**
     * Works like the used memory pair above: 0 when no total memory callback is registered.
     */
    private long mTotalMemoryCallbackHandle;

    private WeakReference<CoreTotalMemoryRequestCallbackCallbackListener> mTotalMemoryCallbackListener;

    /**
     * Adopts an existing native view handle and returns null for 0. If the base constructor left a
     * handle on the fresh instance, that handle is destroyed before the passed one is stored.
     */
    public static CoreSceneView createCoreSceneViewFromHandle(long handle) {
        CoreSceneView result = null;
        if (handle != 0) {
            result = new CoreSceneView();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);

        }
        return result;
    }

    private CoreSceneView() {
        super();
    }

    /**
     * pulse.getValue() is read directly, so pulse must not be null. Width, height and screen scale
     * go to native code unchanged.
     */
    public CoreSceneView(int width, int height, float screen_scale, CorePulseThread pulse) {
        super();
        setHandle(nativeCreate(width, height, screen_scale, pulse.getValue()));
    }

    public CoreColor getAmbientLightColor() {
        return CoreColor.createFromHandle(nativeGetAmbientLightColor(getHandle()));
    }

    public void setAmbientLightColor(CoreColor ambient_light_color) {
        // Object-valued setters like this one send a null argument as handle 0 and leave the
        // meaning of 0 to native code. Enum-valued setters, such as setAtmosphereEffect,
        // dereference their argument and throw on null.
        nativeSetAmbientLightColor(getHandle(), ambient_light_color != null ? ambient_light_color.getHandle() : 0);
    }

    public CoreVector getAnalysisOverlays() {
        return CoreVector.createCoreVectorFromHandle(nativeGetAnalysisOverlays(getHandle()));
    }

    public void setAnalysisOverlays(CoreVector analysis_overlays) {
        nativeSetAnalysisOverlays(getHandle(), analysis_overlays != null ? analysis_overlays.getHandle() : 0);
    }

    public CoreAtmosphereEffect getAtmosphereEffect() {
        return CoreAtmosphereEffect.fromValue(nativeGetAtmosphereEffect(getHandle()));
    }

    public void setAtmosphereEffect(CoreAtmosphereEffect atmosphere_effect) {
        nativeSetAtmosphereEffect(getHandle(), atmosphere_effect.getValue());
    }

    public CoreCameraController getCameraController() {
        return CoreCameraController.createFromHandle(nativeGetCameraController(getHandle()));
    }

    public void setCameraController(CoreCameraController camera_controller) {
        nativeSetCameraController(getHandle(), camera_controller != null ? camera_controller.getHandle() : 0);
    }

    public boolean getEnableCaching() {
        return nativeGetEnableCaching(getHandle());
    }

    public void setEnableCaching(boolean enable_caching) {
        nativeSetEnableCaching(getHandle(), enable_caching);
    }

    public double getFieldOfView() {
        return nativeGetFieldOfView(getHandle());
    }

    public double getFieldOfViewDistortionRatio() {
        return nativeGetFieldOfViewDistortionRatio(getHandle());
    }

    public CoreVector getImageOverlays() {
        return CoreVector.createCoreVectorFromHandle(nativeGetImageOverlays(getHandle()));
    }

    public void setImageOverlays(CoreVector image_overlays) {
        nativeSetImageOverlays(getHandle(), image_overlays != null ? image_overlays.getHandle() : 0);
    }

    /**
     * Each call builds a new CoreScene wrapper around the handle returned by the native view, and
     * a 0 handle gives null.
     */
    public CoreScene getScene() {
        return CoreScene.createCoreSceneFromHandle(nativeGetScene(getHandle()));
    }

    public void setScene(CoreScene scene) {
        nativeSetScene(getHandle(), scene != null ? scene.getHandle() : 0);
    }

    public CoreSpaceEffect getSpaceEffect() {
        return CoreSpaceEffect.fromValue(nativeGetSpaceEffect(getHandle()));
    }

    public void setSpaceEffect(CoreSpaceEffect space_effect) {
        nativeSetSpaceEffect(getHandle(), space_effect.getValue());
    }

    public CoreLightingMode getSunLighting() {
        return CoreLightingMode.fromValue(nativeGetSunLighting(getHandle()));
    }

    public void setSunLighting(CoreLightingMode sun_lighting) {
        nativeSetSunLighting(getHandle(), sun_lighting.getValue());
    }

    public CoreDateTime getSunTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetSunTime(getHandle()));
    }

    public void setSunTime(CoreDateTime sun_time) {
        nativeSetSunTime(getHandle(), sun_time != null ? sun_time.getHandle() : 0);
    }

    public CoreCamera getCurrentViewpointCamera() {
        return CoreCamera.createCoreCameraFromHandle(nativeGetCurrentViewpointCamera(getHandle()));
    }

    public void interactionActivateFlick() {
        nativeInteractionActivateFlick(getHandle());
    }

    public void interactionCancelFlick() {
        nativeInteractionCancelFlick(getHandle());
    }

    /**
     * The coordinate array goes to native code as it is; its length and layout are not checked on
     * the Java side.
     */
    public void interactionSetOrigin(double[] coordinate) {
        nativeInteractionSetOrigin(getHandle(), coordinate);
    }

    public void interactionUpdateHeadingAndPitch(double heading_delta_degrees, double pitch_delta_degrees) {
        nativeInteractionUpdateHeadingAndPitch(getHandle(), heading_delta_degrees, pitch_delta_degrees);
    }

    public void interactionUpdatePanOrigin(double screen_x_delta, double screen_y_delta) {
        nativeInteractionUpdatePanOrigin(getHandle(), screen_x_delta, screen_y_delta);
    }

    public void interactionUpdateRotateAroundOrigin(double heading_delta_degrees, double pitch_delta_degrees) {
        nativeInteractionUpdateRotateAroundOrigin(getHandle(), heading_delta_degrees, pitch_delta_degrees);
    }

    public void interactionUpdateZoomToOrigin(double factor) {
        nativeInteractionUpdateZoomToOrigin(getHandle(), factor);
    }

    /**
     * A null map_point is sent as handle 0, and the native result handle is wrapped in a new
     * CoreLocationToScreenResult.
     */
    public CoreLocationToScreenResult locationToScreen(CorePoint map_point) {
        return CoreLocationToScreenResult
                .createCoreLocationToScreenResultFromHandle(nativeLocationToScreen(getHandle(), map_point != null ? map_point.getHandle() : 0));
    }

    /**
     * Reads the weak reference at call time. If no listener was registered, or it has been garbage
     * collected, the request is dropped without an error.
     */
    protected void onTotalMemory() {
        CoreTotalMemoryRequestCallbackCallbackListener listener = mTotalMemoryCallbackListener != null
                ? mTotalMemoryCallbackListener.get() : null;
        if (listener != null) {
            listener.totalMemoryRequestCallback();
        }
    }

    /**
     * Same lookup as onTotalMemory, applied to the used memory listener.
     */
    protected void onUsedMemory() {
        CoreUsedMemoryRequestCallbackCallbackListener listener = mUsedMemoryCallbackListener != null
                ? mUsedMemoryCallbackListener.get() : null;
        if (listener != null) {
            listener.usedMemoryRequestCallback();
        }
    }

    /**
     * Converts synchronously and returns a point wrapper. screenToLocationAsync instead returns a
     * CoreTask that carries its outcome.
     */
    public CorePoint screenToBaseSurface(double[] screen) {
        return CorePoint.createCorePointFromHandle(nativeScreenToBaseSurface(getHandle(), screen));
    }

    public CoreTask screenToLocationAsync(double[] screen) {
        return CoreTask.createCoreTaskFromHandle(nativeScreenToLocationAsync(getHandle(), screen));
    }

    public void setFieldOfView(double angle) {
        nativeSetFieldOfView(getHandle(), angle);
    }

    public void setFieldOfViewAndDistortionRatio(double angle, double distortion_ratio) {
        nativeSetFieldOfViewAndDistortionRatio(getHandle(), angle, distortion_ratio);
    }

    /**
     * device_orientation is dereferenced for its code, so it must not be null. The six float lens
     * values go to native code unchanged.
     */
    public void setFieldOfViewFromLensIntrinsics(float x_focal_length, float y_focal_length, float x_principal, float y_principal, float x_image_size,
                                                 float y_image_size, CoreDeviceOrientation device_orientation) {
        nativeSetFieldOfViewFromLensIntrinsics(getHandle(), x_focal_length, y_focal_length, x_principal, y_principal, x_image_size, y_image_size,
                device_orientation.getValue());
    }

    public void setTotalMemory(long total_memory_bytes) {
        nativeSetTotalMemory(getHandle(), total_memory_bytes);
    }

    /**
     * Replaces any earlier total memory registration, so at most one stays tracked. A null
     * listener therefore just clears the callback. Otherwise the listener is kept weakly, the
     * native side is given this view object, and the returned callback handle is stored for later
     * teardown.
     */
    public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener totalMemoryCallbackListener) {
        // Must come before the new registration. In the reverse order, the teardown would destroy
        // the callback just registered.
        disposeTotalMemoryCallback();
        if (totalMemoryCallbackListener != null) {
            mTotalMemoryCallbackListener = new WeakReference<>(totalMemoryCallbackListener);
            mTotalMemoryCallbackHandle = nativeSetTotalMemoryCallback(mHandle, this);
        }
    }

    public void setUsedMemory(long used_memory_bytes) {
        nativeSetUsedMemory(getHandle(), used_memory_bytes);
    }

    /**
     * Follows the same replace-then-register sequence as setTotalMemoryCallback, applied to the
     * used memory callback.
     */
    public void setUsedMemoryCallback(CoreUsedMemoryRequestCallbackCallbackListener usedMemoryCallbackListener) {
        disposeUsedMemoryCallback();
        if (usedMemoryCallbackListener != null) {
            mUsedMemoryCallbackListener = new WeakReference<>(usedMemoryCallbackListener);
            mUsedMemoryCallbackHandle = nativeSetUsedMemoryCallback(mHandle, this);
        }
    }

    public void setViewpointCamera(CoreCamera camera) {
        nativeSetViewpointCamera(getHandle(), camera != null ? camera.getHandle() : 0);
    }

    /**
     * Returns a CoreTask for the camera change. The duration variant adds a float duration, while
     * setViewpointCamera applies the camera without returning a task.
     */
    public CoreTask setViewpointCameraAsync(CoreCamera camera) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraAsync(getHandle(), camera != null ? camera.getHandle() : 0));
    }

    public CoreTask setViewpointCameraWithDurationAsync(CoreCamera camera, float duration) {
        return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCameraWithDurationAsync(getHandle(), camera != null ? camera.getHandle() : 0, duration));
    }

    /**
     * Errors in callback teardown are printed rather than thrown, and the finally block still runs
     * super.finalize.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSceneView.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Plain assignment to the inherited mHandle field, which the factory and callback methods read
     * directly.
     */
    @Override
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Callbacks are released first, while mHandle is still untouched by the base dispose, because
     * their destroy calls pass it. The finally block makes the base dispose run even if that
     * teardown throws.
     */
    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    /**
     * Only the first caller tears down the callbacks. The view handle itself is not released here.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks() {
        disposeTotalMemoryCallback();
        disposeUsedMemoryCallback();
    }

    /**
     * Destroys the native callback using both the view handle and the callback handle, then zeroes
     * the callback handle and drops the listener. A second call then finds 0 and does nothing.
     */
    private void disposeTotalMemoryCallback() {
        if (mTotalMemoryCallbackHandle != 0) {
            nativeDestroySceneViewTotalMemoryCallback(mHandle, mTotalMemoryCallbackHandle);
            mTotalMemoryCallbackHandle = 0;
            mTotalMemoryCallbackListener = null;
        }
    }

    /**
     * Same teardown for the used memory callback; when none is registered the handle is 0 and
     * nothing happens.
     */
    private void disposeUsedMemoryCallback() {
        if (mUsedMemoryCallbackHandle != 0) {
            nativeDestroySceneViewUsedMemoryCallback(mHandle, mUsedMemoryCallbackHandle);
            mUsedMemoryCallbackHandle = 0;
            mUsedMemoryCallbackListener = null;
        }
    }
}
