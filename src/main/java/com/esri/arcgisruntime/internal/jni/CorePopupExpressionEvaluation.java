package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains information about a PopupExpressionEvaluation.
*/
public class CorePopupExpressionEvaluation {

    static {
        // Runs on first class load so the runtime is set up before any native call of this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected static native void nativeDestroy(long handle);


    /**
     * Returns null for handle 0. Otherwise the wrapper takes ownership and destroys the handle on
     * dispose() or finalization.
     */
    public static CorePopupExpressionEvaluation createCorePopupExpressionEvaluationFromHandle(long handle) {
        CorePopupExpressionEvaluation result = null;
        if (handle != 0) {
            result = new CorePopupExpressionEvaluation();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }



    /**
     * Creates no native peer. Instances come only from the factory above.
     */
    protected CorePopupExpressionEvaluation() {
    }

    //Method to get internal handle of this Objects Peer
    public long getHandle() {
        return mHandle;
    }


    /**
     * The error for the evaluation if one occurred.
     */
	private static native long nativeGetError(long handle);

    /**
     * The error for the evaluation if one occurred.
     */
	public CoreError getError() {
		// Each call wraps the returned handle in a new wrapper.
		return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
	}


    /**
     * The PopupExpression that was used in the evaluation.
     */
	private static native long nativeGetPopupExpression(long handle);

    /**
     * The PopupExpression that was used in the evaluation.
     */
	public CorePopupExpression getPopupExpression() {
		// Each call returns a new CorePopupExpression wrapper that owns the returned handle, or
		// null when the handle is 0.
		return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
	}


    /**
     * The result of the evaluation.
     */
	private static native long nativeGetResult(long handle);

    /**
     * The result of the evaluation.
     */
	public CoreElement getResult() {
		return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
	}


    @Override
    protected void finalize() throws Throwable {
        try {
            // call our cleanup destroy JNI method
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupExpressionEvaluation.\n"+e.getMessage());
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
