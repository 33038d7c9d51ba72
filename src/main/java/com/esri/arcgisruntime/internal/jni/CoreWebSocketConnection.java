package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  <p>The entry point for connecting to a web socket.
 *  </p><p>
 *  Data is written to the web socket with pushData(byte[]) or pushString(String).
 *  The result of a connection attempt is reported back through setConnectCompleted(long, Object)
 *  or reportConnectionFailure(long, Object), and the result of a disconnect through
 *  setDisconnectCompleted(Object).
 */
public class CoreWebSocketConnection {

    protected CoreWebSocketConnection() {
    }
    
    public long getHandle() {
        return mHandle;
    }

    

    /**
     * Wraps a handle that native code already owns and creates no new native object. A zero handle
     * gives null rather than a wrapper. The protected constructor leaves mHandle at 0, so the
     * destroy branch only matters if construction ever allocates. The returned object owns the
     * handle and frees it on dispose or finalization.
     */
    public static CoreWebSocketConnection createCoreWebSocketConnectionFromHandle(long handle) {
    	CoreWebSocketConnection result = null;
    	if (handle != 0) {
	        result = new CoreWebSocketConnection();
	        if (result.mHandle != 0) {
	            nativeDestroy(result.mHandle);
	        }
	        result.setHandle(handle);
    	}
        return result;
    }

    /**
     *  The URI that was assigned to the web socket.
     */
    public  String getURI() {
        String retVal = null;
        // A null array from native code is returned as null, not as an empty string.
        byte[] byteArray = nativeGetURI(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    protected void onCancelConnect() {
    	// The listener is held only weakly, so it may already be collected. In that case the
    	// cancel request is dropped without notice.
    	final CoreCancelCallbackListener listener = (mCancelConnectCallbackListener != null) ? mCancelConnectCallbackListener.get() : null;
        if (listener != null) {
            listener.cancel();
        }
    }
    
    protected void onDisconnect() {
    	// As with cancel, a collected listener means the disconnect request is ignored.
    	final CoreDisconnectCallbackListener listener = (mDisconnectCallbackListener != null) ? mDisconnectCallbackListener.get() : null;
    	if (listener != null) {
    		listener.disconnect();
    	}
    }
    
    /**
     *  Send data to the web socket server.
     *  @param[in] data The data to send to the server.
     */
    public void pushData(byte[] data) {
        nativePushData(getHandle(), data);
    }
    /**
     *  Send a string to the web socket server.
     *  @param[in] data The string to send to the server.
     */
    public void pushString(String data) {
        nativePushString(getHandle(), data);
    }
    /**
     *  Lets ArcGIS know that the web socket connection failed, with details on the failure.
     *  @param status_code The value of the HTTP status code corresponding to the failure.
	 *  @param[in] platform_API_error Platform specific representation of error to describe the failure.  Pass null when not applicable.
     */
    public void reportConnectionFailure(long status_code, Object platform_API_error) {
        nativeReportConnectionFailure(getHandle(), status_code, platform_API_error);
    }
    
    /**
     *  Sets the listener that is notified when the web socket connection
     *  should be cancelled while it is in the process of opening.
     *  The listener is held weakly; passing null only removes the current callback.
     */
     public void setCancelConnectCallback(CoreCancelCallbackListener cancelConnectCallbackListener) {
     	// Any earlier native registration is released first, so at most one cancel callback is
     	// live. Passing null leaves none registered.
     	disposeCancelConnectCallback();
    	if (cancelConnectCallbackListener != null) {
    		mCancelConnectCallbackListener = new WeakReference<CoreCancelCallbackListener>(cancelConnectCallbackListener);
    		// Native code is given this wrapper, not the listener. The listener is reachable only
    		// through the weak reference, so the caller must keep it alive.
    		mCancelConnectCallbackHandle = nativeSetCancelConnectCallback(mHandle, this);
    	}
     }
    /**
     *  Lets ArcGIS know the result of the connection request for the web socket.
     *  Pass null to indicate successful connection. 
     *  Pass a non-null parameter in the case that
	 *  the socket couldn't successfully connect. This parameter is a platform specific
     *  representation, intended to inform the developer about the error.
     */
    public void setConnectCompleted(long status_code, Object platform_API_error) {
        nativeSetConnectCompleted(getHandle(), status_code, platform_API_error);
    }
    /**
     *  Sets the listener that is notified when the connection should be disconnected.
     *  The listener is held weakly; passing null only removes the current callback.
     */
    public void setDisconnectCallback(CoreDisconnectCallbackListener disconnectCallbackListener) {
    	// Releases the previous registration first; null leaves no disconnect callback.
    	disposeDisconnectCallback();
    	if (disconnectCallbackListener != null) {
    		mDisconnectCallbackListener = new WeakReference<CoreDisconnectCallbackListener>(disconnectCallbackListener);
    		// Registers this wrapper, so the listener must be strongly held elsewhere to receive
    		// calls.
    		mDisconnectCallbackHandle = nativeSetDisconnectCallback(mHandle, this);
    	}
    }
    /**
     *  Lets ArcGIS know the result of the disconnection request for the web socket.
     *  Pass null to indicate successful disconnection. Pass a non-null parameter in the case that
	 *  the socket couldn't successfully disconnect. This parameter is a platform specific
     *  representation, intended to inform the developer about the error.
     */
    public void setDisconnectCompleted(Object platform_API_error) {
        nativeSetDisconnectCompleted(getHandle(), platform_API_error);
    }

    @Override
    protected void finalize() throws Throwable {
        // This is the fallback release when dispose was never called. Exceptions are logged rather
        // than thrown, and super.finalize always runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreWebSocketConnection.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes the teardown run once, even when dispose is called twice or races
        // with the finalizer thread.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks go before the handle because their destroy calls still pass mHandle.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing makes later calls pass 0 instead of a freed handle.
            setHandle(0);
        }
    }
    
    private void disposeCallbacks() {
    	disposeCancelConnectCallback();
    	disposeDisconnectCallback();
    }

    private void disposeCancelConnectCallback() {
        // A zero callback handle means nothing is registered, so repeated calls do nothing.
        if (mCancelConnectCallbackHandle != 0) {
            nativeDestroyWebSocketConnectionCancelConnectCallback(mHandle, mCancelConnectCallbackHandle);
            mCancelConnectCallbackHandle = 0;
            mCancelConnectCallbackListener = null;
        }
    }

    private void disposeDisconnectCallback() {
        if (mDisconnectCallbackHandle != 0) {
            nativeDestroyWebSocketConnectionDisconnectCallback(mHandle, mDisconnectCallbackHandle);
            mDisconnectCallbackHandle = 0;
            mDisconnectCallbackListener = null;
        }
    }

    static {
        // Runs ArcGISRuntimeEnvironment.initialize() before any native method of this class can be
        // called.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    /**
     * Atomic because the finalizer may run on a different thread from dispose.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreCancelCallbackListener> mCancelConnectCallbackListener;
    private long mCancelConnectCallbackHandle;
    private WeakReference<CoreDisconnectCallbackListener> mDisconnectCallbackListener;
    private long mDisconnectCallbackHandle;

    protected static native void nativeDestroy(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativePushData(long handle, byte[] data);
    private static native void nativePushString(long handle, String data);
    private static native void nativeReportConnectionFailure(long handle, long status_code, Object platform_API_error);
    private static native long nativeSetCancelConnectCallback(long handle, Object cancelConnectCallbackListener);
    private static native void nativeDestroyWebSocketConnectionCancelConnectCallback(long handle, long cancelConnectCallbackHandle);
    private static native void nativeSetConnectCompleted(long handle, long status_code, Object platform_API_error);
    private static native long nativeSetDisconnectCallback(long handle, Object disconnectCallbackListener);
    private static native void nativeDestroyWebSocketConnectionDisconnectCallback(long handle, long disconnectCallbackHandle);
    private static native void nativeSetDisconnectCompleted(long handle, Object platform_API_error);
}
