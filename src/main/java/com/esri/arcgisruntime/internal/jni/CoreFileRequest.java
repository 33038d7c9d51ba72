/*
 * Extends CoreRequest with a native file request's path, persistent request id, paused state and
 * byte-progress setters. Handle storage and release are left to CoreRequest; this class adds one
 * optional listener for changes of the paused state. Registering a listener stores it weakly and
 * records the native callback handle, and onIsPausedChanged forwards to the listener while it is
 * still reachable. dispose and the finalizer unhook that callback once, and dispose then runs the
 * superclass release.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrapper around a File Request JNI bridge.
 */
public class CoreFileRequest extends CoreRequest {

    /**
     * A zero handle gives null; a nonzero one is adopted by the new wrapper. nativeDestroy is not
     * declared in this class, so the call resolves to the inherited static method.
     */
    public static CoreFileRequest createCoreFileRequestFromHandle(long handle) {
        CoreFileRequest result = null;
        if (handle != 0) {
            result = new CoreFileRequest();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    private CoreFileRequest() {
    }

    //private variables
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Weak, so registering a listener does not keep it alive; once it is collected, pause changes
     * are dropped without notice.
     */
    private WeakReference<CoreIsPausedChangedCallbackListener> mIsPausedChangedCallbackListener;

    /**
     * Handle of the native callback registration; 0 means none is registered, which is what
     * disposeIsPausedChangedCallback checks.
     */
    private long mIsPausedChangedCallbackHandle;

    //---------------------------------------------------------------------------
    // File Request properties.
    //---------------------------------------------------------------------------

    public String getFilePath() {

        byte[] byteArray = null;
        String retVal = null;
        byteArray = nativeGetFilePath(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public boolean getIsPaused() {

        return nativeGetIsPaused(this.getHandle());
    }

    public String getPersistentRequestId() {

        byte[] byteArray = null;
        String retVal = null;
        byteArray = nativeGetPersistentRequestId(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setPersistentRequestId(String persistent_request_id) {

        nativeSetPersistentRequestId(this.getHandle(), persistent_request_id);
    }

    //---------------------------------------------------------------------------
    // File Request callbacks.
    //---------------------------------------------------------------------------

    protected void onIsPausedChanged() {

        // Reads the listener once into a local, so a collection between the null check and the
        // call cannot cause a NullPointerException.
        CoreIsPausedChangedCallbackListener listener = (mIsPausedChangedCallbackListener != null) ? mIsPausedChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.isPausedChanged();
        }
    }

    /**
     * Passes the bytes received so far to the native request; setTotalBytesToReceive supplies the
     * expected total.
     */
    public void setCurrentBytesReceived(long bytes_so_far) {

        nativeSetCurrentBytesReceived(this.getHandle(), bytes_so_far);
    }

    public void setIsPausedChangedCallback(CoreIsPausedChangedCallbackListener isPausedChangedCallbackListener) {

        // Any earlier registration is destroyed first, so at most one native callback exists;
        // passing null just clears the current one.
        this.disposeIsPausedChangedCallback();
        if (isPausedChangedCallbackListener != null) {
            mIsPausedChangedCallbackListener = new WeakReference<CoreIsPausedChangedCallbackListener>(isPausedChangedCallbackListener);
            // mHandle is read directly here; the returned handle is kept so disposal can destroy
            // this registration later.
            mIsPausedChangedCallbackHandle = nativeSetIsPausedChangedCallback(mHandle, this);
        }
    }

    public void setTotalBytesToReceive(long total_bytes) {

        nativeSetTotalBytesToReceive(this.getHandle(), total_bytes);
    }

    @Override
    protected void finalize() throws Throwable {
        try {

            // Only the callback is unhooked here; unlike dispose, this does not call
            // super.dispose, and release of the request handle itself is left to super.finalize in
            // the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreFileRequest.\n"
                            + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    @Override
    public void dispose() {
        try {

            // The finally block makes sure CoreRequest's dispose still runs if unhooking the
            // callback throws.
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    private void disposeInner() {
        // This flag belongs to this class alone, so the callback is unhooked at most once, whether
        // dispose or the finalizer comes first.
        if (mDisposed.compareAndSet(false, true)) {

            // unhook callbacks
            disposeCallbacks();
        }
    }

    private void disposeCallbacks(){
        disposeIsPausedChangedCallback();
    }

    private void disposeIsPausedChangedCallback() {
        // With no registration recorded there is nothing to destroy. The fields are cleared only
        // after the native destroy, so a failure there leaves them as they were.
        if (mIsPausedChangedCallbackHandle != 0) {
            // destroy the callback
            nativeDestroyFileRequestIsPausedChangedCallback(mHandle, mIsPausedChangedCallbackHandle);
            mIsPausedChangedCallbackHandle = 0;
            mIsPausedChangedCallbackListener = null;
        }
    }

    //native methods
    private static native byte[] nativeGetFilePath( long handle);

    private static native boolean nativeGetIsPaused( long handle);

    private static native byte[] nativeGetPersistentRequestId( long handle);

    private static native void nativeSetCurrentBytesReceived( long handle, long bytes_so_far);

    private static native long nativeSetIsPausedChangedCallback(long handle, Object request);

    private static native void nativeDestroyFileRequestIsPausedChangedCallback(long handle, long callbackHandle);

    private static native void nativeSetPersistentRequestId( long handle, String persistent_request_id);

    private static native void nativeSetTotalBytesToReceive( long handle, long total_bytes);

}
