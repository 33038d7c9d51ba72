/*
 * Wraps a native trace function output held by a handle: instances come only from the static
 * factory, the two getters wrap new handles read from the native object, and dispose or the
 * finalizer frees the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 A result from a trace function.
 */

public class CoreUtilityTraceFunctionOutput {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}


	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFunction(long handle);

	private static native long nativeGetResult(long handle);

	/**
	 * Returns null for a zero handle; otherwise the wrapper takes the given handle as its own, so
	 * disposing the wrapper destroys that native object.
	 */
	public static CoreUtilityTraceFunctionOutput createCoreUtilityTraceFunctionOutputFromHandle(long handle){
		CoreUtilityTraceFunctionOutput result = null;
		if(handle != 0){
			result = new CoreUtilityTraceFunctionOutput();
			// The protected constructor leaves mHandle at 0, so this destroy is skipped on this
			// path.
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreUtilityTraceFunctionOutput() {
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 Trace function.
	 */
	public CoreUtilityTraceFunction getFunction() {
		return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetFunction(getHandle()));
	}

	/**
	 Trace function result. The type depends on the trace function results.
	 */
	public CoreElement getResult() {
		return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionOutput.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 Calls nativeDestroy() method if it was not already destroyed.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first of dispose and finalize, even across threads, reach
		// nativeDestroy; the handle is then zeroed.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
