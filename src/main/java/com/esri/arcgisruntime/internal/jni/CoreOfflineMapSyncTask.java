/*
 * Wraps a native offline-map sync object held as a long handle. Each Java call forwards that
 * handle to a static native method and wraps any returned handle in its matching Java type, and a
 * null object argument is passed as handle 0. Three kinds of callback (done loading, load status
 * changed, request required) are registered by passing this wrapper to native code while keeping
 * only a weak reference to the caller's listener. The on* methods turn raw callback arguments into
 * wrappers for that listener. dispose() or finalization removes the callback registrations and
 * then destroys the handle, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncTask
    implements CoreLoadable {
  /**
   * Lets disposeInner run its teardown at most once, even when dispose() and the finalizer run on
   * different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native handle owned by this wrapper; 0 means none, either never assigned or already destroyed.
   */
  protected long mHandle;

  /**
   * Registration handle for done-loading events, 0 when nothing is registered; it is always
   * cleared together with the weak listener beside it, and the other two handle/listener pairs
   * follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * A handle of 0 yields null rather than an empty wrapper, so callers must null-check the result.
   * The returned wrapper owns the handle, and disposing it destroys the native object.
   */
  public static CoreOfflineMapSyncTask createCoreOfflineMapSyncTaskFromHandle(long handle) {
    CoreOfflineMapSyncTask instance = null;

    if (0 != handle) {
      instance = new CoreOfflineMapSyncTask();

      // Dispose any handle the new instance already holds.
      if (0 != instance.mHandle) {
        instance.nativeDestroy(instance.mHandle);
      }

      instance.setHandle(handle);
    }

    return instance;
  }

  /**
   * Leaves mHandle at 0 so the factory can assign an existing handle afterwards.
   */
  protected CoreOfflineMapSyncTask() {
  }

  public CoreOfflineMapSyncTask(CoreMap map) {
    // A null map is passed to native creation as handle 0.
    setHandle(CoreOfflineMapSyncTask.nativeCreateWithMap((map != null) ? map.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(CoreOfflineMapSyncTask.nativeGetLoadError(getHandle()));
  }

  /**
   * Native code reports the status as an int, which fromValue maps back to the enum.
   */
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(CoreOfflineMapSyncTask.nativeGetLoadStatus(getHandle()));
  }

  public CoreMap getMap() {
    return CoreMap.createCoreMapFromHandle(CoreOfflineMapSyncTask.nativeGetMap(getHandle()));
  }

  public CoreArrayObservable getPortalItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreOfflineMapSyncTask.nativeGetPortalItems(
        getHandle()));
  }

  public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
    return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(
        CoreOfflineMapSyncTask.nativeGetUpdateCapabilities(getHandle()));
  }

  public void cancelLoad() {
    CoreOfflineMapSyncTask.nativeCancelLoad(getHandle());
  }

  public CoreTask checkForUpdatesAsync() {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapSyncTask.nativeCheckForUpdatesAsync(getHandle()));
  }

  public CoreTask createDefaultOfflineMapSyncParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapSyncTask.nativeCreateDefaultOfflineMapSyncParametersAsync(
        getHandle()));
  }

  public void load() {
    CoreOfflineMapSyncTask.nativeLoad(getHandle());
  }

  /**
   * Wraps the raw error handle and passes the wrapper to the listener, which then holds it. If no
   * listener was set, or its weak reference was cleared because nothing else kept it alive, the
   * wrapper is disposed here instead, so the error is released either way.
   */
  protected void onDoneLoading(long _load_error) {
    CoreError _load_error_wrapper = CoreError.createCoreErrorFromHandle(_load_error);
    CoreDoneLoadingCallbackListener _local_doneLoadingCallbackListener =
        (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;

    if (_local_doneLoadingCallbackListener != null) {
      _local_doneLoadingCallbackListener.doneLoading(_load_error_wrapper);
    } else {
      if (_load_error_wrapper != null) {
        _load_error_wrapper.dispose();
      }
    }
  }

  /**
   * The int status is converted only when a live listener exists; otherwise the event is dropped,
   * and since nothing was wrapped there is nothing to dispose.
   */
  protected void onLoadStatusChanged(int _load_status) {
    CoreLoadStatusChangedCallbackListener _local_loadStatusChangedCallbackListener =
        (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;

    if (_local_loadStatusChangedCallbackListener != null) {
      _local_loadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(_load_status));
    }
  }

  /**
   * Same ownership rule as onDoneLoading: the request wrapper goes to a live listener or is
   * disposed here.
   */
  protected void onRequestRequired(long _request) {
    CoreRequest _request_wrapper = CoreRequest.createFromHandle(_request);
    CoreRequestRequiredCallbackListener _local_requestRequiredCallbackListener =
        (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;

    if (_local_requestRequiredCallbackListener != null) {
      _local_requestRequiredCallbackListener.requestRequired(_request_wrapper);
    } else {
      if (_request_wrapper != null) {
        _request_wrapper.dispose();
      }
    }
  }

  public void retryLoad() {
    CoreOfflineMapSyncTask.nativeRetryLoad(getHandle());
  }

  /**
   * Removes any earlier registration first, so at most one done-loading registration exists at a
   * time. Example: with a listener set, setDoneLoadingCallback(null) destroys the native
   * registration, zeroes its handle, drops the reference and registers nothing new. Only a weak
   * reference is kept, so the caller must hold the listener strongly for it to go on receiving
   * calls.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
      // This wrapper, not the listener, is what native code receives; the listener is reached
      // through the weak reference in onDoneLoading.
      mDoneLoadingCallbackHandle = CoreOfflineMapSyncTask.nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = CoreOfflineMapSyncTask.nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same replace-then-register pattern as setDoneLoadingCallback, for request-required events.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = CoreOfflineMapSyncTask.nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * A null parameters object is passed as handle 0, and the returned native handle is wrapped as a
   * sync job.
   */
  public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters parameters) {
    return CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(CoreOfflineMapSyncTask.nativeSyncOfflineMap(
        getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  /**
   * Covers wrappers that were never disposed. Any exception from teardown is printed rather than
   * thrown, and super.finalize() still runs.
   */
  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncTask.\n" + e.getMessage());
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

  /**
   * compareAndSet lets only the first caller through, so a second dispose() or a later finalize
   * does nothing. Callbacks are removed before the handle is destroyed because each removal passes
   * mHandle to native code, and mHandle is zeroed right after.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();

      if (0 != getHandle()) {
        CoreOfflineMapSyncTask.nativeDestroy(getHandle());
      }

      // After this, getHandle() returns 0.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * With no registration, the handle is 0 and the method does nothing, so it can be called
   * repeatedly.
   */
  private void disposeDoneLoadingCallback() {
    if (0 != mDoneLoadingCallbackHandle) {
      CoreOfflineMapSyncTask.nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (0 != mLoadStatusChangedCallbackHandle) {
      CoreOfflineMapSyncTask.nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(mHandle,
          mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (0 != mRequestRequiredCallbackHandle) {
      CoreOfflineMapSyncTask.nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(mHandle,
          mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long _handle);

  private static native long nativeCheckForUpdatesAsync(long _handle);

  private static native long nativeCreateDefaultOfflineMapSyncParametersAsync(long _handle);

  private static native long nativeCreateWithMap(long _map);

  protected static native void nativeDestroy(long _handle);

  private static native long nativeGetLoadError(long _handle);

  private static native int nativeGetLoadStatus(long _handle);

  private static native long nativeGetMap(long _handle);

  private static native long nativeGetPortalItems(long _handle);

  private static native long nativeGetUpdateCapabilities(long _handle);

  private static native void nativeLoad(long _handle);

  private static native void nativeRetryLoad(long _handle);

  /**
   * Returns the registration handle that the matching destroy method needs later.
   */
  private static native long nativeSetDoneLoadingCallback(long _handle, Object _doneLoadingCallbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(long _handle,
      long _doneLoadingCallbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long _handle, Object _loadStatusChangedCallbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(long _handle,
      long _loadStatusChangedCallbackHandle);

  private static native long nativeSetRequestRequiredCallback(long _handle, Object _requestRequiredCallbackListener);

  private static native void nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(long _handle,
      long _requestRequiredCallbackHandle);

  private static native long nativeSyncOfflineMap(long _handle, long _parameters);

  static {
    // Runs once when the class is initialized, so ArcGISRuntimeEnvironment.initialize() has run
    // before any constructor, factory or native method of this class is reached.
    ArcGISRuntimeEnvironment.initialize();
  }
}
