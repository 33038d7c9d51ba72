/*
 * Wraps a native orbit-location camera controller behind a long handle, and forwards every
 * property read and write to a static native method that takes that handle. Three change
 * notifications (distance, heading offset and pitch offset) are wired the same way: the Java
 * listener is stored in a weak reference, this controller registers itself with the native side,
 * and a callback handle comes back. The protected on...Changed methods then look up the listener
 * and call it if it is still reachable. Both dispose and finalize go through one guarded path that
 * unregisters all three callbacks once, before the base class's own cleanup runs.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrbitLocationCameraController extends CoreCameraController
{
  /**
   * Set by disposeInner so that callback teardown runs at most once, even when dispose and the
   * finalizer both reach it, possibly on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Each listener is held only weakly, so registering a callback does not keep the listener alive;
   * once it is collected, the matching on...Changed method does nothing. The paired long is the
   * native registration handle, where 0 means nothing is registered.
   */
  private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
  private long mCameraDistanceChangedCallbackHandle;
  private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
  private long mCameraHeadingOffsetChangedCallbackHandle;
  private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;
  private long mCameraPitchOffsetChangedCallbackHandle;
  
  /**
   * Adopts an existing native handle instead of creating a new object; a handle of 0 yields null
   * rather than a wrapper. Any handle already in mHandle after construction is destroyed first, so
   * adopting the given handle does not leak it.
   */
  public static CoreOrbitLocationCameraController createCoreOrbitLocationCameraControllerFromHandle(long handle)
  {
    CoreOrbitLocationCameraController result = null;
    if (handle != 0)
    {
      result = new CoreOrbitLocationCameraController();
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Allocates no native object; only the factory uses it, and the factory sets the handle
   * afterwards.
   */
  private CoreOrbitLocationCameraController() {}
  
  /**
   * A null target is passed to native code as handle 0.
   */
  public CoreOrbitLocationCameraController(CorePoint target_point, double distance)
  {
    long target_pointHandle = target_point != null ? target_point.getHandle() : 0;
    setHandle(nativeCreateWithTargetPositionAndCameraDistance(target_pointHandle, distance));
  }
  
  /**
   * Either point may be null, in which case it is passed as 0. Unlike the distance-based
   * constructor, this one takes the camera position directly.
   */
  public CoreOrbitLocationCameraController(CorePoint target_point, CorePoint camera_point)
  {
    long target_pointHandle = target_point != null ? target_point.getHandle() : 0;
    long camera_pointHandle = camera_point != null ? camera_point.getHandle() : 0;
    setHandle(nativeCreateWithTargetPositionAndCameraPosition(target_pointHandle, camera_pointHandle));
  }
  
  private static native long nativeCreateWithTargetPositionAndCameraDistance(long target_pointHandle, double distance);
  
  private static native long nativeCreateWithTargetPositionAndCameraPosition(long target_pointHandle, long camera_pointHandle);
  
  /**
   * The distance, heading offset and pitch offset getters and setters below pass straight through
   * to native code with no checks on the Java side, so any range handling against the min and max
   * values happens natively if at all.
   */
  public double getCameraDistance()
  {
    return nativeGetCameraDistance(getHandle());
  }
  
  private static native double nativeGetCameraDistance(long handle);
  
  public void setCameraDistance(double camera_distance)
  {
    nativeSetCameraDistance(getHandle(), camera_distance);
  }
  
  private static native void nativeSetCameraDistance(long handle, double camera_distance);
  
  public double getCameraHeadingOffset()
  {
    return nativeGetCameraHeadingOffset(getHandle());
  }
  
  private static native double nativeGetCameraHeadingOffset(long handle);
  
  public void setCameraHeadingOffset(double camera_heading_offset)
  {
    nativeSetCameraHeadingOffset(getHandle(), camera_heading_offset);
  }
  
  private static native void nativeSetCameraHeadingOffset(long handle, double camera_heading_offset);
  
  public double getCameraPitchOffset()
  {
    return nativeGetCameraPitchOffset(getHandle());
  }
  
  private static native double nativeGetCameraPitchOffset(long handle);
  
  public void setCameraPitchOffset(double camera_pitch_offset)
  {
    nativeSetCameraPitchOffset(getHandle(), camera_pitch_offset);
  }
  
  private static native void nativeSetCameraPitchOffset(long handle, double camera_pitch_offset);
  
  /**
   * These flags are also stored only natively, with no Java copy, so each getter reflects the
   * current native state.
   */
  public boolean getIsCameraDistanceInteractive()
  {
    return nativeGetIsCameraDistanceInteractive(getHandle());
  }
  
  private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
  
  public void setIsCameraDistanceInteractive(boolean is_camera_distance_interactive)
  {
    nativeSetIsCameraDistanceInteractive(getHandle(), is_camera_distance_interactive);
  }
  
  private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean is_camera_distance_interactive);
  
  public boolean getIsCameraHeadingOffsetInteractive()
  {
    return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
  }
  
  private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long handle);
  
  public void setIsCameraHeadingOffsetInteractive(boolean is_camera_heading_offset_interactive)
  {
    nativeSetIsCameraHeadingOffsetInteractive(getHandle(), is_camera_heading_offset_interactive);
  }
  
  private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean is_camera_heading_offset_interactive);
  
  public boolean getIsCameraPitchOffsetInteractive()
  {
    return nativeGetIsCameraPitchOffsetInteractive(getHandle());
  }
  
  private static native boolean nativeGetIsCameraPitchOffsetInteractive(long handle);
  
  public void setIsCameraPitchOffsetInteractive(boolean is_camera_pitch_offset_interactive)
  {
    nativeSetIsCameraPitchOffsetInteractive(getHandle(), is_camera_pitch_offset_interactive);
  }
  
  private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean is_camera_pitch_offset_interactive);
  
  /**
   * The max and min limits for distance, heading offset and pitch offset are plain native
   * properties; the Java side does not compare a min against its max.
   */
  public double getMaxCameraDistance()
  {
    return nativeGetMaxCameraDistance(getHandle());
  }
  
  private static native double nativeGetMaxCameraDistance(long handle);
  
  public void setMaxCameraDistance(double max_camera_distance)
  {
    nativeSetMaxCameraDistance(getHandle(), max_camera_distance);
  }
  
  private static native void nativeSetMaxCameraDistance(long handle, double max_camera_distance);
  
  public double getMaxCameraHeadingOffset()
  {
    return nativeGetMaxCameraHeadingOffset(getHandle());
  }
  
  private static native double nativeGetMaxCameraHeadingOffset(long handle);
  
  public void setMaxCameraHeadingOffset(double max_camera_heading_offset)
  {
    nativeSetMaxCameraHeadingOffset(getHandle(), max_camera_heading_offset);
  }
  
  private static native void nativeSetMaxCameraHeadingOffset(long handle, double max_camera_heading_offset);
  
  public double getMaxCameraPitchOffset()
  {
    return nativeGetMaxCameraPitchOffset(getHandle());
  }
  
  private static native double nativeGetMaxCameraPitchOffset(long handle);
  
  public void setMaxCameraPitchOffset(double max_camera_pitch_offset)
  {
    nativeSetMaxCameraPitchOffset(getHandle(), max_camera_pitch_offset);
  }
  
  private static native void nativeSetMaxCameraPitchOffset(long handle, double max_camera_pitch_offset);
  
  public double getMinCameraDistance()
  {
    return nativeGetMinCameraDistance(getHandle());
  }
  
  private static native double nativeGetMinCameraDistance(long handle);
  
  public void setMinCameraDistance(double min_camera_distance)
  {
    nativeSetMinCameraDistance(getHandle(), min_camera_distance);
  }
  
  private static native void nativeSetMinCameraDistance(long handle, double min_camera_distance);
  
  public double getMinCameraHeadingOffset()
  {
    return nativeGetMinCameraHeadingOffset(getHandle());
  }
  
  private static native double nativeGetMinCameraHeadingOffset(long handle);
  
  public void setMinCameraHeadingOffset(double min_camera_heading_offset)
  {
    nativeSetMinCameraHeadingOffset(getHandle(), min_camera_heading_offset);
  }
  
  private static native void nativeSetMinCameraHeadingOffset(long handle, double min_camera_heading_offset);
  
  public double getMinCameraPitchOffset()
  {
    return nativeGetMinCameraPitchOffset(getHandle());
  }
  
  private static native double nativeGetMinCameraPitchOffset(long handle);
  
  public void setMinCameraPitchOffset(double min_camera_pitch_offset)
  {
    nativeSetMinCameraPitchOffset(getHandle(), min_camera_pitch_offset);
  }
  
  private static native void nativeSetMinCameraPitchOffset(long handle, double min_camera_pitch_offset);
  
  /**
   * Each call wraps the native point handle in a new CorePoint through its factory, so two calls
   * give two distinct Java objects.
   */
  public CorePoint getTargetLocation()
  {
    return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
  }
  
  private static native long nativeGetTargetLocation(long handle);
  
  /**
   * Hands the three deltas and a float duration to native code, then wraps the returned native
   * task handle through CoreTask's factory so the caller can track the move.
   */
  public CoreTask moveCameraAsync(double distance_delta, double heading_delta, double pitch_delta, float duration)
  {
    return CoreTask.createCoreTaskFromHandle(
        nativeMoveCameraAsync(getHandle(), distance_delta, heading_delta, pitch_delta, duration));
  }
  
  private static native long nativeMoveCameraAsync(long handle, double distance_delta, double heading_delta,
      double pitch_delta, float duration);
  
  /**
   * Reads the weak reference once into a local, so the listener cannot be cleared between the null
   * check and the call. A listener that was never set, was cleared, or was collected leads to no
   * call. The heading and pitch variants below follow the same pattern.
   */
  protected void onCameraDistanceChanged()
  {
    CoreDistanceChangedCallbackListener listener = mCameraDistanceChangedCallbackListener != null ? mCameraDistanceChangedCallbackListener
        .get() : null;
    if (listener != null)
    {
      listener.distanceChanged();
    }
  }
  
  protected void onCameraHeadingOffsetChanged()
  {
    CoreCameraControllerHeadingChangedCallbackListener listener = mCameraHeadingOffsetChangedCallbackListener != null ? mCameraHeadingOffsetChangedCallbackListener
        .get() : null;
    if (listener != null)
    {
      listener.headingChanged();
    }
  }
  
  protected void onCameraPitchOffsetChanged()
  {
    CorePitchChangedCallbackListener listener = mCameraPitchOffsetChangedCallbackListener != null ? mCameraPitchOffsetChangedCallbackListener
        .get() : null;
    if (listener != null)
    {
      listener.pitchChanged();
    }
  }
  
  /**
   * Any earlier registration is released first, so each controller has at most one native distance
   * callback, and passing null simply unregisters. Native code is handed this controller rather
   * than the listener, which is why the listener is kept only through the weak reference.
   */
  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener cameraDistanceChangedCallbackListener)
  {
    disposeCameraDistanceChangedCallback();
    if (cameraDistanceChangedCallbackListener != null)
    {
      mCameraDistanceChangedCallbackListener = new WeakReference<>(cameraDistanceChangedCallbackListener);
      // Uses mHandle directly; the stored return value is what
      // disposeCameraDistanceChangedCallback later needs in order to unregister.
      mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(mHandle, this);
    }
  }
  
  private static native long nativeSetCameraDistanceChangedCallback(long handle, Object listener);

  private static native void nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(long handle, long state_handle);
  
  /**
   * Uses the same replace-then-register sequence as the distance callback, for heading offset
   * changes.
   */
  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener cameraHeadingOffsetChangedCallbackListener)
  {
    disposeCameraHeadingOffsetChangedCallback();
    if (cameraHeadingOffsetChangedCallbackListener != null)
    {
      mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(cameraHeadingOffsetChangedCallbackListener);
      mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(mHandle, this);
    }
  }
  
  private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object listener);

  private static native void nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(long handle, long state_handle);
  
  /**
   * Uses the same replace-then-register sequence, for pitch offset changes.
   */
  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener cameraPitchOffsetChangedCallbackListener)
  {
    disposeCameraPitchOffsetChangedCallback();
    if (cameraPitchOffsetChangedCallbackListener != null)
    {
      mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(cameraPitchOffsetChangedCallbackListener);
      mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(mHandle, this);
    }
  }
  
  private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object listener);

  private static native void nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(long handle, long state_handle);
  
  /**
   * Exceptions from callback teardown are printed rather than thrown, so super.finalize still runs
   * in the finally block.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception ex)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOrbitLocationCameraController.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally
    {
      super.finalize();
    }
  }
  
  /**
   * Only stores the value; it makes no native call and does not release any previous handle.
   */
  @Override
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  /**
   * Callbacks are unregistered before the base class dispose runs, because each unregister call
   * passes mHandle to native code. The finally block makes sure the base cleanup happens even if
   * unregistering throws.
   */
  @Override
  public void dispose()
  {
    try
    {
      disposeInner();
    } finally
    {
      super.dispose();
    }
  }
  
  /**
   * compareAndSet lets only the first caller proceed; later dispose or finalize calls skip the
   * callback teardown.
   */
  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      disposeCallbacks();
    }
  }
  
  private void disposeCallbacks()
  {
    disposeCameraDistanceChangedCallback();
    disposeCameraHeadingOffsetChangedCallback();
    disposeCameraPitchOffsetChangedCallback();
  }
  
  /**
   * A zero callback handle means nothing is registered, so the method does nothing in that case.
   * After unregistering, both the handle and the listener are cleared, so a second call also does
   * nothing. The heading and pitch methods below mirror this.
   */
  private void disposeCameraDistanceChangedCallback()
  {
    if (mCameraDistanceChangedCallbackHandle != 0)
    {
      nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(mHandle, mCameraDistanceChangedCallbackHandle);
      mCameraDistanceChangedCallbackHandle = 0;
      mCameraDistanceChangedCallbackListener = null;
    }
  }
  
  private void disposeCameraHeadingOffsetChangedCallback()
  {
    if (mCameraHeadingOffsetChangedCallbackHandle != 0)
    {
      nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(mHandle, mCameraHeadingOffsetChangedCallbackHandle);
      mCameraHeadingOffsetChangedCallbackHandle = 0;
      mCameraHeadingOffsetChangedCallbackListener = null;
    }
  }
  
  private void disposeCameraPitchOffsetChangedCallback()
  {
    if (mCameraPitchOffsetChangedCallbackHandle != 0)
    {
      nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(mHandle, mCameraPitchOffsetChangedCallbackHandle);
      mCameraPitchOffsetChangedCallbackHandle = 0;
      mCameraPitchOffsetChangedCallbackListener = null;
    }
  }
  
}
