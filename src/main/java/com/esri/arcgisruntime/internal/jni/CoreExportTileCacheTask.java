/*
 * Wraps a native task that is loaded for a URL. Once loaded, it creates default export parameters,
 * starts size-estimation jobs and starts export jobs. Loading is driven by load, retryLoad and
 * cancelLoad, and status, error and map service info are read back from native code. Three kinds
 * of event reach Java through callbacks registered by passing this object to native code. The
 * protected on methods forward them to listeners held only weakly. Disposal unregisters every
 * callback before destroying the native task, and it runs once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportTileCacheTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long mHandle;

  /**
   * Native token for the registered done-loading callback. Zero means none is registered, and the
   * dispose helper checks for that.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering a listener does not keep it alive. Once it is collected, events
   * find no listener and their native objects are released.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Native token for the load-status callback. Zero means none is registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Native token for the request-required callback. Zero means none is registered.
   */
  private long mRequestRequiredCallbackHandle;

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * A zero handle gives null. Otherwise the empty wrapper from the protected constructor takes
   * ownership of the handle.
   */
  public static CoreExportTileCacheTask createCoreExportTileCacheTaskFromHandle(long handle) {
    CoreExportTileCacheTask result = null;
    if(handle != 0) {
      result = new CoreExportTileCacheTask();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Leaves the handle at zero. It exists so the factory can create a wrapper and then adopt a
   * handle.
   */
  protected CoreExportTileCacheTask () {
  }


  /**
   * Creates the native task for the given URL and owns the resulting handle.
   */
  public CoreExportTileCacheTask (String URL) {
    setHandle(nativeCreateWithURL(URL));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Decodes the UTF-8 bytes returned by native code. A null array gives null.
   */
  public String getAPIKey() {
    String retVal = null;
    byte[] byteArray = nativeGetAPIKey(getHandle());
    if(byteArray != null) {
        try {
            retVal = new String(byteArray, "UTF-8");
        } catch(java.io.UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return retVal;
  }

  public void setAPIKey(String API_key) {
    nativeSetAPIKey(getHandle(), API_key);
  }

  /**
   * Decodes the same way as getAPIKey. The UTF-8 catch branch rethrows as a runtime exception with
   * the user-defined failure code.
   */
  public String getURL() {
    String retVal = null;
    byte[] byteArray = nativeGetURL(getHandle());
    if(byteArray != null) {
        try {
            retVal = new String(byteArray, "UTF-8");
        } catch(java.io.UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }
    return retVal;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreArcGISMapServiceInfo getMapServiceInfo() {
    return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Returns a wrapper around a native asynchronous task. A null area of interest is sent as handle
   * zero, and the scale bounds are passed through unchanged.
   */
  public CoreTask createDefaultExportTileCacheParametersAsync(CoreGeometry area_of_interest, double min_scale, double max_scale) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportTileCacheParametersAsync(getHandle(), area_of_interest != null ? area_of_interest.getHandle() : 0, min_scale, max_scale));
  }

  /**
   * Null parameters are sent as handle zero. The result is null when native code returns a zero
   * job handle.
   */
  public CoreEstimateTileCacheSizeJob estimateTileCacheSize(CoreExportTileCacheParameters parameters) {
    return CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(nativeEstimateTileCacheSize(getHandle(), parameters != null ? parameters.getHandle() : 0));
  }

  /**
   * Passes the download path as a Java string. The returned job is null when native code returns a
   * zero handle.
   */
  public CoreExportTileCacheJob exportTileCache(CoreExportTileCacheParameters parameters, String download_file_path) {
    return CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(nativeExportTileCache(getHandle(), parameters != null ? parameters.getHandle() : 0, download_file_path));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Called by native code when the done loading signal is emitted.
   */
  protected void onDoneLoading (long load_error) {
    // Wraps the error handle first so it can be released when no listener exists. When a listener
    // is present, it receives the wrapper and this method does not dispose it.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // get returns null once the weakly held listener has been collected, and also when no listener
    // was ever set.
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if(listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if(load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  /**
   * Called by native code when the load status changed signal is emitted.
   */
  protected void onLoadStatusChanged (int load_status) {
    // Converts the status code with CoreLoadStatus.fromValue only when a listener is present, so
    // an unknown code throws only in that case.
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
    if(listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Called by native code when the request required signal is emitted.
   */
  protected void onRequestRequired (long request) {
    // The request wrapper goes to the listener if one is alive. Otherwise it is disposed here so
    // the native request is released.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
    if(listener != null) {
      listener.requestRequired(request_wrapper);
    } else if(request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Removes any earlier registration first, so at most one native done-loading callback exists.
   * Passing null only unregisters.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();
    if(doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Passes this object, not the listener, to native code, so events arrive through
      // onDoneLoading and are forwarded from there.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Same pattern as setDoneLoadingCallback: unregister, then register again only for a non-null
   * listener.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if(loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same pattern: any previous request-required callback is removed before a new one is
   * registered.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if(requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch(java.lang.Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if(mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed while mHandle is still valid, because each native removal call takes
      // the task handle as well as the callback token.
      disposeCallbacks();
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // A zero token means nothing is registered, so repeated calls, for example from a setter and
    // then from dispose, do nothing.
    if(mDoneLoadingCallbackHandle != 0) {
      nativeDestroyExportTileCacheTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      // Clearing the token and the listener lets a later setter register afresh.
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if(mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if(mRequestRequiredCallbackHandle != 0) {
      nativeDestroyExportTileCacheTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long handle);
  private static native long nativeCreateDefaultExportTileCacheParametersAsync(long handle, long areaOfInterest, double minScale, double maxScale);
  private static native long nativeCreateWithURL(String url);
  protected static native void nativeDestroy(long handle);
  private static native long nativeEstimateTileCacheSize(long handle, long parameters);
  private static native long nativeExportTileCache(long handle, long parameters, String downloadFilePath);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetMapServiceInfo(long handle);
  private static native byte[] nativeGetURL(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetAPIKey(long handle, String apiKey);
  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
  private static native void nativeDestroyExportTileCacheTaskDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private static native void nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyExportTileCacheTaskRequestRequiredCallback(long handle, long callbackHandle);

}
