package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native sync task addressed by mHandle. A handle of 0 means there is no
 * native peer, either because none was adopted or because the task was disposed. Listeners are
 * held only through weak references.
 */
public class CoreGeodatabaseSyncTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {

  /**
   * Returns a CoreGeodatabaseSyncTask object, situated at the specified handle, or a null reference if a CoreGeodatabaseSyncTask
   * does not exist there.
   */
  public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
    CoreGeodatabaseSyncTask result = null;
    // A handle of 0 yields null rather than a wrapper with no native peer.
    if (handle != 0) {
      result = new CoreGeodatabaseSyncTask();
      // The protected constructor never sets mHandle, so this destroy does not run on this path.
      // The adopted handle becomes owned by the wrapper and is destroyed by dispose() or the
      // finalizer.
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Protected constructor. For internal use only. The handle must be set
   * before the object is used.
   */
  protected CoreGeodatabaseSyncTask() {
  }

  /**
   * Constructs a CoreGeodatabaseSyncTask for the feature service with the
   * specified URL.
   */
  public CoreGeodatabaseSyncTask(String URL) {
    setHandle(nativeCreateWithURL(URL));
  }

  /**
   * Returns the handle of the native peer of this CoreGeodatabaseSyncTask object.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * The API key required for authorizing requests on remote resources.
   */
  @Override
  public String getAPIKey() {
    String retVal = null;
    // A null array from native code yields a null key instead of an empty string.
    byte[] byteArray = nativeGetAPIKey(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this branch is not expected to run. It only
        // wraps the checked exception.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null/*userinfo*/, null/*message*/, e);
      }
    }
    return retVal;
  }

  /**
   * The API key required for authorizing requests on remote resources.
   */
  @Override
  public void setAPIKey(String API_key) {
    nativeSetAPIKey(getHandle(), API_key);
  }

  /**
   * The geodatabase URL reference as a string.
   */
  public String getURL() {
    String retVal = null;
    byte[] byteArray = nativeGetURL(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null/*userinfo*/, null/*message*/, e);
      }
    }
    return retVal;
  }

  /**
   * The service information for a feature service.
   */
  public CoreArcGISFeatureServiceInfo getFeatureServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetFeatureServiceInfo(getHandle()));
  }

  /**
   * The error encountered while loading.
   */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  /**
   * The load status.
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  /**
   * Cancels loading for the current request. If the cancelled load is a retry,
   * the state will be LoadStatus.FailedToLoad. Otherwise it will be
   * LoadStatus.NotLoaded and retryLoad must be called to begin loading once
   * again.
   */
  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  /**
   * From a geometry extent, asynchronously creates a
   * GenerateGeodatabaseParameters object with default settings based on that
   * extent.
   */
  public CoreTask createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry extent) {
    // A null extent is passed to native code as handle 0. Every other nullable wrapper argument in
    // this class is handled the same way.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), extent != null ? extent.getHandle() : 0));
  }

  /**
   * From a CoreGeodatabase, asynchronously creates a
   * SyncGeodatabaseParameters object with default settings that can be used to sync
   * the specified geodatabase.
   */
  public CoreTask createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * From a CoreGeodatabase and a sync direction, asynchronously creates a
   * SyncGeodatabaseParameters object with default settings that can be used to sync
   * the specified geodatabase.
   */
  public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase geodatabase, CoreSyncDirection sync_direction) {
    // sync_direction must not be null, because getValue() is called on it directly.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0, sync_direction.getValue()));
  }

  /**
   * From a CoreGeodatabase, asynchronously exports a delta file.
   */
  public static CoreTask exportDeltaAsync(CoreGeodatabase geodatabase, String output_path) {
    // This is static and needs no task handle, only the geodatabase handle. The same holds for
    // importDeltaAsync.
    return CoreTask.createCoreTaskFromHandle(nativeExportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, output_path));
  }

  /**
   * From a CoreGenerateGeodatabaseParameters and file path string, generates a
   * geodatabase.
   */
  public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters parameters, String path_to_geodatabase_file) {
    return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(nativeGenerateGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, path_to_geodatabase_file));
  }

  /**
   * From a CoreGeodatabase, asynchronously imports a delta file, and applies the
   * delta to the geodatabase.
   */
  public static CoreTask importDeltaAsync(CoreGeodatabase geodatabase, String input_path) {
    return CoreTask.createCoreTaskFromHandle(nativeImportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, input_path));
  }

  /**
   * Loads the task and reads parameters from the feature service into
   * properties on the CoreGeodatabaseSyncTask.
   */
  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  /**
   * The error wrapper is built before the listener is looked up. If no live listener exists, it is
   * disposed below. If a listener receives it, this method does not dispose it.
   */
  protected void onDoneLoading(long load_error) {
    // create an 'error' object from the supplied handle
    // this must be disposed after notifying the listener
    CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
    // This is null when no listener was set, when it was removed by dispose, or when the weak
    // reference has been cleared by the garbage collector.
    CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if ( listener != null ) {
      listener.doneLoading(load_error_wrapper);
    }
    else {
      // if load_error_wrapper was created but not used, dispose of it
      // this can occur because the listener is held by a weak reference
      if ( load_error_wrapper != null ) {
        load_error_wrapper.dispose();
      }
    }
  }

  protected void onLoadStatusChanged(int load_status) {
    CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if ( listener != null ) {
      listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
    }
  }

  /**
   * Same pattern as onDoneLoading. The request wrapper is disposed here only when no live listener
   * takes it.
   */
  protected void onRequestRequired(long request) {
    // create a 'request' object from the supplied handle
    // this must be disposed after notifying the listener
    CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if ( listener != null ) {
      listener.requestRequired(request_wrapper);
    }
    else {
      // if request_wrapper was created but not used, dispose of it
      // this can occur because the listener is held by a weak reference
      if ( request_wrapper != null ) {
        request_wrapper.dispose();
      }
    }
  }

  /**
   * With a CoreGeodatabase, asynchronously registers a sync-enabled geodatabase
   * to a feature service.
   */
  public CoreTask registerSyncEnabledGeodatabaseAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * Retries loading after a failed attempt. Instead of using this method, a new
   * instance of GeoDatabaseSyncTask may be created in order to retry loading.
   */
  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }


  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
    // The previous registration of this kind is removed first. Otherwise its native callback
    // handle would be overwritten and never destroyed. Passing null therefore just unregisters.
    disposeDoneLoadingCallback();
    if ( doneLoadingCallbackListener != null ) {
      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
      // Native code is given this task, not the listener, and the listener is kept only weakly. If
      // the caller drops its own reference, the listener can be collected and later notifications
      // are silently skipped.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
    disposeLoadStatusChangedCallback();
    if ( loadStatusChangedCallbackListener != null ) {
      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
    disposeRequestRequiredCallback();
    if ( requestRequiredCallbackListener != null ) {
      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Creates a job that syncs the specified geodatabase using the given parameters.
   */
  public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters parameters, CoreGeodatabase geodatabase) {
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * Syncs without a parameters object, using an explicit direction and rollback flag.
   * sync_direction must not be null.
   */
  public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(CoreSyncDirection sync_direction, boolean rollback_on_failure, CoreGeodatabase geodatabase) {
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabaseWithSyncDirection(getHandle(), sync_direction.getValue(), rollback_on_failure, geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * Asynchronously unregisters a sync-enabled geodatabase from a feature
   * service.
   */
  public CoreTask unregisterGeodatabaseAsync(CoreGeodatabase geodatabase) {
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
  }

  /**
   * From a CoreGUID, asynchronously unregisters a sync-enabled geodatabase from a feature
   * service when the sync id of the sync-enabled geodatabase is known.
   */
  public CoreTask unregisterGeodatabaseWithSyncIdAsync(CoreGUID sync_id) {
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), sync_id != null ? sync_id.getHandle() : 0));
  }

  // ----------------------------------------------------------------
  // protected helper methods and attributes

  @Override
  protected void finalize() throws Throwable {
    // catch all exceptions as exception thrown in finalize will be ignored and may cause
    // unpredictable results
    try {
      // disposeInner is idempotent, so running the finalizer after an explicit dispose() does
      // nothing.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseSyncTask.\n" + e.getMessage());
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
   * The handle of the native peer of this CoreGeodatabaseSyncTask object.
   */
  protected long mHandle;
  /**
   * compareAndSet lets only the first of dispose() or finalize() run the teardown, even if they
   * race. Any later call does nothing, so the native peer is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A value of 0 means no native callback of this kind is registered. The other two callback
   * handle fields follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  // Ensures the native library is loaded.
  static { ArcGISRuntimeEnvironment.initialize(); }

  // ================================================================

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // remove existing JNI listeners
      disposeCallbacks();

      // Callbacks are removed first because each disposeXxxCallback passes mHandle to native code.
      // After setHandle(0) they would receive 0 instead of the task's handle.
      if (getHandle() != 0) nativeDestroy(getHandle());
      // After disposal every method passes handle 0 to native code.
      setHandle(0);
    }
  }

  private void disposeCallbacks() {
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeRequestRequiredCallback();
  }

  private void disposeDoneLoadingCallback() {
    // Guarding on 0 makes repeated disposal, or disposal when nothing was ever registered, skip
    // the native call.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  // ================================================================

  private native static void nativeCancelLoad(long handle);
  private native static long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long extent_handle);
  private native static long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabase_handle);
  private native static long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabase_handle, int sync_direction);
  private native static long nativeCreateWithURL(String url);
  /**
   * This is protected rather than private so the static factory, and subclasses, can release a
   * native peer.
   */
  protected native static void nativeDestroy(long handle);
  private native static long nativeExportDeltaAsync(long geodatabase_handle, String output_path);
  private native static long nativeGenerateGeodatabase(long handle, long parameters_handle, String path_to_geodatabase_file);
  private native static byte[] nativeGetAPIKey(long handle);
  private native static long nativeGetFeatureServiceInfo(long handle);
  private native static long nativeGetLoadError(long handle);
  private native static int nativeGetLoadStatus(long handle);
  private native static byte[] nativeGetURL(long handle);
  private native static long nativeImportDeltaAsync(long geodatabase_handle, String input_path);
  private native static void nativeLoad(long handle);
  private native static long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long geodatabase_handle);
  private native static void nativeRetryLoad(long handle);
  private native static void nativeSetAPIKey(long handle, String api_key);

  private native static long nativeSetDoneLoadingCallback(long handle, Object listener);
  private native static void nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(long handle, long callback_handle);

  private native static long nativeSetLoadStatusChangedCallback(long handle, Object listener);
  private native static void nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(long handle, long callback_handle);

  private native static long nativeSetRequestRequiredCallback(long handle, Object listener);
  private native static void nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(long handle, long callback_handle);

  private native static long nativeSyncGeodatabase(long handle, long parameters_handle, long geodatabase_handle);
  private native static long nativeSyncGeodatabaseWithSyncDirection(long handle, int sync_direction, boolean rollback_on_failure, long geodatabase_handle);
  private native static long nativeUnregisterGeodatabaseAsync(long handle, long geodatabase_handle);
  private native static long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long sync_id_handle);

}
