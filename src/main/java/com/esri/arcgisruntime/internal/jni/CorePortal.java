/*
 * Wraps a native portal object that is reached only through a long handle, created from a URL or
 * adopted from an existing handle. Each getter passes the handle to a native method and wraps the
 * native result in a Java object. Loading is started with load, retryLoad or cancelLoad, and
 * progress comes back through four callbacks: native code is handed this instance, and the
 * protected on* methods forward each event to a weakly held listener. Disposal runs once, from
 * dispose or the finalizer, and unregisters every callback before the native portal is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortal implements CoreInstanceId, CoreLoadable {
    /**
     * Returns null for a zero handle; otherwise wraps the given handle in a new instance, which
     * from then on owns it and destroys it in dispose or the finalizer.
     */
    public static CorePortal createCorePortalFromHandle(long handle) {

        CorePortal result = null;

        if(handle != 0) {

            result = new CorePortal();

            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected CorePortal() {

    }

    /**
     * Creates a new native portal for the URL and keeps its handle.
     */
    public CorePortal(String URL) {
        setHandle(nativeCreateWithURL(URL));
    }

    public long getHandle() {
        return mHandle;
    }

    public String getURL() {
        String retVal = null;
      
        // Native code returns the URL as UTF-8 bytes; a null array makes this method return null.
        byte[] byteArray = nativeGetURL(getHandle());
      
        if(byteArray != null) {
          
            try {
              retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is rethrown as an unchecked ArcGISRuntimeException with the
                // user-defined failure code and the original exception as cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                    null, null, e);            
            }

        }

        return retVal;
    }

    /**
     * Fetches the id from native code on the first call and returns the cached value after that;
     * the field is volatile so other threads see the stored value.
     */
    public Long getInstanceId() {
        if(mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CorePortalInfo getPortalInfo() {
        return CorePortalInfo.createCorePortalInfoFromHandle(nativeGetPortalInfo(getHandle()));
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    public CoreTask fetchLicenseInfoAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchLicenseInfoAsync(getHandle()));
    }

    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Done-loading event: the native error handle is wrapped first, so a listener receives either
     * the error or whatever the wrapper factory returns for an empty handle.
     */
    protected void onDoneLoading(long load_error) {
        CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
        // The reference is weak, so the listener may already have been collected even though a
        // callback is still registered.
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null?mDoneLoadingCallbackListener.get():null;

        if(listener != null) {
            listener.doneLoading(load_error_wrapper);
        } else {
            // With no listener to take the error wrapper, it is disposed here so its native object
            // is released.
            if (load_error_wrapper != null)
            {
              load_error_wrapper.dispose();
            }
        }
    }

    protected void onLoadStatusChanged(int load_status) {
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null?mLoadStatusChangedCallbackListener.get():null;

        if(listener != null) {
            // The raw int from native code is mapped through CoreLoadStatus.fromValue before it
            // reaches the listener.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
        }
    }

    protected void onPortalInfoRequest() {
        CoreInfoCallbackListener listener = mPortalInfoRequestCallbackListener != null?mPortalInfoRequestCallbackListener.get():null;

        if(listener != null) {
            listener.info();
        }
    }

    /**
     * Same pattern as onDoneLoading: the request is wrapped, given to a live listener, or disposed
     * if there is none.
     */
    protected void onRequestRequired(long request) {
        CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null?mRequestRequiredCallbackListener.get():null;

        if(listener != null) {
            listener.requestRequired(request_wrapper);
        } else {
            if (request_wrapper != null)
            {
              request_wrapper.dispose();
            }
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Any earlier done-loading registration is removed first, so passing null only clears the
     * callback and a second call replaces the first.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
        disposeDoneLoadingCallback();

        if(doneLoadingCallbackListener != null) {
            // Only a weak reference is kept, so the caller must hold the listener strongly or
            // later events are silently dropped.
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
            // Native code receives this instance, not the listener, so events arrive through
            // onDoneLoading; the returned handle is what disposeDoneLoadingCallback later
            // unregisters.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
        disposeLoadStatusChangedCallback();

        if(loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    public void setPortalInfoOrError(CorePortalInfo portal_info, Object user_defined_error) {
        // A null portal info is passed to native code as handle 0, together with the caller's
        // error object.
        nativeSetPortalInfoOrError(getHandle(), (portal_info != null ? portal_info.getHandle() : 0), user_defined_error);
    }

    public void setPortalInfoRequestCallback(CoreInfoCallbackListener portalInfoRequestCallbackListener) {
        disposePortalInfoRequestCallback();

        if(portalInfoRequestCallbackListener != null) {
            mPortalInfoRequestCallbackListener = new WeakReference<CoreInfoCallbackListener>(portalInfoRequestCallbackListener);
            mPortalInfoRequestCallbackHandle = nativeSetPortalInfoRequestCallback(mHandle, this);
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
        disposeRequestRequiredCallback();

        if(requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    /**
     * Lets garbage collection release the native portal when dispose was never called; errors are
     * printed rather than thrown so finalization goes on.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePortal.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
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
        // The compare-and-set lets only the first of dispose and finalize do the work; later calls
        // do nothing.
        if(mDisposed.compareAndSet(false, true)) {
          // Callbacks are unregistered before the destroy, because each unregister call passes
          // mHandle, which is still valid only at this point.
          disposeCallbacks();
          
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // After this the handle is 0, so later calls on this instance pass 0 to native code.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposePortalInfoRequestCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // A zero callback handle means nothing is registered; otherwise the native registration is
        // removed and the listener reference is dropped with it.
        if(mDoneLoadingCallbackHandle != 0) {
            nativeDestroyPortalDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if(mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyPortalLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposePortalInfoRequestCallback() {
        if(mPortalInfoRequestCallbackHandle != 0) {
            nativeDestroyPortalPortalInfoRequestCallback(mHandle, mPortalInfoRequestCallbackHandle);
            mPortalInfoRequestCallbackHandle = 0;
            mPortalInfoRequestCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if(mRequestRequiredCallbackHandle != 0) {
            nativeDestroyPortalRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Native portal handle; 0 means no native object, either not yet set or already destroyed.
     */
    protected long mHandle;
    /**
     * Lazily filled cache for getInstanceId; null until the first call.
     */
    private volatile Long mInstanceId;
    /**
     * Set once by disposeInner so that native cleanup runs at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Handle of the native done-loading registration, 0 when none is active; the other callback
     * handle fields follow the same rule.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreInfoCallbackListener> mPortalInfoRequestCallbackListener;
    private long mPortalInfoRequestCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateWithURL(String URL);
    protected static native void nativeDestroy(long handle);
    private static native long nativeFetchLicenseInfoAsync(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetPortalInfo(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
    private static native void nativeDestroyPortalDoneLoadingCallback(long handle, long callbackHandle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
    private static native void nativeDestroyPortalLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeSetPortalInfoOrError(long handle, long portalInfoHandle, Object userDefinedError);
    private static native long nativeSetPortalInfoRequestCallback(long handle, Object listener);
    private static native void nativeDestroyPortalPortalInfoRequestCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
    private static native void nativeDestroyPortalRequestRequiredCallback(long handle, long callbackHandle);
    static {ArcGISRuntimeEnvironment.initialize();
        }}
