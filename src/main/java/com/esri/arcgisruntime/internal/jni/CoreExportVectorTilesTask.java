/*
 * Wraps a native export-vector-tiles task object that is identified by a long handle, and forwards
 * each property read, load call and export request to a static native method that takes that
 * handle. Instances come either from the public constructors, which ask native code for a new
 * handle from a portal item or a URL, or from the static factory, which adopts an existing handle.
 * Load and request events are registered by passing this object to native setter methods. The on*
 * methods then pass events to weakly held listeners, or dispose the wrapped argument when no
 * listener is alive. dispose or finalize unregisters the callbacks before destroying the handle,
 * and an atomic flag lets that teardown run only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {
    
    /**
     * Adopts an existing native handle without creating a new native object; a zero handle yields
     * null rather than an empty wrapper. The protected no-argument constructor leaves mHandle at
     * 0, so the nativeDestroy branch does not run here; it only matters if that constructor ever
     * assigns a handle before the adopted one replaces it.
     */
    public static CoreExportVectorTilesTask createCoreExportVectorTilesTaskFromHandle(long cppobjAsLong) {
        CoreExportVectorTilesTask retVal = null;

        if (cppobjAsLong != 0) {
            retVal = new CoreExportVectorTilesTask();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            
            retVal.setHandle(cppobjAsLong);
        }

        return retVal;
    }

    protected CoreExportVectorTilesTask() {

    }

    /**
     * Runs disposeInner as a fallback when dispose was never called. Exceptions are printed to
     * standard error instead of being thrown, so super.finalize still runs. After an explicit
     * dispose, the mDisposed flag makes this a no-op.
     */
    @Override
    protected void finalize() throws  Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * A null portal item is passed to native code as handle 0.
     */
    public CoreExportVectorTilesTask(CorePortalItem portal_item) {
        final long portal_item_handle = (portal_item != null) ? portal_item.getHandle() : 0;
        setHandle(nativeCreateWithPortalItem(portal_item_handle));
    }

    public CoreExportVectorTilesTask(String URL) {
        setHandle(nativeCreateWithURL(URL));
    }

    /**
     * Zero means there is no native object: either none was adopted, or disposeInner has already
     * destroyed it.
     */
    protected long mHandle;
    public long getHandle() {
        return mHandle;
    }
   

    /**
     * Flipped from false to true exactly once by compareAndSet in disposeInner, so a dispose
     * racing with finalize cannot destroy the same handle twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Native code returns the key as UTF-8 bytes, and a null array gives a null result. UTF-8 is a
     * charset every Java platform must support, so the wrapping ArcGISRuntimeException branch is
     * not expected to run.
     */
    public String getAPIKey() {
        String retVal = null;

        byte[] byteArray = nativeGetAPIKey(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public void setAPIKey(String API_key) {
        nativeSetAPIKey(getHandle(), API_key);
    }
    
    private static native byte[] nativeGetAPIKey(long handle);
    private static native void nativeSetAPIKey(long handle, String API_key);
    /**
     * Decodes the native UTF-8 bytes the same way as getAPIKey, returning null when no bytes come
     * back.
     */
    public String getURL() {
        String retVal = null;

        byte[] byteArray = nativeGetURL(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    
    private static native byte[] nativeGetURL(long handle);
    public boolean getHasStyleResources() {
        final boolean retVal =     nativeGetHasStyleResources(getHandle());
        return retVal;
    }

    
    private static native boolean nativeGetHasStyleResources(long handle);
    public CoreError getLoadError() {
        CoreError retVal = null;

        retVal = CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
        return retVal;
    }

    
    private static native long nativeGetLoadError(long handle);
    /**
     * Native code reports the status as an int, which CoreLoadStatus.fromValue converts to the
     * enum.
     */
    public CoreLoadStatus getLoadStatus() {
        CoreLoadStatus retVal = null;

        final int retValAsInt =     nativeGetLoadStatus(getHandle());
        retVal = CoreLoadStatus.fromValue(retValAsInt);
        return retVal;
    }

    
    private static native int nativeGetLoadStatus(long handle);
    public CorePortalItem getPortalItem() {
        CorePortalItem retVal = null;

        retVal = CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
        return retVal;
    }

    
    private static native long nativeGetPortalItem(long handle);
    public CoreVectorTileSourceInfo getVectorTileSourceInfo() {
        CoreVectorTileSourceInfo retVal = null;

        retVal = CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetVectorTileSourceInfo(getHandle()));
        return retVal;
    }

    
    private static native long nativeGetVectorTileSourceInfo(long handle);
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }
        
    private static native void nativeCancelLoad(long handle);
    /**
     * A null area of interest is passed as handle 0, and max_scale is handed through unchanged.
     * The native result handle is wrapped as a CoreTask through its factory.
     */
    public CoreTask createDefaultExportVectorTilesParametersAsync(CoreGeometry area_of_interest, double max_scale) {
        CoreTask retVal = null;

        final long area_of_interest_handle = (area_of_interest != null) ? area_of_interest.getHandle() : 0;
        retVal = CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportVectorTilesParametersAsync(getHandle(), area_of_interest_handle, max_scale));
        return retVal;
    }

    
    private static native long nativeCreateDefaultExportVectorTilesParametersAsync(long handle, long area_of_interest_handle, double max_scale);
    /**
     * The cache path string goes to native code as given, and the returned native job handle is
     * wrapped by CoreExportVectorTilesJob's factory.
     */
    public CoreExportVectorTilesJob exportStyleResourceCache(String item_resource_cache_path) {
        CoreExportVectorTilesJob retVal = null;

        retVal = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportStyleResourceCache(getHandle(), item_resource_cache_path));
        return retVal;
    }

    
    private static native long nativeExportStyleResourceCache(long handle, String item_resource_cache_path);
    /**
     * Null parameters are passed as handle 0. The download path and the returned job handle are
     * handled as in exportStyleResourceCache.
     */
    public CoreExportVectorTilesJob exportVectorTiles(CoreExportVectorTilesParameters parameters, String download_file_path) {
        CoreExportVectorTilesJob retVal = null;

        final long parameters_handle = (parameters != null) ? parameters.getHandle() : 0;
        retVal = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTiles(getHandle(), parameters_handle, download_file_path));
        return retVal;
    }

    
    private static native long nativeExportVectorTiles(long handle, long parameters_handle, String download_file_path);
    /**
     * Like exportVectorTiles, but it takes separate destination paths for the tile cache and the
     * item resource cache. Both are passed through unchanged.
     */
    public CoreExportVectorTilesJob exportVectorTilesWithItemResourceCache(CoreExportVectorTilesParameters parameters, String vector_tile_cache_path, String item_resource_cache_path) {
        CoreExportVectorTilesJob retVal = null;

        final long parameters_handle = (parameters != null) ? parameters.getHandle() : 0;
        retVal = CoreExportVectorTilesJob.createCoreExportVectorTilesJobFromHandle(nativeExportVectorTilesWithItemResourceCache(getHandle(), parameters_handle, vector_tile_cache_path, item_resource_cache_path));
        return retVal;
    }

    
    private static native long nativeExportVectorTilesWithItemResourceCache(long handle, long parameters_handle, String vector_tile_cache_path, String item_resource_cache_path);
    public void load() {
        nativeLoad(getHandle());
    }
        
    private static native void nativeLoad(long handle);
    /**
     * Held weakly so that registering a listener does not keep it alive; once it is collected,
     * onDoneLoading finds null and drops the event.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Nonzero only while a native registration exists; the dispose method for this callback keys
     * off this value.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Wraps the native error handle first. If a live listener exists, it receives the wrapper and
     * this method does not dispose it. Otherwise the wrapper is disposed here, because nothing
     * else takes it.
     */
    protected void onDoneLoading(long load_error) {
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener doneLoadingCallbackListener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
        if (doneLoadingCallbackListener != null) {
            doneLoadingCallbackListener.doneLoading(load_error_wrapper);
        } else {
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }

    private WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener> mEnsurePortalItemHasRequestHandlerCallbackListener;
    private long mEnsurePortalItemHasRequestHandlerCallbackHandle;
    /**
     * Carries no native argument, so there is nothing to release when the listener is gone.
     */
    protected void onEnsurePortalItemHasRequestHandler() {
        CoreEnsurePortalItemHasRequestHandlerCallbackListener ensurePortalItemHasRequestHandlerCallbackListener = (mEnsurePortalItemHasRequestHandlerCallbackListener != null) ? mEnsurePortalItemHasRequestHandlerCallbackListener.get() : null;
        if (ensurePortalItemHasRequestHandlerCallbackListener != null) {
            ensurePortalItemHasRequestHandlerCallbackListener.ensurePortalItemHasRequestHandler();
        }
    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    /**
     * The raw int status is converted with CoreLoadStatus.fromValue before it is handed to the
     * listener.
     */
    protected void onLoadStatusChanged(int load_status) {
        CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
        if (loadStatusChangedCallbackListener != null) {
            loadStatusChangedCallbackListener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    /**
     * Same ownership pattern as onDoneLoading: the wrapped request goes to a live listener, or is
     * disposed here when no listener remains.
     */
    protected void onRequestRequired(long request) {
        final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener requestRequiredCallbackListener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
        if (requestRequiredCallbackListener != null) {
            requestRequiredCallbackListener.requestRequired(request_wrapper);
        } else {
            if (request_wrapper != null) {
                request_wrapper.dispose();
            }
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }
        
    private static native void nativeRetryLoad(long handle);
    /**
     * Any previous registration is torn down first, so at most one done-loading registration
     * exists at a time. Passing null just clears the current one. The native setter receives this
     * object, and its returned handle is kept for later unregistration.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Replaces any earlier registration in the same way as setDoneLoadingCallback; a null listener
     * only unregisters.
     */
    public void setEnsurePortalItemHasRequestHandlerCallback(CoreEnsurePortalItemHasRequestHandlerCallbackListener ensurePortalItemHasRequestHandlerCallbackListener) {
        disposeEnsurePortalItemHasRequestHandlerCallback();
        if (ensurePortalItemHasRequestHandlerCallbackListener != null) {
            mEnsurePortalItemHasRequestHandlerCallbackListener = new WeakReference<CoreEnsurePortalItemHasRequestHandlerCallbackListener>(ensurePortalItemHasRequestHandlerCallbackListener);
            mEnsurePortalItemHasRequestHandlerCallbackHandle = nativeSetEnsurePortalItemHasRequestHandlerCallback(mHandle, this);
        }
    }

    /**
     * Replaces any earlier registration in the same way as setDoneLoadingCallback; a null listener
     * only unregisters.
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Replaces any earlier registration in the same way as setDoneLoadingCallback; a null listener
     * only unregisters.
     */
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    
    protected static native void nativeDestroy(long handle);
    protected void setHandle(long cppobjAsLong) {
        mHandle = cppobjAsLong;
    }

    public void dispose() {
        disposeInner();
    }
       
    /**
     * The order matters. The callbacks are unregistered first because each native unregister call
     * still takes mHandle, so they must run before that handle is destroyed. The handle is then
     * set to 0, so later calls pass 0 to native methods instead of a destroyed handle.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
    /**
     * Each dispose helper does nothing when its callback handle is 0, so calling all four is
     * harmless even when none are registered.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeEnsurePortalItemHasRequestHandlerCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
    /**
     * The native registration is destroyed before the callback handle and listener are cleared
     * together. The zero check makes repeated calls, for example from a setter and then from
     * disposeInner, harmless.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private static native void nativeDestroyExportVectorTilesTaskDoneLoadingCallback(long handle, long callback_handle);

    private static native long nativeSetEnsurePortalItemHasRequestHandlerCallback(long handle, Object listener);
    /**
     * Same teardown pattern as disposeDoneLoadingCallback.
     */
    private void disposeEnsurePortalItemHasRequestHandlerCallback() {
        if (mEnsurePortalItemHasRequestHandlerCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(mHandle, mEnsurePortalItemHasRequestHandlerCallbackHandle);
            mEnsurePortalItemHasRequestHandlerCallbackHandle = 0;
            mEnsurePortalItemHasRequestHandlerCallbackListener = null;
        }
    }

    private static native void nativeDestroyExportVectorTilesTaskEnsurePortalItemHasRequestHandlerCallback(long handle, long callback_handle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    /**
     * Same teardown pattern as disposeDoneLoadingCallback.
     */
    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private static native void nativeDestroyExportVectorTilesTaskLoadStatusChangedCallback(long handle, long callback_handle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    /**
     * Same teardown pattern as disposeDoneLoadingCallback.
     */
    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyExportVectorTilesTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeDestroyExportVectorTilesTaskRequestRequiredCallback(long handle, long callback_handle);

    
    private static native long nativeCreateWithPortalItem(long portal_item_handle);
  
    private static native long nativeCreateWithURL(String url);

    static {
    // Runs once when the class is initialized, which happens before any of its static native
    // methods can be invoked.
    ArcGISRuntimeEnvironment.initialize();
    }
}
