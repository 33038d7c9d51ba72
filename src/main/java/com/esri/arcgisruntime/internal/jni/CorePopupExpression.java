package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a PopupExpression.
*/
public class CorePopupExpression implements CoreInstanceId {

    static {
        // Runs on first class load so the runtime is set up before any native call of this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected static native void nativeDestroy(long handle);


    /**
     * Returns null for handle 0. Otherwise the new wrapper takes the handle and destroys it on
     * dispose() or finalization.
     */
    public static CorePopupExpression createCorePopupExpressionFromHandle(long handle) {
        CorePopupExpression result = null;
        if (handle != 0) {
            result = new CorePopupExpression();

            // The private-path constructor used here is the public one, which already created a
            // peer with nativeCreate, so that peer is released before the handle is replaced.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }



    //Java to native
	private static native long nativeCreate();

    //Java to native
    public CorePopupExpression() {
        // Each instance built this way owns a newly created native peer.
        setHandle(nativeCreate());
    }

    //Method to get internal handle of this Objects Peer
    public long getHandle() {
        return mHandle;
    }


    /**
     * Get the expression.
     */
	private static native byte[] nativeGetExpression(long handle);

    /**
     * Get the expression.
     */
    public String getExpression() {
        // A null byte array from native gives null. Otherwise the bytes are decoded as UTF-8.
        // getName and getTitle follow the same rule.
        String retVal = null;
        byte[] byteArray = nativeGetExpression(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * Set the expression.
     */
	private static native void nativeSetExpression(long handle, String expression);

    /**
     * Set the expression.
     */
    public void setExpression(String expression) {
        nativeSetExpression(getHandle(), expression);
    }


    /**
     * A unique long int ID uniquely identifying this instance.
     */
	private static native long nativeGetInstanceId(long handle);

    /**
     * A unique long int ID uniquely identifying this instance.
     */
    private volatile Long mInstanceId;
    /**
     * The ID is fetched from native once and cached. It stays cached after dispose(). Two threads
     * may both make the native call, and the last write wins. volatile makes the stored value
     * visible across threads.
     */
    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }


    /**
     * The name of the expression.
     */
	private static native byte[] nativeGetName(long handle);

    /**
     * The name of the expression.
     */
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * The name of the expression.
     */
	private static native void nativeSetName(long handle, String name);

    /**
     * The name of the expression.
     */
    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }


    /**
     * The return type for the expression.
     */
	private static native int nativeGetReturnType(long handle);

    /**
     * The return type for the expression.
     */
	public CorePopupExpressionReturnType getReturnType() {
		// fromValue throws for a native code that is not 0, 1 or 2.
		return CorePopupExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
	}


    /**
     * The return type for the expression.
     */
	private static native void nativeSetReturnType(long handle, int return_type);

    /**
     * The return type for the expression.
     */
	public void setReturnType(CorePopupExpressionReturnType return_type) {
		// A null return_type throws NullPointerException at getValue() before anything reaches
		// native.
		nativeSetReturnType(getHandle(), return_type.getValue());
	}


    /**
     * The title for the expression that will be evaluated in the UI.
     */
	private static native byte[] nativeGetTitle(long handle);

    /**
     * The title for the expression that will be evaluated in the UI.
     */
    public String getTitle() {
        String retVal = null;
        byte[] byteArray = nativeGetTitle(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }


    /**
     * The title for the expression that will be evaluated in the UI.
     */
	private static native void nativeSetTitle(long handle, String title);

    /**
     * The title for the expression that will be evaluated in the UI.
     */
    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }

    /**
     * Checks for equality between two PopupExpressions.
     */
	private static native boolean nativeEquals(long handle, long other);

    /**
     * Checks for equality between two PopupExpressions.
     */
    public boolean equals(CorePopupExpression other) {
        // This overloads equals rather than overriding Object.equals, so collections never call
        // it. A null other is sent as handle 0.
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    /**
     * Returns the hash value for this object.
     */
	private static native long nativeHash(long handle);

    /**
     * Returns the hash value for this object.
     */
    public long hash() {
        // The native hash value. hashCode() does not use it.
        return nativeHash(getHandle());
    }


    @Override
    protected void finalize() throws Throwable {
        try {
            // call our cleanup destroy JNI method
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupExpression.\n"+e.getMessage());
            e.printStackTrace();

        } finally {
            // call the finalize of the parent object
            super.finalize();
        }
    }

    //Method for boxing objects to set handle
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /***
    * Releases the native handle of this object.
    */
    public void dispose() {
        disposeInner();
    }

    /**
     * Only the first caller releases the peer, and the handle then reads 0.
     */
    private void disposeInner() {
        if(mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
