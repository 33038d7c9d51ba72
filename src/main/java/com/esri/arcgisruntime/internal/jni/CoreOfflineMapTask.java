/*
 * Wraps a native offline-map task, held as a long handle, that is built from either an online map
 * or a portal item. Its methods forward the handle to static native methods and wrap returned
 * handles as tasks, jobs, maps, portal items or errors. Object arguments that are null are sent as
 * handle 0, while directory paths are passed as Java strings. Four kinds of callback are
 * registered by passing this wrapper to native code and keeping the caller's listener only through
 * a weak reference; the on* methods turn raw callback arguments into wrappers for that listener.
 * dispose() or finalization removes every registration, then destroys the handle, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapTask
    implements CoreLoadable {
  /**
   * Ensures the teardown in disposeInner happens at most once, whichever of dispose() or the
   * finalizer gets there first.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native handle owned by this wrapper; 0 when unset or already destroyed, and then every
   * forwarding call passes 0 to native code.
   */
  protected long mHandle;

  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Registration handle for the ensure-online-map-has-request-handler callback, 0 when
   * unregistered; like the other three handle/listener pairs, it is reset together with its weak
   * listener.
   */
  private long mEnsureOnlineMapHasRequestHandlerCallbackHandle;
  private WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener> mEnsureOnlineMapHasRequestHandlerCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  /**
   * Returns null for handle 0. Otherwise the new wrapper takes ownership of the handle, so
   * disposing it destroys the native task.
   */
  public static CoreOfflineMapTask createCoreOfflineMapTaskFromHandle(long handle) {
    CoreOfflineMapTask instance = null;

    if (0 != handle) {
      instance = new CoreOfflineMapTask();

      // Dispose any handle the new instance already holds.
      if (0 != instance.mHandle) {
        instance.nativeDestroy(instance.mHandle);
      }

      instance.setHandle(handle);
    }

    return instance;
  }

  /**
   * Creates a wrapper with mHandle still 0, for the factory to fill in.
   */
  protected CoreOfflineMapTask() {
  }

  /**
   * A null map becomes handle 0 for native creation.
   */
  public CoreOfflineMapTask(CoreMap online_map) {
    setHandle(CoreOfflineMapTask.nativeCreateWithOnlineMap((online_map != null) ? online_map.getHandle() : 0));
  }

  /**
   * A second way to build the task, from a portal item; a null item is likewise sent as handle 0.
   */
  public CoreOfflineMapTask(CorePortalItem portal_item) {
    setHandle(CoreOfflineMapTask.nativeCreateWithPortalItem((portal_item != null) ? portal_item.getHandle() : 0));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(CoreOfflineMapTask.nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(CoreOfflineMapTask.nativeGetLoadStatus(getHandle()));
  }

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(CoreOfflineMapTask.nativeGetOnlineMap(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(CoreOfflineMapTask.nativeGetPortalItem(getHandle()));
  }

  public void cancelLoad() {
    CoreOfflineMapTask.nativeCancelLoad(getHandle());
  }

  /**
   * Asynchronous creators such as this one return the native task handle wrapped as a CoreTask; a
   * null map area is sent as handle 0.
   */
  public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea preplanned_map_area) {
    return CoreTask.createCoreTaskFromHandle(
        CoreOfflineMapTask.nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(),
            (preplanned_map_area != null) ? preplanned_map_area.getHandle() : 0));
  }

  public CoreTask createDefaultGenerateOfflineMapParametersAsync(CoreGeometry area_of_interest) {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapTask.nativeCreateDefaultGenerateOfflineMapParametersAsync(
        getHandle(), (area_of_interest != null) ? area_of_interest.getHandle() : 0));
  }

  /**
   * The scale values are passed to native code unchanged as doubles, with no range check on the
   * Java side.
   */
  public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
      CoreGeometry area_of_interest, double min_scale, double max_scale) {
    return CoreTask.createCoreTaskFromHandle(
        CoreOfflineMapTask.nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
            getHandle(), (area_of_interest != null) ? area_of_interest.getHandle() : 0, min_scale, max_scale));
  }

  /**
   * Takes existing generate parameters and asks native code for an overrides object, returned
   * through a CoreTask; the result fits the overrides argument of
   * generateOfflineMapWithParametersDownloadDirectoryParameterOverrides.
   */
  public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters parameters) {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapTask.nativeCreateGenerateOfflineMapParameterOverridesAsync(
        getHandle(), (parameters != null) ? parameters.getHandle() : 0));
  }

  /**
   * The directory path is passed as a Java string, with no null check here, unlike parameters,
   * which becomes handle 0 when null.
   */
  public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(
      CoreDownloadPreplannedOfflineMapParameters parameters, String download_directory_path) {
    return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(
        CoreOfflineMapTask.nativeDownloadPreplannedOfflineMapWithParameters(getHandle(),
            (parameters != null) ? parameters.getHandle() : 0, download_directory_path));
  }

  public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters parameters,
      String download_directory_path) {
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(
        CoreOfflineMapTask.nativeGenerateOfflineMap(getHandle(), (parameters != null) ? parameters.getHandle() : 0,
            download_directory_path));
  }

  /**
   * Same as generateOfflineMap but with an overrides object as well; null parameters or overrides
   * each become handle 0.
   */
  public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
      CoreGenerateOfflineMapParameters parameters, String download_directory_path,
      CoreGenerateOfflineMapParameterOverrides overrides) {
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(
        CoreOfflineMapTask.nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(),
            (parameters != null) ? parameters.getHandle() : 0, download_directory_path,
            (overrides != null) ? overrides.getHandle() : 0));
  }

  /**
   * Returns a task for the capabilities that native code derives from the given generate
   * parameters.
   */
  public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters parameters) {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapTask.nativeGetOfflineMapCapabilitiesAsync(getHandle(),
        (parameters != null) ? parameters.getHandle() : 0));
  }

  public CoreTask getPreplannedMapAreasAsync() {
    return CoreTask.createCoreTaskFromHandle(CoreOfflineMapTask.nativeGetPreplannedMapAreasAsync(getHandle()));
  }

  public void load() {
    CoreOfflineMapTask.nativeLoad(getHandle());
  }

  /**
   * Wraps the error handle and passes it to a live listener, which then holds it. With no
   * listener, or a weak reference already cleared, the wrapper is disposed here so the native
   * error is still released.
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
   * Carries no arguments, so nothing is wrapped or disposed; if the listener is gone the event is
   * simply dropped.
   */
  protected void onEnsureOnlineMapHasRequestHandler() {
    CoreEnsureOnlineMapHasRequestHandlerCallbackListener _local_ensureOnlineMapHasRequestHandlerCallbackListener =
        (mEnsureOnlineMapHasRequestHandlerCallbackListener != null) ? mEnsureOnlineMapHasRequestHandlerCallbackListener
            .get() : null;

    if (_local_ensureOnlineMapHasRequestHandlerCallbackListener != null) {
      _local_ensureOnlineMapHasRequestHandlerCallbackListener.ensureOnlineMapHasRequestHandler();
    }
  }

  /**
   * The int status is mapped with fromValue only when a live listener is present.
   */
  protected void onLoadStatusChanged(int _load_status) {
    CoreLoadStatusChangedCallbackListener _local_loadStatusChangedCallbackListener =
        (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;

    if (_local_loadStatusChangedCallbackListener != null) {
      _local_loadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(_load_status));
    }
  }

  /**
   * A live listener receives the request wrapper; otherwise it is disposed here, as in
   * onDoneLoading.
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
    CoreOfflineMapTask.nativeRetryLoad(getHandle());
  }

  /**
   * Tears down any existing registration before adding a new one, so at most one exists per kind.
   * Passing null only clears: with a listener already set, the old native registration is
   * destroyed, its handle becomes 0, the reference is dropped, and nothing new is registered.
   */
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    disposeDoneLoadingCallback();

    if (doneLoadingCallbackListener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
      // Native code gets this wrapper, not the listener; because only a weak reference is stored,
      // the caller must keep the listener reachable or its events stop arriving.
      mDoneLoadingCallbackHandle = CoreOfflineMapTask.nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Follows the same replace-then-register steps as setDoneLoadingCallback.
   */
  public void setEnsureOnlineMapHasRequestHandlerCallback(
      CoreEnsureOnlineMapHasRequestHandlerCallbackListener ensureOnlineMapHasRequestHandlerCallbackListener) {
    disposeEnsureOnlineMapHasRequestHandlerCallback();

    if (ensureOnlineMapHasRequestHandlerCallbackListener != null) {
      mEnsureOnlineMapHasRequestHandlerCallbackListener =
          new WeakReference<>(ensureOnlineMapHasRequestHandlerCallbackListener);
      mEnsureOnlineMapHasRequestHandlerCallbackHandle =
          CoreOfflineMapTask.nativeSetEnsureOnlineMapHasRequestHandlerCallback(mHandle, this);
    }
  }

  /**
   * Same pattern for load status events.
   */
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();

    if (loadStatusChangedCallbackListener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = CoreOfflineMapTask.nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Same pattern for request-required events.
   */
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();

    if (requestRequiredCallbackListener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = CoreOfflineMapTask.nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Covers wrappers that were never explicitly disposed. Teardown exceptions are printed to
   * standard error instead of propagating, and super.finalize() runs regardless.
   */
  @Override protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapTask.\n" + e.getMessage());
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
   * Only the caller whose compareAndSet succeeds runs the teardown. The callbacks are removed
   * first because each removal passes mHandle to native code, and mHandle is set to 0 at the end.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();

      // A wrapper whose handle is already 0 skips the native destroy but is still marked disposed.
      if (0 != getHandle()) {
        CoreOfflineMapTask.nativeDestroy(getHandle());
      }

      setHandle(0);
    }
  }

  /**
   * Removes all four registrations; each one is skipped when its handle is already 0.
   */
  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeEnsureOnlineMapHasRequestHandlerCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  /**
   * Resetting the handle to 0 makes a second call a no-op, so this can run from both the setter
   * and disposeCallbacks.
   */
  private void disposeDoneLoadingCallback() {
    if (0 != mDoneLoadingCallbackHandle) {
      CoreOfflineMapTask.nativeDestroyOfflineMapTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  /**
   * Removal passes both the task handle and the registration handle, so it must run while mHandle
   * is still valid.
   */
  private void disposeEnsureOnlineMapHasRequestHandlerCallback() {
    if (0 != mEnsureOnlineMapHasRequestHandlerCallbackHandle) {
      CoreOfflineMapTask.nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(mHandle,
          mEnsureOnlineMapHasRequestHandlerCallbackHandle);
      mEnsureOnlineMapHasRequestHandlerCallbackHandle = 0;
      mEnsureOnlineMapHasRequestHandlerCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (0 != mLoadStatusChangedCallbackHandle) {
      CoreOfflineMapTask.nativeDestroyOfflineMapTaskLoadStatusChangedCallback(mHandle,
          mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (0 != mRequestRequiredCallbackHandle) {
      CoreOfflineMapTask.nativeDestroyOfflineMapTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native void nativeCancelLoad(long _handle);

  private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long _handle,
      long _preplannedMapArea);

  private static native long nativeCreateDefaultGenerateOfflineMapParametersAsync(long _handle, long _areaOfInterest);

  private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
      long _handle, long _areaOfInterest, double _min_scale, double _max_scale);

  private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long _handle, long _parameters);

  /**
   * Returns the new native task handle, which the constructor stores through setHandle.
   */
  private static native long nativeCreateWithOnlineMap(long _online_map);

  private static native long nativeCreateWithPortalItem(long _portal_item);

  protected static native void nativeDestroy(long _handle);

  private static native long nativeDownloadPreplannedOfflineMapWithParameters(long _handle, long _parameters,
      String _download_directory_path);

  private static native long nativeGenerateOfflineMap(long _handle, long _parameters, String _download_directory_path);

  private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long _handle,
      long _parameters, String _download_directory_path, long _overrides);

  private static native long nativeGetLoadError(long _handle);

  private static native int nativeGetLoadStatus(long _handle);

  private static native long nativeGetOfflineMapCapabilitiesAsync(long _handle, long _generate_offline_map_parameters);

  private static native long nativeGetOnlineMap(long _handle);

  private static native long nativeGetPortalItem(long _handle);

  private static native long nativeGetPreplannedMapAreasAsync(long _handle);

  private static native void nativeLoad(long _handle);

  private static native void nativeRetryLoad(long _handle);

  /**
   * Returns the registration handle that is later passed to
   * nativeDestroyOfflineMapTaskDoneLoadingCallback.
   */
  private static native long nativeSetDoneLoadingCallback(long _handle, Object _doneLoadingCallbackListener);

  private static native void nativeDestroyOfflineMapTaskDoneLoadingCallback(long _handle,
      long _doneLoadingCallbackHandle);

  /**
   * The Object argument receives this wrapper, as in the other registration methods.
   */
  private static native long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long _handle,
      Object _ensureOnlineMapHasRequestHandlerCallbackListener);

  private static native void nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(long _handle,
      long _ensureOnlineMapHasRequestHandlerCallbackHandle);

  private static native long nativeSetLoadStatusChangedCallback(long _handle, Object _loadStatusChangedCallbackListener);

  private static native void nativeDestroyOfflineMapTaskLoadStatusChangedCallback(long _handle,
      long _loadStatusChangedCallbackHandle);

  private static native long nativeSetRequestRequiredCallback(long _handle, Object _requestRequiredCallbackListener);

  private static native void nativeDestroyOfflineMapTaskRequestRequiredCallback(long _handle,
      long _requestRequiredCallbackHandle);

  static {
    // Runs once when the class is initialized, so the runtime environment is set up before any
    // constructor, factory or native method of this class is used.
    ArcGISRuntimeEnvironment.initialize();
  }
}
