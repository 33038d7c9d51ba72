/*
 * Wraps a native WMS service object, created from a URL or adopted from an existing handle, and
 * drives its load cycle through load, cancelLoad and retryLoad. Three optional listeners can
 * follow that cycle. Each setter stores its listener in a WeakReference, registers this wrapper
 * with native code, and keeps the returned callback handle so the registration can be removed
 * later. The protected on* methods look up the stored listener and forward converted values to it.
 * Disposal removes every callback registration first and then destroys the service handle, at most
 * once, from either dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSService implements
    com.esri.arcgisruntime.internal.jni.CoreLoadable,
    CoreRemoteResource {

    /**
     * Native service handle owned here; 0 after disposal.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Each callback handle pairs with the listener field below it. A handle of 0 means no
     * registration exists for that event. The listener is held weakly, so the caller must keep its
     * own strong reference, or callbacks stop reaching it once it is collected.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    /**
     * Returns null for a 0 handle; otherwise it returns a new wrapper that takes over the handle
     * and destroys it on disposal.
     */
    public static CoreWMSService createCoreWMSServiceFromHandle(long handle) {

        CoreWMSService result = null;

        if (handle != 0) {
            result = new CoreWMSService();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }
    
    protected CoreWMSService() {
    }
    
    /**
     * The native side builds the service from the URL, and this wrapper owns the resulting handle.
     */
    public CoreWMSService(java.lang.String URL) {
        setHandle(nativeCreateWithURL(URL));
    }
    
    public long getHandle() {
        return mHandle;
    }
    
    /**
     * Returns null when the native side returns no bytes. The UTF-8 decode cannot fail on a
     * standard Java platform, so the catch only satisfies the checked exception.
     */
    public String getURL() {
        String retVal = null;
        byte[] byteArray = nativeGetURL(getHandle());
        if (byteArray != null)
        {
          try {
            retVal = new String(byteArray, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }
        }
        return retVal;
    }
    
    public com.esri.arcgisruntime.internal.jni.CoreDictionary getCustomParameters() {
        return com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }
    
    public void setCustomParameters(com.esri.arcgisruntime.internal.jni.CoreDictionary custom_parameters) {
        // A null dictionary is passed to native code as handle 0.
        nativeSetCustomParameters(getHandle(), custom_parameters != null ? custom_parameters.getHandle() : 0);
    }

    @Override
    public com.esri.arcgisruntime.internal.jni.CoreError getLoadError() {
        return com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }
    @Override
    public com.esri.arcgisruntime.internal.jni.CoreLoadStatus getLoadStatus() {
        // The native int status is mapped back to the enum by CoreLoadStatus.fromValue.
        return com.esri.arcgisruntime.internal.jni.CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }
    
    /**
     * Each call builds a fresh CoreWMSServiceInfo around the returned handle, or returns null if
     * that handle is 0; the caller can dispose it or leave it to its finalizer.
     */
    public CoreWMSServiceInfo getServiceInfo() {
        return CoreWMSServiceInfo.createCoreWMSServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }
    
    public CoreWMSVersion getVersion() {
        return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
    }
    
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }
    
    @Override
    public void load() {
        nativeLoad(getHandle());
    }
    
    protected void onDoneLoading(long load_error) {
        // The error handle is wrapped before the listener lookup. If no listener was set, or its
        // weak reference has been cleared, the wrapper is disposed here so the native error is
        // released. If a listener exists, the wrapper is handed on undisposed.
        com.esri.arcgisruntime.internal.jni.CoreError load_error_wrapper = com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(load_error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else if (load_error_wrapper != null) {
            load_error_wrapper.dispose();
        }
    }
    protected void onLoadStatusChanged(int load_status) {
        // A status change with no live listener is dropped; a plain int needs no cleanup.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(com.esri.arcgisruntime.internal.jni.CoreLoadStatus.fromValue(load_status));
        }
    }
    protected void onRequestRequired(long request) {
        // Same pattern as onDoneLoading: the request goes to a live listener; otherwise its
        // wrapper is disposed here.
        com.esri.arcgisruntime.internal.jni.CoreRequest request_wrapper = com.esri.arcgisruntime.internal.jni.CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(request_wrapper);
        } else if (request_wrapper != null) {
            request_wrapper.dispose();
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }
    
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        // Any earlier registration is removed first, so at most one native callback of this kind
        // exists; passing null therefore only clears the callback.
        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // The native side is given this wrapper, not the listener itself, so the listener is
            // reached only through the weak reference.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        // Same replace-then-register steps as setDoneLoadingCallback.
        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        // Same replace-then-register steps as setDoneLoadingCallback.
        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws java.lang.Throwable{
        // Disposal errors are logged to standard error, not rethrown, and super.finalize runs
        // regardless.
        try {
            disposeInner();
        }
        catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreWMSService.\n" + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }
    
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Callbacks are removed before nativeDestroy because removing them needs the service
        // handle, which is zeroed right after destruction.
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
        // A 0 handle means nothing is registered. Clearing both fields afterwards makes repeat
        // calls no-ops, and this is also why the setters can call it unconditionally.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyWMSServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }
    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyWMSServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }
    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyWMSServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Static native entry points take the raw handle. Each callback registration returns a handle
     * that is later passed to the matching nativeDestroyWMSService…Callback together with the
     * service handle.
     */
    private native static void nativeCancelLoad(long handle);
    private native static long nativeCreateWithURL(java.lang.String URL);
    protected native static void nativeDestroy(long handle);
    
    private native static long nativeGetCustomParameters(long handle);
    
    private native static long nativeGetLoadError(long handle);
    private native static int nativeGetLoadStatus(long handle);
    private native static long nativeGetServiceInfo(long handle);
    private native static byte[] nativeGetURL(long handle);
    private native static int nativeGetVersion(long handle);
    private native static void nativeLoad(long handle);
    private native static void nativeRetryLoad(long handle);
    private native static void nativeSetCustomParameters(long handle, long customParameters);
    
    private native static long nativeSetDoneLoadingCallback(long handle, Object listener);
    private native static void nativeDestroyWMSServiceDoneLoadingCallback(long handle, long callbackHandle);
    
    private native static long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    private native static void nativeDestroyWMSServiceLoadStatusChangedCallback(long handle, long callbackHandle);
    
    private native static long nativeSetRequestRequiredCallback(long handle, Object listener);
    private native static void nativeDestroyWMSServiceRequestRequiredCallback(long handle, long callbackHandle);
    
}
