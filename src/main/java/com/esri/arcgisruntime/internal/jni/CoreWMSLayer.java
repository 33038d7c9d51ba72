/*
 * Wraps a native WMS layer handle on top of CoreImageAdjustmentLayer, which supplies the handle
 * field and its own disposal. The layer can be built from an item, from a vector of layer infos,
 * or from a URL plus a vector of layer names, or it can adopt an existing handle through the
 * static factory. Getters and setters pass the handle to static native methods for the URL, custom
 * parameters, time filtering and offset, refresh interval, sublayers, image format and version.
 * The only callback registered here is for full time extent changes, and dispose clears it before
 * handing over to the superclass disposal.
 */
package com.esri.arcgisruntime.internal.jni;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreRemoteResource, CoreTimeAware {

  /**
   * Separate from any flag in the superclass. It guards only this class's callback teardown.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle. Otherwise the new wrapper owns the handle.
   */
  public static CoreWMSLayer createCoreWMSLayerFromHandle(long handle) {
    CoreWMSLayer result = null;

    if (handle != 0) {
      result = new CoreWMSLayer();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Private and used only by the handle factory, which sets the handle afterwards.
   */
  private CoreWMSLayer() {
  }

  public CoreWMSLayer(CoreItem item) {
    // A null item reaches native code as handle zero. The other constructors apply the same
    // null-to-zero rule to their vectors.
    setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
  }

  public CoreWMSLayer(com.esri.arcgisruntime.internal.jni.CoreVector layer_infos) {
    setHandle(nativeCreateWithLayerInfos(layer_infos != null ? layer_infos.getHandle() : 0));
  }

  public CoreWMSLayer(String URL, com.esri.arcgisruntime.internal.jni.CoreVector layer_names) {
    setHandle(nativeCreateWithURLAndLayerNames(URL, layer_names != null ? layer_names.getHandle() : 0));
  }

  public String getURL() {
    String retVal = null;

    // The URL is decoded from UTF-8, and null bytes give a null URL.
    byte[] byteArray = nativeGetURL(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new com.esri.arcgisruntime.ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  public CoreDictionary getCustomParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
  }

  public void setCustomParameters(CoreDictionary custom_parameters) {
    nativeSetCustomParameters(getHandle(), custom_parameters != null ? custom_parameters.getHandle() : 0);
  }

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }

  @Override
  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean is_time_filtering_enabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), is_time_filtering_enabled);
  }

  public com.esri.arcgisruntime.internal.jni.CoreVector getLayerInfos() {
    // A new CoreVector wrapper is built around each handle the native getter returns.
    return com.esri.arcgisruntime.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
  }

  public com.esri.arcgisruntime.internal.jni.CoreVector getLayerNames() {
    return com.esri.arcgisruntime.internal.jni.CoreVector.createCoreVectorFromHandle(nativeGetLayerNames(getHandle()));
  }

  public CoreMapServiceImageFormat getPreferredImageFormat() {
    // Native code returns an int code, which is mapped back to the enum.
    return CoreMapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
  }

  public void setPreferredImageFormat(CoreMapServiceImageFormat preferred_image_format) {
    // The format must not be null, because its int value is read before the native call.
    nativeSetPreferredImageFormat(getHandle(), preferred_image_format.getValue());
  }

  @Override
  public long getRefreshInterval() {
    return nativeGetRefreshInterval(getHandle());
  }

  @Override
  public void setRefreshInterval(long refresh_interval) {
    nativeSetRefreshInterval(getHandle(), refresh_interval);
  }

  public CoreArrayObservable getSublayers() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSublayers(getHandle()));
  }

  @Override
  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }

  @Override
  public CoreTimeValue getTimeInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }

  @Override
  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }

  @Override
  public void setTimeOffset(CoreTimeValue time_offset) {
    // A null offset is sent to native code as handle zero.
    nativeSetTimeOffset(getHandle(), time_offset != null ? time_offset.getHandle() : 0);
  }

  public CoreWMSVersion getVersion() {
    return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
  }

  protected void onFullTimeExtentChanged() {
    // If no listener was set, or the weakly held one has been collected, the event is ignored.
    CoreFullTimeExtentChangedCallbackListener listener = mFullTimeExtentChangedCallbackListener != null
        ? mFullTimeExtentChangedCallbackListener.get()
        : null;

    if (listener != null) {
      listener.fullTimeExtentChanged();
    }
  }

  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {
    // Clears any earlier registration so only one native registration exists. Passing null just
    // unregisters.
    disposeFullTimeExtentChangedCallback();

    if (fullTimeExtentChangedCallbackListener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(fullTimeExtentChangedCallbackListener);
      // Native code is given this layer, not the listener. The returned handle is kept so the
      // registration can be removed.
      mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Only this class's callback is released here. The superclass finalizer then runs in the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMSLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Overridden to write the inherited handle field directly.
   */
  @Override
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  @Override
  public void dispose() {
    // Callback teardown passes mHandle to native code, so it runs before the superclass disposal.
    // That disposal sits in finally, so it runs even if the teardown throws.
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
    disposeFullTimeExtentChangedCallback();
  }

  private long mFullTimeExtentChangedCallbackHandle;
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;

  private void disposeFullTimeExtentChangedCallback() {
    // Zero means there is no registration, so repeated calls do nothing.
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      nativeDestroyWMSLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
      mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private native static long nativeCreateWithItem(long item);
  private native static long nativeCreateWithLayerInfos(long layer_infos);
  private native static long nativeCreateWithURLAndLayerNames(String URL, long layer_names);
  private native static long nativeGetCustomParameters(long handle);
  private native static long nativeGetFullTimeExtent(long handle);
  private native static boolean nativeGetIsTimeFilteringEnabled(long handle);
  private native static long nativeGetLayerInfos(long handle);
  private native static long nativeGetLayerNames(long handle);
  private native static int nativeGetPreferredImageFormat(long handle);
  private native static long nativeGetRefreshInterval(long handle);
  private native static long nativeGetSublayers(long handle);
  private native static boolean nativeGetSupportsTimeFiltering(long handle);
  private native static long nativeGetTimeInterval(long handle);
  private native static long nativeGetTimeOffset(long handle);
  private native static byte[] nativeGetURL(long handle);
  private native static int nativeGetVersion(long handle);
  private native static void nativeSetCustomParameters(long handle, long custom_parameters);
  private native static long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
  private native static void nativeDestroyWMSLayerFullTimeExtentChangedCallback(long handle, long callback_handle);
  private native static void nativeSetIsTimeFilteringEnabled(long handle, boolean is_time_filtering_enabled);
  private native static void nativeSetPreferredImageFormat(long handle, int preferred_image_format);
  private native static void nativeSetRefreshInterval(long handle, long refresh_interval);
  private native static void nativeSetTimeOffset(long handle, long time_offset);
}
