package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native item resource cache that supports loading. Listeners are held only
 * through weak references, so callers must keep their own strong reference for callbacks to keep
 * arriving.
 */
public class CoreItemResourceCache implements CoreLoadable {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * For internal use only.
   */
  public static CoreItemResourceCache createCoreItemResourceCacheFromHandle(long handle) {
    CoreItemResourceCache result = null;
    if (handle != 0) {
      result = new CoreItemResourceCache();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructs a CoreItemResourceCache object with a native handle of zero.
   */
  protected CoreItemResourceCache() {
  }

  /**
   * Creates a CoreItemResourceCache from a file path.
   */
  public CoreItemResourceCache(String path) {
    // Creates a new native cache for the path; this wrapper owns the resulting handle.
    setHandle(nativeCreateWithPath(path));
  }

  /**
   * For internal use only.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * The item for this cache.
   */
  public CoreLocalItem getItem() {
    return CoreLocalItem.createCoreLocalItemFromHandle(nativeGetItem(getHandle()));
  }

  /**
   * Gets any CoreError if the failure occurred during loading.
   */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  /**
   * The current load status of the object.
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * The path to the directory of the resource cache.
   */
  public String getPath() {
    String retVal = null;
    byte[] byteArray = nativeGetPath(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException cause) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME ,null ,null, cause);
      }
    }
    return retVal;
  }

  /**
   * Cancels loading of this item resource cache.
   */
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * Start or restart the loading process.
   */
  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Listener for the OnDoneLoadingCallback. For internal use only.
   *
   * @param load_error the wrapped load error
   */
  protected void onDoneLoading(long load_error) {
    // The error wrapper is built before the listener is checked. If no live listener takes it, it
    // is disposed at once rather than waiting for finalization.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // The listener may already have been collected, because only a weak reference is kept.
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  /**
   * Non-null only while a native registration exists; it is cleared together with the handle
   * below.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Nonzero exactly while a native done-loading callback is registered. It is needed to unregister
   * that callback.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Listener for the LoadStatusChangedCallback. For internal use only.
   *
   * @param new_load_status the new load status value
   */
  protected void onLoadStatusChanged(int new_load_status) {
    // Only an int arrives here, so there is nothing to release when no listener is alive.
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(new_load_status));
    }
  }

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mLoadStatusChangedCallbackHandle;

  /**
   * Listener for RequestRequiredCallback. For internal use only.
   *
   * @param request the CoreRequest passed by the core layer
   */
  protected void onRequestRequired(long request) {
    // Same ownership rule as onDoneLoading: the listener receives the request, and otherwise it is
    // disposed here.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private long mRequestRequiredCallbackHandle;

  /**
   * Retry a load.
   */
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  /**
   * Sets a callback to be invoked when a load completes.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Any earlier registration is removed first, so at most one native callback of each kind
    // exists. Passing null only clears the registration.
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Passes this wrapper to the native code as the callback target; the returned handle is kept
      // for unregistering.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Sets a LoadStatusChangedCallback to be invoked when the CoreLoadStatus is changed.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * A request required callback is for internal use only. It allows us to integrate between Java and our native core layer.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Finalize override.  Ensures that the native code representation of this object is deleted.
   *
   * @throws Throwable if an error occurred during finalization
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception cause) {
      System.err.println("Error - exception thrown in finalizer of CoreItemResourceCache.\n" + cause.getMessage());
      cause.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected long mHandle;

  /**
   * @param handle the handle to set
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered before the destroy call, because unregistering needs the
      // still-valid mHandle.
      disposeCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      setHandle(0L);
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateWithPath(String path);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetItem(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native byte[] nativeGetPath(long handle);

  private static native void nativeLoad(long handle);

  private static native void nativeRetryLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyItemResourceCacheDoneLoadingCallback(long handle, long callback_handle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyItemResourceCacheLoadStatusChangedCallback(long handle, long callback_handle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyItemResourceCacheRequestRequiredCallback(long handle, long callback_handle);

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // Zero means nothing is registered. Resetting the handle to zero makes repeated calls do
    // nothing.
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyItemResourceCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyItemResourceCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyItemResourceCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
}
