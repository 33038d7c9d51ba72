/*
 * Wraps a native geoprocessing task handle so Java code can read its URL and task info, drive
 * loading, create default parameters and jobs, and receive loading and request callbacks. Each
 * accessor forwards the current mHandle to a static native method and wraps any returned handle in
 * the matching Core wrapper. Callback listeners are held weakly, and each registration also stores
 * a native callback handle that must be released before the task handle is destroyed. dispose and
 * the finalizer share one guarded teardown, so native resources are freed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingTask implements CoreLoadable, CoreRemoteResource {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Adopts an existing native handle rather than creating one; a zero handle yields null instead
   * of a wrapper.
   */
  public static CoreGeoprocessingTask createCoreGeoprocessingTaskFromHandle(long handle) {
    CoreGeoprocessingTask result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingTask();
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Native pointer owned by this wrapper; zero once disposed or when never set.
   */
  protected long mHandle;

  /**
   * Flips to true on the first teardown so dispose and finalize cannot destroy the handle twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreGeoprocessingTask() {
  }

  /**
   * Creates a fresh native task for the given URL and takes ownership of the returned handle.
   */
  public CoreGeoprocessingTask(String URL) {
    setHandle(nativeCreateWithURL(URL));
  }

  public long getHandle() {
    return mHandle;
  }

  public String getURL() {
    String retVal = null;
    // The URL arrives as UTF-8 bytes; a null array is passed through as a null string rather than
    // an empty one.
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e) {
        // An encoding failure is reported as a runtime exception carrying the user-defined failure
        // error code.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public CoreGeoprocessingTaskInfo getGeoprocessingTaskInfo() {
    return CoreGeoprocessingTaskInfo.createCoreGeoprocessingTaskInfoFromHandle(nativeGetGeoprocessingTaskInfo(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask createDefaultParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
  }

  public CoreGeoprocessingJob createJob(CoreGeoprocessingParameters parameters) {
    // A null parameters object is sent as handle 0.
    return CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(nativeCreateJob(getHandle(), parameters != null ? parameters.getHandle() : 0));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * Weak so that registering does not keep the listener alive; once it is collected, incoming
   * results are disposed instead of delivered.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Receives a native load error handle; if no live listener is registered, the wrapped error is
   * disposed here so its native object is not left without an owner.
   */
  protected void onDoneLoading(long load_error) {
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
    if (listener != null) {
      listener.doneLoading(load_error_wrapper);
    }
    else {
      if (load_error_wrapper != null) {
        load_error_wrapper.dispose(); 
      }
    }
  }

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Same ownership rule as onDoneLoading: the wrapped request goes to the listener or, failing
   * that, is disposed.
   */
  protected void onRequestRequired(long request) {
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.requestRequired(request_wrapper);
    }
    else {
      if (request_wrapper != null) {
        request_wrapper.dispose(); 
      }
    }
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // Any earlier registration is released first, so at most one listener and native callback
    // handle of this kind exist; passing null simply clears it.
    disposeDoneLoadingCallback();
    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Native code receives this wrapper, not the listener, and the returned callback handle is
      // kept for later release.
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
      // Teardown exceptions are logged to standard error rather than rethrown, and super.finalize
      // runs regardless.
      disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTask.\n" + e.getMessage());
      e.printStackTrace();
    } 
    finally {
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
    // compareAndSet lets only the first caller, from dispose or finalize on any thread, run the
    // teardown.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are released first because their native destroy calls still take the live
      // mHandle.
      disposeCallbacks();
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // After teardown, later accessor calls pass 0 to native methods.
      setHandle(0);
    }
  }

  /**
   * Nonzero only while a done-loading callback is registered; zero means there is nothing to
   * release.
   */
  private long mDoneLoadingCallbackHandle;

  private long mLoadStatusChangedCallbackHandle;

  private long mRequestRequiredCallbackHandle;

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // The zero check makes repeated release calls harmless; the listener reference is dropped
    // together with the native callback handle.
    if (mDoneLoadingCallbackHandle != 0L) {
      nativeDestroyGeoprocessingTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0L;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyGeoprocessingTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeCreateWithURL(String URL);

  protected static native void nativeDestroy(long handle);

  private static native byte[] nativeGetURL(long handle);

  private static native long nativeGetGeoprocessingTaskInfo(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeCreateDefaultParametersAsync(long handle);

  private static native long nativeCreateJob(long handle, long parameters);

  private static native void nativeLoad(long handle);

  private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

  private static native void nativeDestroyGeoprocessingTaskDoneLoadingCallback(long handle, long callbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

  private static native void nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(long handle, long callbackHandle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

  private static native void nativeDestroyGeoprocessingTaskRequestRequiredCallback(long handle, long callbackHandle);

  private static native void nativeRetryLoad(long handle);
}
