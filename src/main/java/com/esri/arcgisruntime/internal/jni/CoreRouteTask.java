/*
 * Wraps a native route-solving task behind a long handle and forwards each operation to a static
 * native method, passing that handle first. An instance is built by one of three public
 * constructors (network dataset, geodatabase path plus network name, or service URL), or adopts an
 * existing handle through createCoreRouteTaskFromHandle. Solving, parameter creation, route
 * refresh and route-result creation each return a CoreTask wrapping a native asynchronous
 * operation. Load and request events have listeners held weakly, each paired with a native
 * callback handle. dispose and the finalizer share one teardown that destroys the callbacks first,
 * then the native task.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {

    /**
     * Address of the native task object; zero means no object, which is also the state after
     * disposal.
     */
    protected long mHandle;

    /**
     * Guards teardown so the native destroy runs at most once, even when dispose and finalize both
     * reach it or run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly so registering a listener does not keep it reachable. The paired handle below is
     * nonzero only while the native callback is registered, and the other two listener and handle
     * pairs follow the same scheme.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    static {
        // Runs once when the class is initialized, which happens before any constructor or static
        // method here reaches native code.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Adopts an existing native handle without creating a new native object. A zero handle yields
     * null rather than a wrapper, so callers must check the result.
     */
    public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
        CoreRouteTask result = null;

        if (0 != handle) {
            result = new CoreRouteTask();

            // free any native object the new instance may already hold before taking over the handle
            if (0 != result.mHandle) {
                nativeDestroy(result.mHandle);
            }

            // Update the handle.
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreRouteTask() {
        // Used by createCoreRouteTaskFromHandle.
    }

    public CoreRouteTask(CoreTransportationNetworkDataset dataset) {
        // A null dataset is passed to native code as handle 0.
        setHandle(nativeCreateWithDataset((null != dataset) ? dataset.getHandle() : 0));
    }

    public CoreRouteTask(String path_to_database, String network_name) {
        setHandle(nativeCreateWithGeodatabase(path_to_database, network_name));
    }

    public CoreRouteTask(String URL) {
        setHandle(nativeCreateWithURL(URL));
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAPIKey() {
        String retVal = null;

        // The native side returns the key as UTF-8 bytes, and a null array yields a null result.
        byte[] byteArray = nativeGetAPIKey(getHandle());
        if (null != byteArray) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The checked UnsupportedEncodingException is rethrown as the runtime's unchecked
                // exception, so callers need not declare it.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setAPIKey(String API_key) {
        nativeSetAPIKey(getHandle(), API_key);
    }

    public String getURL() {
        String retVal = null;

        // Decoded the same way as getAPIKey: null bytes give null, otherwise the bytes are read as
        // UTF-8.
        byte[] byteArray = nativeGetURL(getHandle());
        if (null != byteArray) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        // The native int is mapped to the enum through CoreLoadStatus.fromValue.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    public CoreTask createDefaultParametersAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
    }

    public CoreTask createParametersAsync(CoreFeatureCollection collection) {
        // A null collection becomes handle 0, and the returned CoreTask wraps the native
        // asynchronous operation.
        return CoreTask.createCoreTaskFromHandle(nativeCreateParametersAsync(getHandle(), (null != collection) ? collection.getHandle() : 0));
    }

    public CoreTask createParametersWithPortalItemAsync(CorePortalItem portal_item) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateParametersWithPortalItemAsync(getHandle(), (null != portal_item) ? portal_item.getHandle() : 0));
    }

    /**
     * Static, so it builds a route result from a portal item without any route task, and no task
     * handle is passed.
     */
    public static CoreTask createRouteResultAsync(CorePortalItem portal_item) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultAsync((null != portal_item) ? portal_item.getHandle() : 0));
    }

    public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection collection) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultWithFeatureCollectionAsync((null != collection) ? collection.getHandle() : 0));
    }

    public CoreRouteTaskInfo getRouteTaskInfo() {
        return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(nativeGetRouteTaskInfo(getHandle()));
    }

    public void load() {
        nativeLoad(getHandle());
    }

    protected void onDoneLoading(long load_error) {
        // The error handle is wrapped before the listener check so it is released in either
        // branch. It goes to a live listener, or is disposed here when no listener was set or the
        // listener has been garbage collected.
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        final CoreDoneLoadingCallbackListener listener = (null != mDoneLoadingCallbackListener) ? mDoneLoadingCallbackListener.get() : null;
        if (null != listener) {
            listener.doneLoading(load_error_wrapper);
        } else {
            if (null != load_error_wrapper) {
                load_error_wrapper.dispose();
            }
        }
    }

    protected void onLoadStatusChanged(int load_status) {
        // With no reachable listener the status change is dropped, and nothing needs releasing
        // because the status is a plain int.
        final CoreLoadStatusChangedCallbackListener listener = (null != mLoadStatusChangedCallbackListener) ? mLoadStatusChangedCallbackListener.get() : null;
        if (null != listener) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    protected void onRequestRequired(long request) {
        // Same ownership rule as onDoneLoading: the request wrapper goes to a reachable listener,
        // otherwise it is disposed here.
        final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        final CoreRequestRequiredCallbackListener listener = (null != mRequestRequiredCallbackListener) ? mRequestRequiredCallbackListener.get() : null;
        if (null != listener) {
            listener.requestRequired(request_wrapper);
        } else {
            if (null != request_wrapper) {
                request_wrapper.dispose();
            }
        }
    }

    public CoreTask refreshRouteAsync(CoreRouteResult route_result, int route_index, CoreTravelMode travel_mode, int remaining_destination_count, CoreLocation location_on_route, CoreDateTime date_time) {
        // Each null object argument becomes handle 0, while route_index and
        // remaining_destination_count pass through unchanged.
        return CoreTask.createCoreTaskFromHandle(nativeRefreshRouteAsync(getHandle(), (null != route_result) ? route_result.getHandle() : 0, route_index, (null != travel_mode) ? travel_mode.getHandle() : 0, remaining_destination_count, (null != location_on_route) ? location_on_route.getHandle() : 0, (null != date_time) ? date_time.getHandle() : 0));
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Clearing any earlier registration first keeps at most one native done-loading callback
        // per task. Passing null only unregisters.
        disposeDoneLoadingCallback();
        if (null != doneLoadingCallbackListener) {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            // The native registration receives this task rather than the listener itself, and the
            // returned handle is kept so the callback can be destroyed later.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Same replace-then-register sequence as setDoneLoadingCallback, so a null listener only
        // unregisters.
        disposeLoadStatusChangedCallback();
        if (null != loadStatusChangedCallbackListener) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Same replace-then-register sequence as setDoneLoadingCallback, so a null listener only
        // unregisters.
        disposeRequestRequiredCallback();
        if (null != requestRequiredCallbackListener) {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    public void setResourceProvider(CoreResourceProvider resource_provider) {
        // A null provider is passed as handle 0.
        nativeSetResourceProvider(getHandle(), (null != resource_provider) ? resource_provider.getHandle() : 0);
    }

    public CoreTask solveRouteAsync(CoreRouteParameters route_parameters) {
        // Null parameters are passed as handle 0, and the result wraps the native solve operation.
        return CoreTask.createCoreTaskFromHandle(nativeSolveRouteAsync(getHandle(), (null != route_parameters) ? route_parameters.getHandle() : 0));
    }

    @Override
    protected void finalize() throws Throwable {
        // Teardown exceptions are printed rather than thrown so finalization is not interrupted,
        // and super.finalize runs in the finally block either way.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTask.\n" + e.getMessage());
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
        // compareAndSet lets only the first caller through, so later dispose or finalize calls do
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are destroyed first because their destroy calls take mHandle, which must
            // still hold the task's handle.
            disposeCallbacks();
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report no native object once disposed.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // A zero callback handle means nothing is registered, so repeat calls or calls before any
        // registration do nothing. The listener reference is dropped together with the handle.
        if (0 != mDoneLoadingCallbackHandle) {
            nativeDestroyRouteTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (0 != mLoadStatusChangedCallbackHandle) {
            nativeDestroyRouteTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (0 != mRequestRequiredCallbackHandle) {
            nativeDestroyRouteTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);

	private static native long nativeCreateDefaultParametersAsync(long handle);

	private static native long nativeCreateParametersAsync(long handle, long collection_handle);

	private static native long nativeCreateParametersWithPortalItemAsync(long handle, long portal_item_handle);

	private static native long nativeCreateRouteResultAsync(long portal_item_handle);

	private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long collection_handle);

	private static native long nativeCreateWithDataset(long dataset_handle);

	private static native long nativeCreateWithGeodatabase(String path_to_database, String network_name);

	private static native long nativeCreateWithURL(String url);

    /**
     * The one protected native method, used by the factory and by teardown to release the native
     * task.
     */
    protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetRouteTaskInfo(long handle);

	private static native long nativeGetTransportationNetworkDataset(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native void nativeLoad(long handle);

	private static native long nativeRefreshRouteAsync(long handle, long route_result_handle, int route_index, long travel_mode_handle, int remaining_destination_count, long location_on_route_handle, long date_time_handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetAPIKey(long handle, String api_key);

	/**
	 * Returns the native callback handle stored in mDoneLoadingCallbackHandle, and the listener
	 * argument is this task.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyRouteTaskDoneLoadingCallback(long handle, long callback_handle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyRouteTaskLoadStatusChangedCallback(long handle, long callback_handle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyRouteTaskRequestRequiredCallback(long handle, long callback_handle);

	private static native void nativeSetResourceProvider(long handle, long resource_provider_handle);

	private static native long nativeSolveRouteAsync(long handle, long route_parameters_handle);

}
