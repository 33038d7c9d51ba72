/*
 * Wraps a native locator object behind a long handle. Each public operation passes that handle to
 * a static native method and wraps any handle it gets back in its own Java type. Geocode,
 * reverse-geocode and suggest calls each return a task wrapper rather than results, and loading is
 * driven by load, retryLoad and cancelLoad. Listeners for load completion, load-status changes and
 * required requests are held weakly and reached through protected handler methods; each native
 * registration is given this object, not the listener. Disposal, explicit or from the finalizer,
 * removes the callback registrations before destroying the native object and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocatorTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {
  static {
    // Runs when the class is first loaded, so the runtime environment is initialized before any
    // native method of this class can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native handle instead of creating a new native object; a zero handle yields
   * null rather than a wrapper.
   */
  public static CoreLocatorTask createCoreLocatorTaskFromHandle(long handle) {
    CoreLocatorTask result = null;

    if (handle != 0) {
      result = new CoreLocatorTask();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  /**
   * Creates a wrapper with no native object; mHandle stays 0 until setHandle is called, as the
   * factory does.
   */
  protected CoreLocatorTask() {
  }

  /**
   * Creates a new native locator for the given URI and takes the returned handle as this wrapper's
   * own.
   */
  public CoreLocatorTask(String URI) {
    long handle = nativeCreateWithURI(URI);
    setHandle(handle);
  }

  private static native long nativeCreateWithURI(String URI);

  /**
   * Native handle held by this wrapper; 0 means none was set or the object has been disposed, and
   * every native call passes whatever value it holds at that moment.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Guards disposal so the release steps run at most once, even if dispose is called repeatedly or
   * races with the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Releases native resources when the wrapper is garbage-collected without dispose; exceptions
   * are printed to standard error instead of propagating, and super.finalize still runs in the
   * finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocatorTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Releases the native object immediately; afterwards getHandle returns 0, so later calls on this
   * wrapper pass 0 to native code.
   */
  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet succeeds only for the first caller, so a second dispose or the finalizer after
    // dispose does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because their native destroy calls take mHandle, which must still hold
      // the live handle at this point.
      disposeCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle after destruction means nothing later passes the destroyed handle to
      // native code.
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  /**
   * Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8. Java
   * requires every platform to support UTF-8, so the branch that wraps the encoding exception in
   * an ArcGISRuntimeException is not expected to run.
   */
  @Override
  public String getAPIKey() {
    String retVal = null;

    byte[] byteArray = nativeGetAPIKey(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetAPIKey(long handle);

  @Override
  public void setAPIKey(String API_key) {
    nativeSetAPIKey(getHandle(), API_key);
  }

  private static native void nativeSetAPIKey(long handle, String API_key);

  /**
   * Decodes the native byte array under the same UTF-8 rule as getAPIKey, returning null when
   * there are no bytes.
   */
  public String getURI() {
    String retVal = null;

    byte[] byteArray = nativeGetURI(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return retVal;
  }

  private static native byte[] nativeGetURI(long handle);

  @Override
  public CoreError getLoadError() {
    long handle = nativeGetLoadError(getHandle());
    return CoreError.createCoreErrorFromHandle(handle);
  }

  private static native long nativeGetLoadError(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  private static native int nativeGetLoadStatus(long handle);

  public CoreLocatorInfo getLocatorInfo() {
    long handle = nativeGetLocatorInfo(getHandle());
    return CoreLocatorInfo.createCoreLocatorInfoFromHandle(handle);
  }

  private static native long nativeGetLocatorInfo(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  private static native void nativeCancelLoad(long handle);

  /**
   * Returns a CoreTask wrapping the native task handle rather than geocode results; the other
   * geocode, reverse-geocode and suggest methods follow the same pattern.
   */
  public CoreTask geocode(String search_text) {
    long handle = nativeGeocode(getHandle(), search_text);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocode(long handle, String search_text);

  /**
   * A null parameters object is sent to native code as handle 0, the convention every optional
   * wrapper argument in this class follows.
   */
  public CoreTask geocodeWithParameters(String search_text, CoreGeocodeParameters parameters) {
    long handle = nativeGeocodeWithParameters(getHandle(), search_text,
        (parameters != null) ? parameters.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocodeWithParameters(long handle, String search_text, long parameters_handle);

  public CoreTask geocodeWithSearchValues(CoreDictionary search_values) {
    long handle = nativeGeocodeWithSearchValues(getHandle(), (search_values != null) ? search_values.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocodeWithSearchValues(long handle, long search_values_handle);

  public CoreTask geocodeWithSearchValuesAndParameters(CoreDictionary search_values, CoreGeocodeParameters parameters) {
    long handle = nativeGeocodeWithSearchValuesAndParameters(getHandle(),
        (search_values != null) ? search_values.getHandle() : 0,
        (parameters != null) ? parameters.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocodeWithSearchValuesAndParameters(long handle, long search_values_handle,
      long parameters_handle);

  public CoreTask geocodeWithSuggestResult(CoreSuggestResult suggest_result) {
    long handle = nativeGeocodeWithSuggestResult(getHandle(),
        (suggest_result != null) ? suggest_result.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocodeWithSuggestResult(long handle, long suggest_result_handle);

  public CoreTask geocodeWithSuggestResultAndParameters(CoreSuggestResult suggest_result,
      CoreGeocodeParameters parameters) {
    long handle = nativeGeocodeWithSuggestResultAndParameters(getHandle(),
        (suggest_result != null) ? suggest_result.getHandle() : 0,
        (parameters != null) ? parameters.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeGeocodeWithSuggestResultAndParameters(long handle, long suggest_result_handle,
      long parameters_handle);

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  private static native void nativeLoad(long handle);

  /**
   * Wraps the native load-error handle and gives it to the listener if the weak reference still
   * holds one. When the listener was never set or has been collected, the wrapper is disposed here
   * so it is not left unreleased.
   */
  protected void onDoneLoading(long load_error) {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener =
        (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    } else if (load_error_wrapper != null) {
      load_error_wrapper.dispose();
    }
  }

  /**
   * Converts the native status int through CoreLoadStatus.fromValue and forwards it; with no live
   * listener the change is simply dropped.
   */
  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ?
        mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Wraps the request handle and hands it to the listener; when no listener is reachable the
   * wrapper is disposed instead of being left open.
   */
  protected void onRequestRequired(long request) {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ?
        mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    } else if (request_wrapper != null) {
      request_wrapper.dispose();
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  private static native void nativeRetryLoad(long handle);

  /**
   * A null location is sent as handle 0; reverseGeocodeWithParameters does the same for a null
   * parameters object.
   */
  public CoreTask reverseGeocode(CorePoint location) {
    long handle = nativeReverseGeocode(getHandle(), (location != null) ? location.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeReverseGeocode(long handle, long location_handle);

  public CoreTask reverseGeocodeWithParameters(CorePoint location, CoreReverseGeocodeParameters parameters) {
    long handle = nativeReverseGeocodeWithParameters(getHandle(),
        (location != null) ? location.getHandle() : 0,
        (parameters != null) ? parameters.getHandle() :
        0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeReverseGeocodeWithParameters(long handle, long location_handle,
      long parameters_handle);

  /**
   * Native registration handle for the done-loading callback, 0 when none is registered. The
   * listener beside it is held weakly, so the caller must keep its own reference or events will
   * find no listener.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Always removes any existing registration first, so at most one is active, and passing null
   * only clears it. The native side receives this object and mHandle read directly, so after
   * dispose it would receive handle 0.
   */
  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  private static native long nativeSetDoneLoadingCallback(long handle, Object locatorTask);

  private static native void nativeDestroyLocatorTaskDoneLoadingCallback(long handle, long callback_handle);

  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Same replace-then-register sequence as setDoneLoadingCallback, here for load-status changes.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object locatorTask);

  private static native void nativeDestroyLocatorTaskLoadStatusChangedCallback(long handle, long callback_handle);

  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Same replace-then-register sequence as setDoneLoadingCallback, here for required requests.
   */
  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  private static native long nativeSetRequestRequiredCallback(long handle, Object locatorTask);

  private static native void nativeDestroyLocatorTaskRequestRequiredCallback(long handle, long callback_handle);

  public CoreTask suggest(String search_text) {
    long handle = nativeSuggest(getHandle(), search_text);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeSuggest(long handle, String search_text);

  /**
   * A null parameters object is sent as handle 0, as in the geocode variants.
   */
  public CoreTask suggestWithParameters(String search_text, CoreSuggestParameters parameters) {
    long handle =
        nativeSuggestWithParameters(getHandle(), search_text, (parameters != null) ? parameters.getHandle() : 0);
    return CoreTask.createCoreTaskFromHandle(handle);
  }

  private static native long nativeSuggestWithParameters(long handle, String search_text, long parameters_handle);

  /**
   * Removes all three registrations; each helper does nothing when its handle is already 0, so
   * repeated calls do no harm.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Destroys the registration with both the locator handle and the callback handle, then zeroes
   * the handle and drops the listener so a later call skips this block.
   */
  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyLocatorTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLocatorTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyLocatorTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }
}
