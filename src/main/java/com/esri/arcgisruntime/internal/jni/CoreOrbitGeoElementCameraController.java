/*
 * Wraps a native orbit camera controller, addressed by the long handle in mHandle, for Java
 * callers. Each property getter and setter forwards getHandle() and the value to a matching static
 * native method, and the two async moves return the native task handle wrapped as a CoreTask.
 * Three change notifications are wired the same way: the listener is held weakly, this controller
 * is registered natively, and the returned callback handle is kept so the registration can be
 * destroyed later. dispose and finalize share one guarded teardown that removes those
 * registrations before the superclass disposal runs.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrbitGeoElementCameraController extends com.esri.arcgisruntime.internal.jni.CoreCameraController
{
  /**
   * Held through a WeakReference, so registering a listener does not keep it reachable; once it is
   * collected, notifications are dropped silently.
   */
  private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
  /**
   * Native registration handle for the distance callback; 0 means nothing is registered, and the
   * dispose helpers rely on that to skip the native destroy call.
   */
  private long mCameraDistanceChangedCallbackHandle;
  private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
  private long mCameraHeadingOffsetChangedCallbackHandle;
  private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;
  private long mCameraPitchOffsetChangedCallbackHandle;

  /**
   * Wraps an existing native handle instead of creating one; a handle of 0 yields null rather than
   * an empty wrapper.
   */
  @SuppressWarnings({"WeakerAccess", "unused"})
  public static CoreOrbitGeoElementCameraController createCoreOrbitGeoElementCameraControllerFromHandle(long handle){
    CoreOrbitGeoElementCameraController result = null;
    if (handle != 0) {
      result = new CoreOrbitGeoElementCameraController();
      // The private constructor creates no native object, but if mHandle is already nonzero here
      // it is destroyed first, so that object is not left orphaned when the given handle replaces
      // it.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Leaves mHandle unset, so the object is usable only after the factory assigns a handle.
   */
  private CoreOrbitGeoElementCameraController()
  {
  }

  /**
   * A null target is not rejected: handle 0 is passed to the native constructor, and how that is
   * treated is up to the native side.
   */
  public CoreOrbitGeoElementCameraController(CoreElement target_geo_element, double distance)
  {
    long target_geo_element_handle = 0;
    if (target_geo_element != null) {
      target_geo_element_handle = target_geo_element.getHandle();
    }
    // The new native object's handle is stored through the overridden setHandle, which simply
    // assigns mHandle.
    setHandle(nativeCreateWithTargetAndCameraDistance(target_geo_element_handle, distance));
  }

  /**
   * This and the other plain getters and setters read or write live native state on every call;
   * nothing is cached in Java, so values always reflect what the native controller holds.
   */
  public double getCameraDistance()
  {
    return nativeGetCameraDistance(getHandle());
  }

  public void setCameraDistance(double camera_distance)
  {
    nativeSetCameraDistance(getHandle(), camera_distance);
  }

  public double getCameraHeadingOffset()
  {
    return nativeGetCameraHeadingOffset(getHandle());
  }

  public void setCameraHeadingOffset(double camera_heading_offset)
  {
    nativeSetCameraHeadingOffset(getHandle(), camera_heading_offset);
  }

  public double getCameraPitchOffset()
  {
    return nativeGetCameraPitchOffset(getHandle());
  }

  public void setCameraPitchOffset(double camera_pitch_offset)
  {
    nativeSetCameraPitchOffset(getHandle(), camera_pitch_offset);
  }

  public boolean getIsAutoHeadingEnabled()
  {
    return nativeGetIsAutoHeadingEnabled(getHandle());
  }

  public void setIsAutoHeadingEnabled(boolean is_auto_heading_enabled)
  {
    nativeSetIsAutoHeadingEnabled(getHandle(), is_auto_heading_enabled);
  }

  public boolean getIsAutoPitchEnabled()
  {
    return nativeGetIsAutoPitchEnabled(getHandle());
  }

  public void setIsAutoPitchEnabled(boolean is_auto_pitch_enabled)
  {
    nativeSetIsAutoPitchEnabled(getHandle(), is_auto_pitch_enabled);
  }

  public boolean getIsAutoRollEnabled()
  {
    return nativeGetIsAutoRollEnabled(getHandle());
  }

  public void setIsAutoRollEnabled(boolean is_auto_roll_enabled)
  {
    nativeSetIsAutoRollEnabled(getHandle(), is_auto_roll_enabled);
  }

  public boolean getIsCameraDistanceInteractive()
  {
    return nativeGetIsCameraDistanceInteractive(getHandle());
  }

  public void setIsCameraDistanceInteractive(boolean is_camera_distance_interactive)
  {
    nativeSetIsCameraDistanceInteractive(getHandle(), is_camera_distance_interactive);
  }

  public boolean getIsCameraHeadingOffsetInteractive()
  {
    return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
  }

  public void setIsCameraHeadingOffsetInteractive(boolean is_camera_heading_offset_interactive)
  {
    nativeSetIsCameraHeadingOffsetInteractive(getHandle(), is_camera_heading_offset_interactive);
  }

  public boolean getIsCameraPitchOffsetInteractive()
  {
    return nativeGetIsCameraPitchOffsetInteractive(getHandle());
  }

  public void setIsCameraPitchOffsetInteractive(boolean is_camera_pitch_offset_interactive)
  {
    nativeSetIsCameraPitchOffsetInteractive(getHandle(), is_camera_pitch_offset_interactive);
  }

  /**
   * The max and min pairs for distance, heading offset and pitch offset are passed through
   * unchanged; no ordering or range check is done in Java, so any rule between them is enforced
   * natively, if at all.
   */
  public double getMaxCameraDistance()
  {
    return nativeGetMaxCameraDistance(getHandle());
  }

  public void setMaxCameraDistance(double max_camera_distance)
  {
    nativeSetMaxCameraDistance(getHandle(), max_camera_distance);
  }

  public double getMaxCameraHeadingOffset()
  {
    return nativeGetMaxCameraHeadingOffset(getHandle());
  }

  public void setMaxCameraHeadingOffset(double max_camera_heading_offset)
  {
    nativeSetMaxCameraHeadingOffset(getHandle(), max_camera_heading_offset);
  }

  public double getMaxCameraPitchOffset()
  {
    return nativeGetMaxCameraPitchOffset(getHandle());
  }

  public void setMaxCameraPitchOffset(double max_camera_pitch_offset)
  {
    nativeSetMaxCameraPitchOffset(getHandle(), max_camera_pitch_offset);
  }

  public double getMinCameraDistance()
  {
    return nativeGetMinCameraDistance(getHandle());
  }

  public void setMinCameraDistance(double min_camera_distance)
  {
    nativeSetMinCameraDistance(getHandle(), min_camera_distance);
  }

  public double getMinCameraHeadingOffset()
  {
    return nativeGetMinCameraHeadingOffset(getHandle());
  }

  public void setMinCameraHeadingOffset(double min_camera_heading_offset)
  {
    nativeSetMinCameraHeadingOffset(getHandle(), min_camera_heading_offset);
  }

  public double getMinCameraPitchOffset()
  {
    return nativeGetMinCameraPitchOffset(getHandle());
  }

  public void setMinCameraPitchOffset(double min_camera_pitch_offset)
  {
    nativeSetMinCameraPitchOffset(getHandle(), min_camera_pitch_offset);
  }

  /**
   * Builds a fresh CoreElement wrapper from the handle returned natively on each call, so two
   * calls may give distinct Java objects for the same target.
   */
  public CoreElement getTargetGeoElement()
  {
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }

  public double getTargetOffsetX()
  {
    return nativeGetTargetOffsetX(getHandle());
  }

  public void setTargetOffsetX(double target_offset_x)
  {
    nativeSetTargetOffsetX(getHandle(), target_offset_x);
  }

  public double getTargetOffsetY()
  {
    return nativeGetTargetOffsetY(getHandle());
  }

  public void setTargetOffsetY(double target_offset_y)
  {
    nativeSetTargetOffsetY(getHandle(), target_offset_y);
  }

  public double getTargetOffsetZ()
  {
    return nativeGetTargetOffsetZ(getHandle());
  }

  public void setTargetOffsetZ(double target_offset_z)
  {
    nativeSetTargetOffsetZ(getHandle(), target_offset_z);
  }

  /**
   * Unlike the other numeric properties, this factor is a float in both directions.
   */
  public float getTargetVerticalScreenFactor()
  {
    return nativeGetTargetVerticalScreenFactor(getHandle());
  }

  public void setTargetVerticalScreenFactor(float target_vertical_screen_factor)
  {
    nativeSetTargetVerticalScreenFactor(getHandle(), target_vertical_screen_factor);
  }

  /**
   * The three deltas are relative to the current camera values and the duration is a float. The
   * call returns at once with a CoreTask wrapping the native task handle rather than waiting for
   * the movement.
   */
  public CoreTask moveCameraAsync(double distance_delta, double heading_delta, double pitch_delta, float duration)
  {
    return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), distance_delta, heading_delta, pitch_delta, duration));
  }

  /**
   * Takes no arguments and reads no native state; the current value must be fetched with the
   * matching getter.
   */
  @SuppressWarnings("unused")
  protected void onCameraDistanceChanged(){
    // Both the field and the referent may be null: the field before any registration or after
    // disposal, and the referent after garbage collection. Either case makes this a no-op.
    CoreDistanceChangedCallbackListener listener = mCameraDistanceChangedCallbackListener != null ? mCameraDistanceChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.distanceChanged();
    }
  }

  /**
   * Same relay pattern as the distance notification, calling headingChanged on the weakly held
   * listener if it is still reachable.
   */
  @SuppressWarnings("unused")
  protected void onCameraHeadingOffsetChanged(){
    CoreCameraControllerHeadingChangedCallbackListener listener = mCameraHeadingOffsetChangedCallbackListener != null ? mCameraHeadingOffsetChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.headingChanged();
    }
  }

  /**
   * Same relay pattern, calling pitchChanged on the weakly held listener if it is still reachable.
   */
  @SuppressWarnings("unused")
  protected void onCameraPitchOffsetChanged(){
    CorePitchChangedCallbackListener listener = mCameraPitchOffsetChangedCallbackListener != null ? mCameraPitchOffsetChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.pitchChanged();
    }
  }

  /**
   * Replaces rather than adds: any earlier registration is destroyed first, and a null argument
   * just unregisters. For example, registering A gives handle h1; registering B destroys h1,
   * resets it to 0, then stores h2.
   */
  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener cameraDistanceChangedCallbackListener) {
    disposeCameraDistanceChangedCallback();
    if (cameraDistanceChangedCallbackListener != null) {
      mCameraDistanceChangedCallbackListener = new WeakReference<>(cameraDistanceChangedCallbackListener);
      // Registers this controller, not the listener, with the native side, so notifications arrive
      // through the protected relay methods. It uses mHandle directly instead of getHandle().
      mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register rules as the distance callback, using the heading offset
   * registration handle.
   */
  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener cameraHeadingOffsetChangedCallbackListener) {
    disposeCameraHeadingOffsetChangedCallback();
    if (cameraHeadingOffsetChangedCallbackListener != null) {
      mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(cameraHeadingOffsetChangedCallbackListener);
      mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register rules as the distance callback, using the pitch offset registration
   * handle.
   */
  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener cameraPitchOffsetChangedCallbackListener) {
    disposeCameraPitchOffsetChangedCallback();
    if (cameraPitchOffsetChangedCallbackListener != null) {
      mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(cameraPitchOffsetChangedCallbackListener);
      mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(mHandle, this);
    }
  }

  /**
   * Sets x, y and z together over the given duration and returns a CoreTask at once, unlike the
   * three single-axis setters, which apply immediately.
   */
  public CoreTask setTargetOffsetsAsync(double x, double y, double z, float duration)
  {
    return CoreTask.createCoreTaskFromHandle(nativeSetTargetOffsetsAsync(getHandle(), x, y, z, duration));
  }

  /**
   * Any exception from the teardown is printed rather than propagated, and super.finalize runs in
   * every case through the finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOrbitGeoElementCameraController.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Callback registrations are removed using mHandle before super.dispose runs, and the finally
   * block makes sure super.dispose still runs if that teardown throws.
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
   * Shared by dispose and finalize, so the callback teardown happens at most once even if both run
   * or they race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner() {
    // compareAndSet flips the flag atomically, so only the first caller sees false and performs
    // the teardown; every later call returns without touching native state.
    if (mDisposed.compareAndSet(false /* expected */, true /* updated */)) {
      disposeCallbacks();
    }
  }

  /**
   * Each step checks its own handle, so callbacks that were never registered are skipped and the
   * others are still removed.
   */
  private void disposeCallbacks() {
    disposeCameraDistanceChangedCallback();
    disposeCameraHeadingOffsetChangedCallback();
    disposeCameraPitchOffsetChangedCallback();
  }

  private void disposeCameraDistanceChangedCallback(){
    // A zero handle means nothing is registered, or it has already been removed, so the native
    // destroy is never called twice for one registration.
    if (mCameraDistanceChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(mHandle, mCameraDistanceChangedCallbackHandle);
      // Resetting the handle and dropping the listener together leaves the state the same as never
      // registered, which the setter and later dispose calls expect.
      mCameraDistanceChangedCallbackHandle = 0;
      mCameraDistanceChangedCallbackListener = null;
    }
  }

  private void disposeCameraHeadingOffsetChangedCallback(){
    // Same rule as the distance callback: the native destroy runs only for a nonzero handle, and
    // the handle and listener are then cleared together.
    if (mCameraHeadingOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(mHandle, mCameraHeadingOffsetChangedCallbackHandle);
      mCameraHeadingOffsetChangedCallbackHandle = 0;
      mCameraHeadingOffsetChangedCallbackListener = null;
    }
  }

  private void disposeCameraPitchOffsetChangedCallback(){
    // Same rule again for the pitch callback, so calling this when nothing is registered does
    // nothing.
    if (mCameraPitchOffsetChangedCallbackHandle != 0) {
      nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(mHandle, mCameraPitchOffsetChangedCallbackHandle);
      mCameraPitchOffsetChangedCallbackHandle = 0;
      mCameraPitchOffsetChangedCallbackListener = null;
    }
  }

  /**
   * All native entry points are static and take the controller handle explicitly. The callback
   * registration methods also receive this object, and they return the callback handle that the
   * matching destroy method later consumes.
   */
  private static native long nativeCreateWithTargetAndCameraDistance(long target_geo_element_handle, double camera_distance);
  private static native double nativeGetCameraDistance(long handle);
  private static native double nativeGetCameraHeadingOffset(long handle);
  private static native double nativeGetCameraPitchOffset(long handle);
  private static native boolean nativeGetIsAutoHeadingEnabled(long handle);
  private static native boolean nativeGetIsAutoPitchEnabled(long handle);
  private static native boolean nativeGetIsAutoRollEnabled(long handle);
  private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
  private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long handle);
  private static native boolean nativeGetIsCameraPitchOffsetInteractive(long handle);
  private static native double nativeGetMaxCameraDistance(long handle);
  private static native double nativeGetMaxCameraHeadingOffset(long handle);
  private static native double nativeGetMaxCameraPitchOffset(long handle);
  private static native double nativeGetMinCameraDistance(long handle);
  private static native double nativeGetMinCameraHeadingOffset(long handle);
  private static native double nativeGetMinCameraPitchOffset(long handle);
  private static native long nativeGetTargetGeoElement(long handle);
  private static native double nativeGetTargetOffsetX(long handle);
  private static native double nativeGetTargetOffsetY(long handle);
  private static native double nativeGetTargetOffsetZ(long handle);
  private static native float nativeGetTargetVerticalScreenFactor(long handle);
  private static native long nativeMoveCameraAsync(long handle, double distance_delta, double heading_delta, double pitch_delta, float duration);
  private static native void nativeSetCameraDistance(long handle, double camera_distance);
  private static native long nativeSetCameraDistanceChangedCallback(long handle, Object listener);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(long handle, long callback_handle);
  private static native void nativeSetCameraHeadingOffset(long handle, double camera_heading_offset);
  private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object listener);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(long handle, long callback_handle);
  private static native void nativeSetCameraPitchOffset(long handle, double camera_pitch_offset);
  private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object listener);
  private static native void nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(long handle, long callback_handle);
  private static native void nativeSetIsAutoHeadingEnabled(long handle, boolean is_auto_heading_enabled);
  private static native void nativeSetIsAutoPitchEnabled(long handle, boolean is_auto_pitch_enabled);
  private static native void nativeSetIsAutoRollEnabled(long handle, boolean is_auto_roll_enabled);
  private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean is_camera_distance_interactive);
  private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean is_camera_heading_offset_interactive);
  private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean is_camera_pitch_offset_interactive);
  private static native void nativeSetMaxCameraDistance(long handle, double max_camera_distance);
  private static native void nativeSetMaxCameraHeadingOffset(long handle, double max_camera_heading_offset);
  private static native void nativeSetMaxCameraPitchOffset(long handle, double max_camera_pitch_offset);
  private static native void nativeSetMinCameraDistance(long handle, double min_camera_distance);
  private static native void nativeSetMinCameraHeadingOffset(long handle, double min_camera_heading_offset);
  private static native void nativeSetMinCameraPitchOffset(long handle, double min_camera_pitch_offset);
  private static native void nativeSetTargetOffsetX(long handle, double target_offset_x);
  private static native void nativeSetTargetOffsetY(long handle, double target_offset_y);
  private static native void nativeSetTargetOffsetZ(long handle, double target_offset_z);
  private static native long nativeSetTargetOffsetsAsync(long handle, double x, double y, double z, float duration);
  private static native void nativeSetTargetVerticalScreenFactor(long handle, float target_vertical_screen_factor);
}
