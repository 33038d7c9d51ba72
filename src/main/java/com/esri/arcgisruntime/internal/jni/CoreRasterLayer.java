/*
 * Wraps a native raster layer behind a long handle. The constructors or
 * createCoreRasterLayerFromHandle obtain the handle, and every getter and setter passes
 * getHandle() to a static native method, wrapping returned handles in Core objects and sending
 * null arguments as 0. A full-time-extent-changed listener can be registered: the layer keeps only
 * a weak reference to it plus a native callback id, and onFullTimeExtentChanged forwards events to
 * it. dispose and finalize release that callback registration once, guarded by mDisposed, and then
 * leave the rest of the cleanup to the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource, CoreTimeAware {

  /**
   * Set by the first disposeInner call, so the callback release does not repeat when both dispose
   * and finalize run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native id of the current callback registration; 0 means nothing is registered.
   */
  private long mFullTimeExtentChangedCallbackHandle;
  /**
   * Weak, so the layer does not keep the listener alive; it is null when no listener is
   * registered.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

  /**
   * Adopts an existing native handle instead of creating a new native layer, and a handle of 0
   * yields null. If the superclass constructor had already set a handle, that handle is destroyed
   * first so it is not lost when replaced.
   */
  public static CoreRasterLayer createCoreRasterLayerFromHandle(long handle) {

    CoreRasterLayer result = null;
    if (handle != 0) {
      result = new CoreRasterLayer();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreRasterLayer() {
  }

  public CoreRasterLayer(CoreItem item) {
    // A null item is passed to native as handle 0.
    setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0));
  }

  private native static long nativeCreateWithItem(long item_handle);

  public CoreRasterLayer(CoreRaster raster) {
    setHandle(nativeCreateWithRaster((raster != null) ? raster.getHandle() : 0));
  }

  private native static long nativeCreateWithRaster(long raster_handle);

  public CoreTimeExtent getFullTimeExtent() {

    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }

  private native static long nativeGetFullTimeExtent(long handle);

  public boolean getIsPopupEnabled() {

    return nativeGetIsPopupEnabled(getHandle());
  }

  public void setIsPopupEnabled(boolean is_popup_enabled) {

    nativeSetIsPopupEnabled(getHandle(), is_popup_enabled);
  }

  private native static boolean nativeGetIsPopupEnabled(long handle);

  public boolean getIsTimeFilteringEnabled() {

    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  public void setIsTimeFilteringEnabled(boolean is_time_filtering_enabled) {

    nativeSetIsTimeFilteringEnabled(getHandle(), is_time_filtering_enabled);
  }

  private native static boolean nativeGetIsTimeFilteringEnabled(long handle);

  private native static void nativeSetIsPopupEnabled(long handle, boolean is_popup_enabled);

  public CorePopupDefinition getPopupDefinition() {

    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  public void setPopupDefinition(CorePopupDefinition popup_definition) {

    nativeSetPopupDefinition(getHandle(), (popup_definition != null) ? popup_definition.getHandle() : 0);
  }

  private native static void nativeSetIsTimeFilteringEnabled(long handle, boolean is_time_filtering_enabled);

  public CoreRaster getRaster() {

    return CoreRaster.createFromHandle(nativeGetRaster(getHandle()));
  }

  public CoreRasterRenderer getRenderer() {

    return CoreRasterRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public void setRenderer(CoreRasterRenderer renderer) {

    nativeSetRenderer(getHandle(), (renderer != null) ? renderer.getHandle() : 0);
  }

  public boolean getSupportsTimeFiltering() {

    return nativeGetSupportsTimeFiltering(getHandle());
  }

  public CoreTimeValue getTimeInterval() {

    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  public CoreTimeValue getTimeOffset() {

    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  public void setTimeOffset(CoreTimeValue time_offset) {

    nativeSetTimeOffset(getHandle(), (time_offset != null) ? time_offset.getHandle() : 0);
  }

  private native static long nativeGetPopupDefinition(long handle);

  private native static void nativeSetPopupDefinition(long handle, long popup_definition_handle);

  private native static long nativeGetRaster(long handle);

  private native static long nativeGetRenderer(long handle);

  private native static void nativeSetRenderer(long handle, long renderer_handle);

  private native static boolean nativeGetSupportsTimeFiltering(long handle);

  private native static long nativeGetTimeInterval(long handle);

  private native static long nativeGetTimeOffset(long handle);

  private native static void nativeSetTimeOffset(long handle, long time_offset_handle);

  protected void onFullTimeExtentChanged() {

    // The listener may have been garbage collected since it was registered; in that case the
    // notification is silently dropped.
    final CoreFullTimeExtentChangedCallbackListener listener = (mFullTimeExtentChangedCallbackListener != null) ? mFullTimeExtentChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {
    // Any earlier registration is released first, so this layer holds at most one native callback,
    // and passing null simply unregisters.
    disposeFullTimeExtentChangedCallback();
    if (fullTimeExtentChangedCallbackListener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<>(fullTimeExtentChangedCallbackListener);
      // Registers this object with the native layer; the returned id is what
      // disposeFullTimeExtentChangedCallback later hands back to release it.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  private native static long nativeSetFullTimeExtentChangedCallback(long handle, Object object);

  /**
   * {@inheritDoc}
   */
  @Override
  protected void finalize() throws Throwable {

    try {
      // Exceptions are logged rather than rethrown, so the superclass finalizer in the finally
      // block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterLayer.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {

    mHandle = handle;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {

    try {
      disposeInner();
    }
    finally {
      // Runs even if releasing the callback throws, so base cleanup is not skipped.
      super.dispose();
    }
  }

  private void disposeInner() {

    if (mDisposed.compareAndSet(false, true)) {

      disposeCallbacks();
    }
  }

  private void disposeCallbacks() {

    disposeFullTimeExtentChangedCallback();
  }

  private void disposeFullTimeExtentChangedCallback() {

    // Resetting the id to 0 makes repeated calls no-ops. For example,
    // setFullTimeExtentChangedCallback(null) followed by dispose releases the native callback only
    // once.
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyRasterLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private native static void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long handle, long callback_handle);
}
