/*
 * Wraps a native line-of-sight analysis handle. It reads the target visibility and relays
 * visibility-change events from native code to one weakly held Java listener. Line width and the
 * obstructed and visible colors are static accessors that pass no instance handle, so they are not
 * tied to any one object. setTargetVisibilityChangedCallback hands this object to native code and
 * keeps the returned callback handle. dispose or finalization releases that callback at most once,
 * guarded by an atomic flag, before the parent's disposal runs.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLineOfSight extends CoreAnalysis {

  /**
   * Returns null for handle 0. If the newly built object already holds a handle, that handle is
   * destroyed first, so the instance owns only the one passed in.
   */
  static public CoreLineOfSight createCoreLineOfSightFromHandle(long handle) {

    CoreLineOfSight response = null;

    if (handle != 0) {
      response = new CoreLineOfSight();
      if (response.mHandle != 0) {
        CoreLineOfSight.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  protected CoreLineOfSight() {
    super();
  }

  /**
   * Converts the native integer through fromValue, which throws UnsupportedOperationException for
   * any value other than 0, 1 or 2.
   */
  public CoreLineOfSightTargetVisibility getTargetVisibility() {
    return CoreLineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
  }

  public static float getLineWidth() {
    return nativeGetLineWidth();
  }

  public static void setLineWidth(float line_width) {
    nativeSetLineWidth(line_width);
  }

  public static CoreColor getObstructedColor() {
    return CoreColor.createFromHandle(nativeGetObstructedColor());
  }

  /**
   * A null color is sent to native code as handle 0; setVisibleColor does the same.
   */
  public static void setObstructedColor(CoreColor obstructed_color) {
    nativeSetObstructedColor((obstructed_color != null) ? obstructed_color.getHandle() : 0);
  }

  public static CoreColor getVisibleColor() {
    return CoreColor.createFromHandle(nativeGetVisibleColor());
  }

  public static void setVisibleColor(CoreColor visible_color) {
    nativeSetVisibleColor((visible_color != null) ? visible_color.getHandle() : 0);
  }

  /*
    Target Visibility Changed Callback
  */

  private WeakReference<CoreTargetVisibilityChangedCallbackListener> mTargetVisibilityChangedCallbackListener;
  /**
   * Native callback handle, where 0 means no callback is registered;
   * disposeTargetVisibilityChangedCallback checks this before making any native release call.
   */
  private long mTargetVisibilityChangedCallbackHandle;

  /**
   * The listener is held only weakly, so once it has been collected the event is dropped without
   * error.
   */
  protected void onTargetVisibilityChanged(int target_visibility) {
		final CoreTargetVisibilityChangedCallbackListener listener = (mTargetVisibilityChangedCallbackListener != null) ? mTargetVisibilityChangedCallbackListener.get() : null;
		if (listener != null) {
      listener.targetVisibilityChanged(CoreLineOfSightTargetVisibility.fromValue(target_visibility));
    }
  }

  /**
   * Passing null only clears the previous registration. The old native callback is released before
   * a new one is created, so at most one is held at a time.
   */
  public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener targetVisibilityChangedCallbackListener) {

    // Clear any previous listener
    disposeTargetVisibilityChangedCallback();

    // Set the new listener
    if (targetVisibilityChangedCallbackListener != null) {
      mTargetVisibilityChangedCallbackListener = new WeakReference<CoreTargetVisibilityChangedCallbackListener>(targetVisibilityChangedCallbackListener);
      // Native code gets this object, not the listener, so events reach the listener only through
      // onTargetVisibilityChanged and the weak reference.
      mTargetVisibilityChangedCallbackHandle = nativeSetTargetVisibilityChangedCallback(mHandle, this);
    }
  }

  /*
    Finalization
  */

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (final Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLineOfSight.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /*
    Implementation of API/native bridge
  */

  @Override
  protected void setHandle(long handle) {
    // Assigns the field directly and does not call the parent's setHandle.
    mHandle = handle;
  }

  /**
   * Set by disposeInner so callback cleanup runs at most once across dispose and finalize, even
   * when they run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  @Override
  public void dispose() {
    // Callbacks are released while mHandle is still set, because the native release call takes it.
    // super.dispose runs afterwards even if that release throws.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {
    disposeTargetVisibilityChangedCallback();
  }

  private void disposeTargetVisibilityChangedCallback() {
    if (mTargetVisibilityChangedCallbackHandle != 0) {
      // Both fields are reset afterwards, so a second call does nothing.
      nativeDestroyLineOfSightTargetVisibilityChangedCallback(mHandle, mTargetVisibilityChangedCallbackHandle);
      mTargetVisibilityChangedCallbackHandle = 0;
      mTargetVisibilityChangedCallbackListener = null;
    }
  }

  /*
    Native bridge.
  */

  private static native float nativeGetLineWidth();

  private static native long nativeGetObstructedColor();

  private static native int nativeGetTargetVisibility(long handle);

  private static native long nativeGetVisibleColor();

  private static native void nativeSetLineWidth(float lineWidth);

  private static native void nativeSetObstructedColor(long obstructedColor);

  private static native long nativeSetTargetVisibilityChangedCallback(long handle, Object listener);

  private static native void nativeDestroyLineOfSightTargetVisibilityChangedCallback(long handle, long callbackHandle);

  private static native void nativeSetVisibleColor(long visibleColor);
}
