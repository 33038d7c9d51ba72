package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 Functional barrier that can be used during network analysis.
 */

public class CoreUtilityTraceFunctionBarrier {

	static {
		// The runtime is initialized before the native methods of this class are used.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWithTraceFunction(long trace_function, int comparison_operator, long value);

	private static native int nativeGetComparisonOperator(long handle);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetTraceFunction(long handle);

	private static native long nativeGetValue(long handle);

	/**
	 * Takes ownership of a nonzero handle. A zero handle returns null.
	 */
	public static CoreUtilityTraceFunctionBarrier createCoreUtilityTraceFunctionBarrierFromHandle(long handle){
		CoreUtilityTraceFunctionBarrier result = null;
		if(handle != 0){
			result = new CoreUtilityTraceFunctionBarrier();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreUtilityTraceFunctionBarrier() {
	}

	/**
	 Creates a function barrier from a trace function, a comparison operator and a value.

	 @param trace_function function used to calculate a value for the barrier.
	 @param comparison_operator operator used to compare the result of the trace evaluation to a given value when the trace is executed.
	 @param value value for which to check the trace function.
	 */
	public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction trace_function, CoreUtilityAttributeComparisonOperator comparison_operator, CoreElement value) {
		// comparison_operator must not be null. A null trace function or value is sent as handle
		// 0.
		setHandle(nativeCreateWithTraceFunction(trace_function !=null ?  trace_function.getHandle() : 0, comparison_operator.getValue(), value !=null ?  value.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 Operator used to compare the result of the trace evaluation to a given value when the trace is executed.
	 */
	public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
		// An unknown operator code throws UnsupportedOperationException.
		return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	/**
	 Function used to calculate a value for the barrier.
	 */
	public CoreUtilityTraceFunction getTraceFunction() {
		// Returns a new wrapper on every call, or null when native code returns 0.
		return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetTraceFunction(getHandle()));
	}

	/**
	 The value the trace function result is compared to.
	 */
	public CoreElement getValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		// Exceptions are logged so that super.finalize() is still reached.
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n" + e.getMessage());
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
		// The atomic flag makes disposal happen at most once across dispose() and finalize().
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
