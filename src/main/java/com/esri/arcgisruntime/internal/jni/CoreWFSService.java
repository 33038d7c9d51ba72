/*
 * Wraps a native WFS service object behind a long handle and forwards its loading, URL, custom
 * parameter and service info calls to static native methods that take that handle. Instances come
 * from the URL constructor, or from createCoreWFSServiceFromHandle, which adopts a native handle
 * that already exists. Three callback kinds (done loading, load status changed and request
 * required) are registered with native code against this wrapper, and each listener is held only
 * weakly and reached through the matching protected on-method. Either dispose or the finalizer
 * unregisters the callbacks and then destroys the native object, and this happens only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class CoreWFSService implements CoreLoadable, CoreRemoteResource {

  /**
   * Pointer to the native object. Zero means no native object is held, which is also the state
   * after disposal.
   */
  protected long mHandle;

  /**
   * Flipped by disposeInner on its first call, so native teardown runs only once, whichever of
   * dispose or finalize comes first.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs when the class is initialised, so the runtime environment is set up before any native
    // method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle rather than a wrapper around nothing. Otherwise the new wrapper
   * takes ownership of the handle and destroys it when it is disposed.
   */
  public static CoreWFSService createCoreWFSServiceFromHandle(long handle) {
    CoreWFSService result = null;

    if (handle != 0) {
      result = new CoreWFSService();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  protected CoreWFSService() {
  }

  public CoreWFSService(String URL) {
    setHandle(nativeCreateWithURL(URL));
  }

  public long getHandle() {
    return mHandle;
  }

  public String getURL() {
    String retVal = null;

    // The native side returns the URL as UTF-8 bytes, or null when there is no URL, in which case
    // this method returns null.
    byte[] byteArray = nativeGetURL(getHandle());

    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // The checked encoding exception is rethrown as a runtime exception carrying the
        // user-defined failure code.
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
    // A null dictionary is sent to native code as handle zero.
    nativeSetCustomParameters(getHandle(), custom_parameters != null ? custom_parameters.getHandle() : 0);
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public CoreWFSServiceInfo getServiceInfo() {
    return CoreWFSServiceInfo.createCoreWFSServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  protected void onDoneLoading(long load_error) {
    // Wraps the raw native error handle so it can be handed to the listener.
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null
        ? mDoneLoadingCallbackListener.get()
        : null;

    // The listener takes the error wrapper. When no listener is alive, the wrapper is disposed
    // here so the native error is still released.
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    }

    else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null
        ? mLoadStatusChangedCallbackListener.get()
        : null;

    if (listener != null) {
      // The raw int status is mapped to the enum before the listener sees it.
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  protected void onRequestRequired(long request) {
    // Follows the same ownership rule as onDoneLoading: the listener receives the request wrapper,
    // or the wrapper is disposed when nobody is listening.
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null
        ? mRequestRequiredCallbackListener.get()
        : null;

    if (listener != null) {
      listener.requestRequired(request_wrapper);
    }

    else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Drops any earlier native registration first, so at most one exists per callback kind.
    // Passing null only clears the registration.
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      // Held weakly, so registering does not keep the listener alive. Once the listener is
      // collected, its events are ignored.
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Native code is given this wrapper, not the listener. The returned handle is kept so the
      // registration can be removed later.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from teardown are printed rather than thrown, and super.finalize runs in every
      // case.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWFSService.\n" + e.getMessage());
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
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are unregistered while mHandle is still valid, because each unregister call
      // passes that handle to native code.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle after destroying it makes getHandle report that no native object is
      // held.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private void disposeDoneLoadingCallback() {
    // Zero means nothing is registered, so calling this again does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyWFSServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyWFSServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyWFSServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private native static void nativeCancelLoad(long handle);
  private native static long nativeCreateWithURL(String URL);
  protected native static void nativeDestroy(long handle);
  private native static long nativeGetCustomParameters(long handle);
  private native static long nativeGetLoadError(long handle);
  private native static int nativeGetLoadStatus(long handle);
  private native static long nativeGetServiceInfo(long handle);
  private native static byte[] nativeGetURL(long handle);
  private native static void nativeLoad(long handle);
  private native static void nativeRetryLoad(long handle);
  private native static void nativeSetCustomParameters(long handle, long custom_parameters);
  private native static long nativeSetDoneLoadingCallback(long handle, Object listener);
  private native static void nativeDestroyWFSServiceDoneLoadingCallback(long handle, long callback_handle);
  private native static long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private native static void nativeDestroyWFSServiceLoadStatusChangedCallback(long handle, long callback_handle);
  private native static long nativeSetRequestRequiredCallback(long handle, Object listener);
  private native static void nativeDestroyWFSServiceRequestRequiredCallback(long handle, long callback_handle);
}
