/*
 * Wraps a native closest-facility task that can be built from a transportation network dataset,
 * from a geodatabase path with a network name, or from a URL. It exposes loading, the API key, the
 * resource provider, default-parameter creation and solving, and both asynchronous operations
 * return CoreTask wrappers. Three optional listeners, for done loading, load status changed and
 * request required, are held through weak references. Each registration passes this object to
 * native code and keeps the callback handle it returns. Disposal removes every callback
 * registration while the task handle is still valid, then destroys the native task once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {

	/**
	 * Native task address. The callback registration and removal calls read it directly, and it
	 * stays 0 after disposal.
	 */
	protected long mHandle;
	/**
	 * Lets dispose and finalize release the native task and its callbacks at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// create an object from a handle
	public static CoreClosestFacilityTask createCoreClosestFacilityTaskFromHandle(
	  long handle
	) {
	  CoreClosestFacilityTask result = null;

	  // A zero handle yields null, so callers must check the result.
	  if (handle != 0L) {
	    result = new CoreClosestFacilityTask();
	    if (result.mHandle != 0)
	      nativeDestroy(result.mHandle);
	    result.setHandle(handle);
	  }

	  return result;
	}

	// native constructor
	protected CoreClosestFacilityTask() {}

	static {
	  // Runs before any constructor or factory call, so native creation always happens after the
	  // runtime is initialized.
	  ArcGISRuntimeEnvironment.initialize();
	}

	public CoreClosestFacilityTask(
	  CoreTransportationNetworkDataset dataset
	) {
	  // A null dataset is passed as handle 0, and whatever native code returns becomes this
	  // wrapper's handle.
	  setHandle(nativeCreateWithDataset(dataset != null ? dataset.getHandle() : 0L));
	}

	private static native long nativeCreateWithDataset(
	  long dataset_handle
	);

	public CoreClosestFacilityTask(
	  String path_to_database,
	  String network_name
	) {
	  // The database path and network name go to native code as Java strings, and the returned
	  // handle is stored.
	  setHandle(nativeCreateWithGeodatabase(path_to_database, network_name));
	}

	private static native long nativeCreateWithGeodatabase(
	  String path_to_database,
	  String network_name
	);

	public CoreClosestFacilityTask(
	  String URL
	) {
	  setHandle(nativeCreateWithURL(URL));
	}

	private static native long nativeCreateWithURL(
	  String URL
	);

	public long getHandle() { return mHandle; }

	public String getAPIKey(
	) {
	  String retVal = null;

	  // A null array gives a null key; otherwise the bytes are decoded as UTF-8. getURL below
	  // works the same way.
	  byte[] byteArray = nativeGetAPIKey(getHandle());
	  if (byteArray != null) {
	    try {
	      // Every JVM supports UTF-8, so this catch exists only for the checked exception that the
	      // constructor declares.
	      retVal = new String(byteArray, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	    }
	  }

	  return retVal;
	}

	private static native byte[] nativeGetAPIKey(
	  long handle
	);

	public void setAPIKey(
	  String API_key
	) {
	  nativeSetAPIKey(
	    getHandle(),
	    API_key
	  );
	}

	private static native void nativeSetAPIKey(
	  long handle,
	  String API_key
	);

	public String getURL(
	) {
	  String retVal = null;

	  byte[] byteArray = nativeGetURL(getHandle());
	  if (byteArray != null) {
	    try {
	      retVal = new String(byteArray, "UTF-8");
	    } catch (UnsupportedEncodingException e) {
	      throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	    }
	  }

	  return retVal;
	}

	private static native byte[] nativeGetURL(
	  long handle
	);

	public CoreClosestFacilityTaskInfo getClosestFacilityTaskInfo(
	) {
	  return CoreClosestFacilityTaskInfo.createCoreClosestFacilityTaskInfoFromHandle(
	    nativeGetClosestFacilityTaskInfo(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetClosestFacilityTaskInfo(
	  long handle
	);

	public CoreError getLoadError(
	) {
	  return CoreError.createCoreErrorFromHandle(
	    nativeGetLoadError(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetLoadError(
	  long handle
	);

	/**
	 * The native integer status is mapped to an enum by CoreLoadStatus.fromValue.
	 */
	public CoreLoadStatus getLoadStatus(
	) {
	  return CoreLoadStatus.fromValue(
	    nativeGetLoadStatus(
	      getHandle()
	    )
	  );
	}

	private static native int nativeGetLoadStatus(
	  long handle
	);

	public CoreTransportationNetworkDataset getTransportationNetworkDataset(
	) {
	  return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(
	    nativeGetTransportationNetworkDataset(
	      getHandle()
	    )
	  );
	}

	private static native long nativeGetTransportationNetworkDataset(
	  long handle
	);

	public void cancelLoad(
	) {
	  nativeCancelLoad(
	    getHandle()
	  );
	}

	private static native void nativeCancelLoad(
	  long handle
	);

	/**
	 * Returns a CoreTask for the pending work, not the parameters themselves.
	 */
	public CoreTask createDefaultParametersAsync(
	) {
	  return CoreTask.createCoreTaskFromHandle(
	    nativeCreateDefaultParametersAsync(
	      getHandle()
	    )
	  );
	}

	private static native long nativeCreateDefaultParametersAsync(
	  long handle
	);

	public void load(
	) {
	  nativeLoad(
	    getHandle()
	  );
	}

	private static native void nativeLoad(
	  long handle
	);

	protected void onDoneLoading(
	  long load_error
	) {
	  // The wrapper is made before the listener lookup, so it can be disposed when no listener
	  // takes it.
	  CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error); // the load_error may be null
	  // The weak reference may already be cleared by garbage collection, and the event is then
	  // handled as if no listener were set.
	  CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
	  if (listener != null)
	    listener.doneLoading(load_error_wrapper);
	  else {
	    // With no listener, the error wrapper is disposed here rather than left for its finalizer.
	    if (load_error_wrapper != null)
	      load_error_wrapper.dispose();
	  }
	}

	protected void onLoadStatusChanged(
	  int load_status
	) {
	  // The status integer is converted to an enum only when a listener is present; otherwise the
	  // event is dropped.
	  CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
	  if (listener != null)
	    listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
	}

	protected void onRequestRequired(
	  long request
	) {
	  // The request wrapper follows the same rule as the load error: the listener receives it, or
	  // it is disposed here.
	  CoreRequest request_wrapper = CoreRequest.createFromHandle(request); // the request may be null
	  CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
	  if (listener != null)
	    listener.requestRequired(request_wrapper);
	  else {
	    if (request_wrapper != null)
	      request_wrapper.dispose();
	  }
	}

	public void retryLoad(
	) {
	  nativeRetryLoad(
	    getHandle()
	  );
	}

	private static native void nativeRetryLoad(
	  long handle
	);

	/**
	 * Held weakly, so callers must keep their own strong reference or done-loading events stop
	 * once the listener is collected.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Callback handle returned by native registration. 0 means no done-loading callback is
	 * registered.
	 */
	private long mDoneLoadingCallbackHandle;
	public void setDoneLoadingCallback(
	  CoreDoneLoadingCallbackListener doneLoadingCallbackListener
	) {
	  // Any existing registration is removed first, so at most one done-loading callback exists.
	  // Passing null only clears it.
	  disposeDoneLoadingCallback();
	  if (doneLoadingCallbackListener != null) {
	    mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
	    // Native code receives this task object, not the listener. mHandle is read directly, so
	    // registering after dispose passes 0.
	    mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
	  }
	}

	private static native long nativeSetDoneLoadingCallback(
	  long handle,
	  Object listener
	);

	private static native void nativeDestroyClosestFacilityTaskDoneLoadingCallback(
	  long handle,
	  long callback_handle
	);

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	public void setLoadStatusChangedCallback(
	  CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener
	) {
	  // Replacement follows the same order as the done-loading callback: remove the old
	  // registration, then register again if the listener is non-null.
	  disposeLoadStatusChangedCallback();
	  if (loadStatusChangedCallbackListener != null) {
	    mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
	    mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
	  }
	}

	private static native long nativeSetLoadStatusChangedCallback(
	  long handle,
	  Object listener
	);

	private static native void nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(
	  long handle,
	  long callback_handle
	);

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	public void setRequestRequiredCallback(
	  CoreRequestRequiredCallbackListener requestRequiredCallbackListener
	) {
	  // Same replace-then-register order. The listener is kept weakly, so an unreferenced listener
	  // later leaves requests to be disposed in onRequestRequired.
	  disposeRequestRequiredCallback();
	  if (requestRequiredCallbackListener != null) {
	    mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
	    mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
	  }
	}

	private static native long nativeSetRequestRequiredCallback(
	  long handle,
	  Object listener
	);

	private static native void nativeDestroyClosestFacilityTaskRequestRequiredCallback(
	  long handle,
	  long callback_handle
	);

	public void setResourceProvider(
	  CoreResourceProvider resource_provider
	) {
	  // A null provider is passed as handle 0.
	  nativeSetResourceProvider(
	    getHandle(),
	    resource_provider != null ? resource_provider.getHandle() : 0L
	  );
	}

	private static native void nativeSetResourceProvider(
	  long handle,
	  long resource_provider_handle
	);

	public CoreTask solveClosestFacilityAsync(
	  CoreClosestFacilityParameters closest_facility_parameters
	) {
	  // Null parameters are sent as handle 0, and the returned native task handle is wrapped as a
	  // CoreTask.
	  return CoreTask.createCoreTaskFromHandle(
	    nativeSolveClosestFacilityAsync(
	      getHandle(),
	      closest_facility_parameters != null ? closest_facility_parameters.getHandle() : 0L
	    )
	  );
	}

	private static native long nativeSolveClosestFacilityAsync(
	  long handle,
	  long closest_facility_parameters_handle
	);

	protected static native void nativeDestroy(
	  long handle
	);

	@SuppressWarnings("deprecation")
	@Override
	protected void finalize(
	) throws Throwable {
	  // Errors during disposal are printed, not propagated, and super.finalize runs in the finally
	  // block.
	  try {
	    disposeInner();
	  } catch (Exception e) {
	    System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityTask.\n" + e.getMessage());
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
	    // Callbacks are removed before nativeDestroy because each removal passes mHandle, which
	    // setHandle below would turn into 0.
	    disposeCallbacks();
	    if (getHandle() != 0L)
	      nativeDestroy(getHandle());
	    setHandle(0L);
	  }
	}

	private void disposeCallbacks() {
	  disposeDoneLoadingCallback();
	  disposeLoadStatusChangedCallback();
	  disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
	  // A zero callback handle means nothing is registered, so repeated disposal and first-time
	  // registration make no native removal call.
	  if (mDoneLoadingCallbackHandle != 0) {
	    nativeDestroyClosestFacilityTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
	    mDoneLoadingCallbackHandle = 0L;
	    // The weak listener reference is dropped together with the registration, so the
	    // on-callbacks then see no listener.
	    mDoneLoadingCallbackListener = null;
	  }
	}

	private void disposeLoadStatusChangedCallback() {
	  if (mLoadStatusChangedCallbackHandle != 0) {
	    nativeDestroyClosestFacilityTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
	    mLoadStatusChangedCallbackHandle = 0L;
	    mLoadStatusChangedCallbackListener = null;
	  }
	}

	private void disposeRequestRequiredCallback() {
	  if (mRequestRequiredCallbackHandle != 0) {
	    nativeDestroyClosestFacilityTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
	    mRequestRequiredCallbackHandle = 0L;
	    mRequestRequiredCallbackListener = null;
	  }
	}

}
