/*
 * Wraps a native loadable object whose geotriggers are read through getGeotriggers as a
 * CoreVector. It follows the CoreLoadable contract: load, retryLoad and cancelLoad pass straight
 * to native code, and progress comes back through up to three callbacks (done loading, load status
 * changed, request required). Each callback keeps a native registration handle and a weak listener
 * reference, and native code calls the on... methods, which wrap the payload and hand it on or
 * dispose it. dispose or finalize removes the registrations and then releases the native object
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggersInfo implements CoreLoadable {

    /**
     * Native handle; 0 after dispose.
     */
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Handle 0 means the callback is not registered. The listener is held weakly, so the caller
     * must keep it reachable to keep receiving events.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing handle, and 0 gives null. Each call makes an independent wrapper that
     * releases the handle when it is disposed.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo createCoreGeotriggersInfoFromHandle(long handle) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo result = null;

        // Create object if handle is valid
        if (handle != 0L) {
            result = new com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo();

            // Decrement existing jni_ref
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            // Assign new handle
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreGeotriggersInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getGeotriggers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGeotriggers(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The status comes back as an int and is mapped with CoreLoadStatus.fromValue, which
        // throws for an unknown code.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * load, retryLoad and cancelLoad only pass the handle to native code. Outcomes arrive through
     * the callbacks registered below, or can be polled with getLoadStatus and getLoadError.
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Called from native code when loading finishes, with an error handle. A live listener
     * receives the wrapper. If the listener was never set or has been collected, the wrapper is
     * disposed here so its native reference is released.
     */
    protected void onDoneLoading(final long load_error) {
        final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        }
        else {
            // If we don't need to pass to anyone invoke dispose on it
            if (load_error_wrapper != null) {
                load_error_wrapper.dispose();
            }
        }
    }

    /**
     * Only an int arrives, so nothing needs disposing when no listener is alive.
     */
    protected void onLoadStatusChanged(final int load_status) {
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    /**
     * Uses the same hand-off as onDoneLoading: a live listener takes the CoreRequest wrapper,
     * otherwise the wrapper is disposed at once.
     */
    protected void onRequestRequired(final long request) {
        final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        }
        else {
            // If we don't need to pass to anyone invoke dispose on it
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
     * Replaces any earlier registration, and null only clears it. Native code is given this object
     * as owner so events reach onDoneLoading, while the listener is held only weakly.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        disposeDoneLoadingCallback();

        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Follows the same replace-then-register rule; events reach onLoadStatusChanged.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();

        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Follows the same replace-then-register rule; events reach onRequestRequired.
     */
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
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreGeotriggersInfo" + ".\n" + e.getMessage());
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
     * Registrations go first because each destroy call still needs the live mHandle; then the
     * object is released and the handle set to 0. compareAndSet makes repeat calls, including
     * finalize after dispose, do nothing.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false,  true)) {
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    /**
     * The 0 check lets the setters and disposeCallbacks call this when nothing is registered.
     * Clearing the handle and the listener makes a repeat call a no-op.
     */
    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyGeotriggersInfoDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }
    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyGeotriggersInfoLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }
    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyGeotriggersInfoRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);

    protected static native void nativeDestroy(long java_user_ref);

    private static native long nativeGetGeotriggers(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    /**
     * Returns the registration handle that is later passed back to the matching destroy method.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggersInfoDoneLoadingCallback(long handle, long callback_handle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggersInfoLoadStatusChangedCallback(long handle, long callback_handle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object owner);

    private static native void nativeDestroyGeotriggersInfoRequestRequiredCallback(long handle, long callback_handle);

}
