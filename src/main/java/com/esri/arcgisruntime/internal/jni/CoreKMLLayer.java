/*
 * Wraps a native KML layer, built from a dataset or an item, and implements the time-aware
 * contract through native calls for the time extent, interval, offset and filtering. A single
 * full-time-extent-changed listener can be registered. Java holds the listener weakly while native
 * code keeps a callback handle and calls onFullTimeExtentChanged, which forwards to the listener
 * if it is still reachable. Disposal first removes that native callback and then defers to the
 * base layer's dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLLayer extends CoreLayer implements com.esri.arcgisruntime.internal.jni.CoreTimeAware
{



  /**
   * Handle 0 returns null; otherwise a new layer adopts the handle after any handle set during
   * construction is destroyed.
   */
  public static CoreKMLLayer createCoreKMLLayerFromHandle(long handle) {

    CoreKMLLayer ret = null;
    if (handle != 0) {
      ret = new CoreKMLLayer();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }

    return ret;
  }

  private CoreKMLLayer() {}

  /**
   * Each constructor passes 0 to native creation when its argument is null.
   */
  public CoreKMLLayer(CoreKMLDataset KML_dataset) {

    long nativeHandle = nativeCreateWithDataset(
      (KML_dataset != null) ? KML_dataset.getHandle() : 0);

    this.setHandle(nativeHandle);

  }

  public CoreKMLLayer(CoreItem item) {

    long nativeHandle = nativeCreateWithItem(
      (item != null) ? item.getHandle() : 0);

    this.setHandle(nativeHandle);

  }

  public CoreKMLDataset getDataset() {


    long nativeReturnValue = nativeGetDataset(this.getHandle());

    CoreKMLDataset returnValue = CoreKMLDataset.createCoreKMLDatasetFromHandle(nativeReturnValue);
      return returnValue;
  }

  public CoreTimeExtent getFullTimeExtent() {

    long nativeReturnValue = nativeGetFullTimeExtent(this.getHandle());

    CoreTimeExtent returnValue = CoreTimeExtent.createCoreTimeExtentFromHandle(nativeReturnValue);
      return returnValue;
  }

  public boolean getIsTimeFilteringEnabled() {


    boolean nativeReturnValue = nativeGetIsTimeFilteringEnabled(this.getHandle());

    boolean returnValue = nativeReturnValue;
      return returnValue;
  }

  public void setIsTimeFilteringEnabled(boolean is_time_filtering_enabled)
  {


    nativeSetIsTimeFilteringEnabled(this.getHandle(), is_time_filtering_enabled);
  }

  public boolean getSupportsTimeFiltering() {


    boolean nativeReturnValue = nativeGetSupportsTimeFiltering(this.getHandle());

    boolean returnValue = nativeReturnValue;
      return returnValue;
  }

  public CoreTimeValue getTimeInterval() {


    long nativeReturnValue = nativeGetTimeInterval(this.getHandle());

    CoreTimeValue returnValue = CoreTimeValue.createCoreTimeValueFromHandle(nativeReturnValue);
      return returnValue;
  }

  public CoreTimeValue getTimeOffset() {


    long nativeReturnValue = nativeGetTimeOffset(this.getHandle());

    CoreTimeValue returnValue = CoreTimeValue.createCoreTimeValueFromHandle(nativeReturnValue);
      return returnValue;
  }

  public void setTimeOffset(CoreTimeValue time_offset)
  {


    nativeSetTimeOffset(this.getHandle(), (time_offset != null) ? time_offset.getHandle() : 0);
  }

  /**
   * Held weakly, so registering a listener does not keep it alive; once the listener is collected,
   * notifications are dropped without any error.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
  /**
   * Native token for the registered callback; 0 means none is registered, which is what the
   * dispose helper checks.
   */
  private long mFullTimeExtentChangedCallbackHandle;

  /**
   *  Called JNI side to notify the Object (specifically an ArcGIS Runtime class) on the Java side when a value is updated.
   *  This is necessary when a property of a wrapped native object does not contain an event of itself but instead has one of the wrapper class.
   */
  protected void onFullTimeExtentChanged() {
    // The weak reference may be null (never set, or cleared) or may return null (listener
    // collected); in either case nothing is called.
    CoreFullTimeExtentChangedCallbackListener listener = (mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  @Override
  public void setFullTimeExtentChangedCallback(final CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {
    // Any earlier registration is torn down first, so each layer has at most one native callback;
    // passing null therefore just unregisters.
    disposeFullTimeExtentChangedCallback();
    if (fullTimeExtentChangedCallbackListener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(fullTimeExtentChangedCallbackListener);
      // Native code is given this wrapper, not the listener, and calls onFullTimeExtentChanged on
      // it.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }



  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    // Callbacks are removed before super.dispose, which runs in a finally block so the base
    // release happens even if removing a callback throws.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  private void disposeInner() {
    // Guarded by compareAndSet, so dispose and finalize together remove callbacks at most once;
    // this method does not destroy the native layer handle.
    if (mDisposed.compareAndSet(false,true)) {
      disposeCallbacks();
    }
  }



  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // Passes mHandle along with the callback token; both Java-side fields are then cleared, so a
      // repeat call does nothing.
      nativeDestroyKMLLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private static native long nativeCreateWithDataset(long KML_dataset);
  private static native long nativeCreateWithItem(long item);
  private static native long nativeGetDataset(long handle);
  private static native long nativeGetFullTimeExtent(long handle);
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
  private static native boolean nativeGetSupportsTimeFiltering(long handle);
  private static native long nativeGetTimeInterval(long handle);
  private static native long nativeGetTimeOffset(long handle);
  private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object object);
  private static native void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);
  private static native void nativeSetTimeOffset(long handle, long value);
}
