/*
 * Wraps a native surface that holds elevation sources, exaggeration, background grid, opacity,
 * name, navigation constraint and enabled state. It follows the loadable pattern of load,
 * retryLoad and cancelLoad, with a load status and a load error. Three native callbacks (done
 * loading, load-status change and request required) are registered by passing this object, and
 * their results reach listeners through the on* methods, which hold the listeners only weakly.
 * Each registration keeps a native callback handle that disposeInner releases before the surface
 * itself, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class wraps a native Surface object.
 */

public class CoreSurface implements CoreLoadable
{
    protected long mHandle;

    public static CoreSurface createCoreSurfaceFromHandle(long handle) {
        CoreSurface result = null;

        if (handle != 0) {
            result = new CoreSurface();

            // Returns null for handle 0. The public constructor has already created a native
            // surface, so that fresh object is destroyed before the given handle is adopted, since
            // nothing else would own it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreSurface(){ setHandle(nativeCreate());}

    public long getHandle(){ return mHandle; }

    public CoreBackgroundGrid getBackgroundGrid() {
        return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
    }

    public void setBackgroundGrid(CoreBackgroundGrid background_grid) {
        nativeSetBackgroundGrid(getHandle(),(background_grid != null)?background_grid.getHandle():0);
    }

    public float getElevationExaggeration() {
        return nativeGetElevationExaggeration(getHandle());
    }

    public void setElevationExaggeration(float elevation_exaggeration) {
        // The value goes to native code unchanged, and no range is checked here.
        nativeSetElevationExaggeration(getHandle(),elevation_exaggeration);
    }

    public CoreVector getElevationSources() {
        return CoreVector.createCoreVectorFromHandle(nativeGetElevationSources(getHandle()));
    }

    public void setElevationSources(CoreVector elevation_sources) {
        nativeSetElevationSources(getHandle(),(elevation_sources != null)?elevation_sources.getHandle():0);
    }

    public boolean getIsEnabled() {
        return nativeGetIsEnabled(getHandle());
    }

    public void setIsEnabled(boolean is_enabled) {
        nativeSetIsEnabled(getHandle(),is_enabled);
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // Native code returns an int that CoreLoadStatus.fromValue maps to the enum constant.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public String getName() {
        String retVal = null;
        // The name arrives as UTF-8 bytes, and a null array gives a null name.
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setName(String name) {
        nativeSetName(getHandle(),name);
    }

    public CoreNavigationConstraint getNavigationConstraint() {
        return CoreNavigationConstraint.fromValue(nativeGetNavigationConstraint(getHandle()));
    }

    public void setNavigationConstraint(CoreNavigationConstraint navigation_constraint) {
        // Unlike the handle-based setters, a null constraint is not mapped to 0: calling getValue
        // on it throws NullPointerException.
        nativeSetNavigationConstraint(getHandle(),navigation_constraint.getValue());
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float opacity) {
        nativeSetOpacity(getHandle(),opacity);
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    public CoreTask getElevationAsync(CorePoint point) {
        // Starts an asynchronous elevation lookup at the point and returns the native task as a
        // wrapper, sending a null point as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetElevationAsync(getHandle(),(point != null)?point.getHandle():0));
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Wraps the load error handle and hands it to the done-loading listener, which then owns it.
     * If no listener was set, or the weakly held one has been collected, the wrapper is disposed
     * here so the native error is released.
     */
    protected void onDoneLoading(long load_error) {
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else {
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }

    protected void onLoadStatusChanged(int load_status) {
        // The status int is converted with CoreLoadStatus.fromValue. With no live listener the
        // event is dropped, since there is nothing to release.
        CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null)
                ? mLoadStatusChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    protected void onRequestRequired(long request) {
        // As in onDoneLoading, the request wrapper goes to a live listener, or else it is disposed
        // so the native request is not left unreleased.
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null)
                ? mRequestRequiredCallbackListener.get()
                : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        } else {
            if (request_wrapper != null) {
                request_wrapper.dispose();
            }
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Held weakly, so registering a listener does not keep it alive, and once it is collected the
     * callbacks behave as if none were set.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    /**
     * Handle of the native callback registration, where 0 means none is registered; the dispose
     * method checks this before releasing.
     */
    private long mDoneLoadingCallbackHandle;

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Any earlier registration is released first, so at most one native done-loading callback
        // exists, and passing null just clears it.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // Uses mHandle directly, so this must run while the surface still has its native
            // handle. The returned registration handle is kept for later release.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle,this);
        }
    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private long mLoadStatusChangedCallbackHandle;

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Same replace-then-register sequence as setDoneLoadingCallback, for load-status events.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle,this);
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    private long mRequestRequiredCallbackHandle;

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Same replace-then-register sequence, for request-required events.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle,this);
        }
    }

    /**
     * Releases the callbacks and the native surface if dispose was never called. Exceptions are
     * printed rather than thrown, and super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable { try { disposeInner(); } catch (Exception e) { System.err.println("Error - exception thrown in finalizer of CoreSurface.\n" + e.getMessage()); e.printStackTrace(); } finally { super.finalize(); } }

    protected void setHandle(long handle){ mHandle = handle; };

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose() { disposeInner(); }

    private void disposeInner() {
        // The flag makes disposal run once across dispose and finalize.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are released first because their release passes mHandle, and after
            // setHandle(0) they would receive 0 instead of the surface handle.
            disposeCallbacks();
            if (getHandle() != 0) { nativeDestroy(getHandle()); }
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Does nothing when no callback is registered. Zeroing the handle and dropping the
        // listener makes a second call a no-op and lets a later setDoneLoadingCallback start
        // fresh.
        if (mDoneLoadingCallbackHandle != 0){
            nativeDestroySurfaceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // Same pattern as disposeDoneLoadingCallback, for the load-status registration.
        if (mLoadStatusChangedCallbackHandle != 0){
            nativeDestroySurfaceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        // Same pattern, for the request-required registration.
        if (mRequestRequiredCallbackHandle != 0){
            nativeDestroySurfaceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate();
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetBackgroundGrid(long handle);
    private static native long nativeGetElevationAsync(long handle, long point);
    private static native float nativeGetElevationExaggeration(long handle);
    private static native long nativeGetElevationSources(long handle);
    private static native boolean nativeGetIsEnabled(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetNavigationConstraint(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native void nativeSetBackgroundGrid(long handle, long background_grid);
    /**
     * Receives this surface object along with its handle and returns the registration handle that
     * is later passed to the matching destroy method.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object surface);
    private static native void nativeDestroySurfaceDoneLoadingCallback(long handle, long callback_handle);
    private static native void nativeSetElevationExaggeration(long handle, float elevation_exaggeration);
    private static native void nativeSetElevationSources(long handle, long elevation_sources);
    private static native void nativeSetIsEnabled(long handle, boolean is_enabled);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object surface);
    private static native void nativeDestroySurfaceLoadStatusChangedCallback(long handle, long callback_handle);
    private static native void nativeSetName(long handle, String name);
    private static native void nativeSetNavigationConstraint(long handle, int navigation_constraint);
    private static native void nativeSetOpacity(long handle, float opacity);
    private static native long nativeSetRequestRequiredCallback(long handle, Object surface);
    private static native void nativeDestroySurfaceRequestRequiredCallback(long handle, long callback_handle);
}
