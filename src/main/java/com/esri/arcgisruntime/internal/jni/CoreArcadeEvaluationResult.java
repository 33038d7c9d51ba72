package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native handle, which is freed at most once, either by dispose() or by the finalizer.
 */
public class CoreArcadeEvaluationResult {

    static {
        // Initialises the runtime before any native method of this class is used.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native handle to the underlying native object.
     */
    protected long mHandle;

    private final AtomicBoolean _disposed = new AtomicBoolean(false);

    /**
     * Creates an instance of the CoreArcadeEvaluationResult wrapper from the native handle.
     */
    public static CoreArcadeEvaluationResult createCoreArcadeEvaluationResultFromHandle(long handle) {
        CoreArcadeEvaluationResult result = null;
        // A zero handle yields null rather than a wrapper.
        if (handle != 0) {
            result = new CoreArcadeEvaluationResult();

            //This handle is not needed since the setHandle call overwrites it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreArcadeEvaluationResult(){
    }

    /**
     * Get the handle to the underlying native object.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The result of the expression as an {@link CoreElement}.
     */
    public CoreElement getResult() {
return CoreElement.createCoreElementFromHandle(
	nativeGetResult(getHandle()));
    }

	private static native long nativeGetResult(long handle);

    /**
     * Cast an {@link CoreArcadeEvaluationResult} to a different type.
     *
     * @param to_type the type to cast to
     */
    public CoreElement castTo(CoreArcadeExpressionReturnType to_type) {
// A null to_type throws NullPointerException before the native call is made.
return CoreElement.createCoreElementFromHandle(
	nativeCastTo(getHandle(),
	to_type.getValue()));
    }

	private static native long nativeCastTo(long handle, int to_type);

    /**
     * Compare two {@link CoreArcadeEvaluationResult} objects.
     *
     * @param other the other evaluation result to compare
     */
    public boolean equals(CoreArcadeEvaluationResult other) {
// This overloads Object.equals rather than overriding it. Code holding the value as an Object, and
// hash-based collections, still compare by identity. A null other is sent as handle 0.
return 
	nativeEquals(getHandle(),
	(other != null ? other.getHandle() : 0));
    }

	private static native boolean nativeEquals(long handle, long other);

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
    	// Disposal errors are logged and swallowed, and super.finalize() runs in every case.
    	try {
    		disposeInner();
        }catch(Exception e){
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluationResult.\n"+ e.getMessage());
            e.printStackTrace();
        }finally {
        	super.finalize();
        }
    }

	/**
	 * Set the handle of the CoreArcadeEvaluationResult. This will replace the existing handle.
	 * It is used when returning native objects from native methods.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes of the CoreArcadeEvaluationResult.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Disposes of the CoreArcadeEvaluationResult. This can be called directly from the finalizer, or indirectly from dispose()
	 */
	private void disposeInner() {
		//Protect against two call paths disposing at the same time - application call & finalizer call
		if (_disposed.compareAndSet(false, true)) {
			// Zero means there is nothing to free, for example after a zero handle was set.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Later calls on this wrapper pass handle 0 to native code.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

};
