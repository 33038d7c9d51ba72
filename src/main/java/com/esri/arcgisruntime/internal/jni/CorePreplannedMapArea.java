/*
 * Wraps a native preplanned map area handle, created from a portal item or adopted from an
 * existing handle, and exposes its loading, area of interest, package items, packaging status,
 * portal item and update capabilities. Most getters pass the current handle to a static native
 * method and wrap the returned handle or code in another Core type. For each of the three
 * callbacks, this object is registered with the native handle and the listener is held only
 * weakly. dispose or finalize unregisters all callbacks before destroying the handle, and only the
 * first of them does any work.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePreplannedMapArea implements CoreInstanceId, CoreLoadable {
    /**
     * A zero handle yields null. Otherwise an empty wrapper is built through the protected
     * constructor and given the handle, which it then owns and destroys in dispose or finalize.
     */
    public static CorePreplannedMapArea createCorePreplannedMapAreaFromHandle(long handle) {
        CorePreplannedMapArea result = null;
        if (handle != 0) {
            result = new CorePreplannedMapArea();
            if (result.mHandle != 0) nativeDestroy(result.mHandle); result.setHandle(handle);
        }
        return result;
    }

    protected CorePreplannedMapArea() {

    }

    static {
        // Runs when the class loads, so the runtime environment is initialized before any native
        // method below is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /// <summary>
    /// Creates a preplanned map area for the given portal item.
    /// </summary>
    public CorePreplannedMapArea(CorePortalItem portal_item) {
        // A null portal item is passed to native code as handle 0. The returned native handle
        // becomes owned by this object.
        setHandle(nativeCreateWithItem(portal_item != null ? portal_item.getHandle() : 0));
    }

    public long getHandle() {
        return mHandle;
    }

    /// <summary>
    /// The area of interest to be packaged.
    /// </summary>
    public CoreGeometry getAreaOfInterest() {
        return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Asks native code on first use and caches the result in the volatile field, so later
            // calls return the stored Long without a native call.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /// <summary>
    /// Returns the error that occurred when attempting to load.
    /// </summary>
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /// <summary>
    /// Items contained in the preplanned map area.
    /// </summary>
    public CoreArrayObservable getPackageItems() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPackageItems(getHandle()));
    }

    /// <summary>
    /// The status of the packaging process.
    /// </summary>
    public CorePreplannedPackagingStatus getPackagingStatus() {
        // The native code goes through CorePreplannedPackagingStatus.fromValue, which throws
        // UnsupportedOperationException for anything other than 0 to 3.
        return CorePreplannedPackagingStatus.fromValue(nativeGetPackagingStatus(getHandle()));
    }

    /// <summary>
    /// The portal item associated with this preplanned map area.
    /// </summary>
    public CorePortalItem getPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    /// <summary>
    /// Provides information about how to apply updates to the preplanned map area.
    /// </summary>
    public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
        return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeGetUpdateCapabilities(getHandle()));
    }

    /// <summary>
    /// Cancels the current loading operation.
    /// </summary>
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /// <summary>
    /// Invoked when loading is done; passes the error to the listener, or disposes it when no listener is set.
    /// </summary>
    protected void onDoneLoading(long load_error) {
        // The error is wrapped before the listener check so that it can either be handed to the
        // listener or disposed here. A null wrapper is passed to the listener unchanged.
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        // Because the reference is weak, a listener that was never set and one that has been
        // garbage collected are both treated as absent.
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else if (load_error_wrapper != null) {
            // With no live listener, nothing takes the wrapper, so it is disposed here.
            load_error_wrapper.dispose();
        }
    }

    /// <summary>
    /// Invoked when the load status changes.
    /// </summary>
    protected void onLoadStatusChanged(int load_status) {
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            // The status code is converted with CoreLoadStatus.fromValue only when a listener is
            // present.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    protected void onRequestRequired(long request) {
        // Same hand-off as onDoneLoading: a live listener receives the request wrapper, and
        // otherwise a non-null wrapper is disposed.
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        } else if (request_wrapper != null) {
            request_wrapper.dispose();
        }
    }

    /// <summary>
    /// Tries to load this preplanned map area again.
    /// </summary>
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /// <summary>
    /// Sets the listener notified when loading is done. The listener is held through a weak reference.
    /// </summary>
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Removing any earlier registration first means repeated calls never stack native
        // registrations, and passing null just clears the callback.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            // This object, not the listener, is passed to native code, and the returned handle is
            // kept so disposeDoneLoadingCallback can unregister it. mHandle is read directly, so
            // after dispose it is 0.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Same replace-then-register order as setDoneLoadingCallback.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Same order again for the request callback.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // The flag in disposeInner makes this a no-op if dispose already ran. Exceptions are
        // printed and swallowed so that super.finalize in the finally block still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePreplannedMapArea.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
	    mHandle = handle;
	}

    protected static native void nativeDestroy(long handle);
    /**
     * Set on the first dispose or finalize so the native handle is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Filled lazily by getInstanceId. It is volatile so a value written on one thread is visible
     * on others.
     */
    private volatile Long mInstanceId;
    /**
     * Native registration handles, one per callback. A value of 0 means nothing is registered,
     * which each dispose callback method checks before unregistering.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Weak, so registering a listener does not keep it reachable.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private static native long nativeCreateWithItem(long portal_item);
    private static native long nativeGetAreaOfInterest(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetPackageItems(long handle);
    private static native int nativeGetPackagingStatus(long handle);
    private static native long nativeGetPortalItem(long handle);
    private static native long nativeGetUpdateCapabilities(long handle);
    private static native void nativeCancelLoad(long handle);
    private static native void nativeLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object signal_callback);
    private static native void nativeDestroyPreplannedMapAreaDoneLoadingCallback(long handle, long signal_callback_handle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object signal_callback);
    private static native void nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(long handle, long signal_callback_handle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object signal_callback);
    private static native void nativeDestroyPreplannedMapAreaRequestRequiredCallback(long handle, long signal_callback_handle);
    private static native void nativeRetryLoad(long handle);

    protected long mHandle;

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets exactly one caller, dispose or the finalizer on any thread, run the
        // teardown.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed first because unregistering needs the native handle, which is
            // cleared below.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getters pass 0 to native code rather than a destroyed
            // handle.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // The handle and listener are reset together, so a second call, such as from
        // disposeCallbacks after a setter already cleared it, does nothing.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyPreplannedMapAreaDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyPreplannedMapAreaLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyPreplannedMapAreaRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
}
