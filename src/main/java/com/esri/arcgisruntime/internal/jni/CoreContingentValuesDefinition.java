/*
 * Wraps a native contingent values definition that must be loaded before its field groups apply,
 * forwarding load, retry and cancel to native code and reading back the status and error. Up to
 * three native callbacks can be registered (done loading, load status changed, request required).
 * Each setter keeps its listener only through a weak reference and stores the native registration
 * handle. The protected on methods turn raw native values into wrappers and pass them to the
 * listener if it is still reachable. Disposal unregisters every callback before destroying the
 * native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValuesDefinition implements CoreLoadable {

    /**
     * A zero handle gives null; otherwise the new wrapper owns the handle and starts with no
     * callbacks registered.
     */
    public static CoreContingentValuesDefinition createCoreContingentValuesDefinitionFromHandle(long n_handle) {
        CoreContingentValuesDefinition wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentValuesDefinition();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    protected CoreContingentValuesDefinition() { }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    public long getHandle() { return mHandle; }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The field groups.
     *
     * Array of CoreFieldGroup field group definitions associated with
     * contingent values.
     *
     * @return the field groups
     */
    public CoreArray getFieldGroups() {
        // Each call wraps the native array of field group definitions in a new CoreArray.
        return CoreArray.createFromHandle(nativeGetFieldGroups(getHandle()));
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

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * The listener is held weakly, so registering it does not keep it alive; once it is collected,
     * events fall through to the else branches below.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Nonzero only while a native registration exists; the dispose helper checks it to decide
     * whether there is anything to unregister.
     */
    private long mDoneLoadingCallbackHandle;
    protected void onDoneLoading(long handle) {
        // The error wrapper is built first. If a listener is still live it receives the wrapper;
        // otherwise the wrapper is disposed here. The null check covers the case where no error
        // wrapper is produced.
        CoreError wrapper = CoreError.createCoreErrorFromHandle(handle);
        CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
        if (listener!=null) {
            listener.doneLoading(wrapper);
        } else if (wrapper!=null) {
            wrapper.dispose();
        }
    }

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    protected void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener!=null) {
            // The int status is converted with CoreLoadStatus.fromValue before delivery; when
            // there is no live listener the status is simply dropped.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    protected void onRequestRequired(long handle) {
        // As in onDoneLoading, the request wrapper goes to a live listener, or is disposed when
        // none remains.
        CoreRequest wrapper = CoreRequest.createFromHandle(handle);
        CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
        if (listener!=null) {
            listener.requestRequired(wrapper);
        } else if (wrapper!=null) {
            wrapper.dispose();
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Any earlier registration of this kind is removed first, so at most one native callback
        // of each kind exists; passing null only clears it.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener!=null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // The native side receives this object rather than the listener, so events arrive
            // through onDoneLoading and are forwarded via the weak reference.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener!=null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener!=null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreContingentValuesDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long n_handle) {
        mHandle = n_handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Callbacks are unregistered before nativeDestroy because each unregister call still needs
        // the live mHandle.
        if (mDisposed.compareAndSet(false, true)) {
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

    private void disposeDoneLoadingCallback() {
        // A zero handle means nothing is registered, so repeated calls, such as from a setter and
        // later from dispose, do nothing.
        if(mDoneLoadingCallbackHandle != 0) {
            nativeDestroyContingentValuesDefinitionDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if(mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if(mRequestRequiredCallbackHandle != 0) {
            nativeDestroyContingentValuesDefinitionRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long n_handle);

    protected static native void nativeDestroy(long n_handle);

    private static native long nativeGetFieldGroups(long n_handle);

    private static native long nativeGetLoadError(long n_handle);

    private static native int nativeGetLoadStatus(long n_handle);

    private static native void nativeLoad(long n_handle);

    private static native void nativeRetryLoad(long n_handle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackListener);
    private static native void nativeDestroyContingentValuesDefinitionDoneLoadingCallback(long handle, long callbackHandle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackListener);
    private static native void nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackListener);
    private static native void nativeDestroyContingentValuesDefinitionRequestRequiredCallback(long handle, long callbackHandle);

}
