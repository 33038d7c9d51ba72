package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 Trace function that is used to calculate a summary value for a network attribute of features that are part of the results of a trace.
 */

public class CoreUtilityTraceFunction {

	static {
		// The runtime is initialized on first use of the class, before any native call.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWithAttribute(int attribute_function_type, long network_attribute);

	private static native long nativeCreateWithAttributeAndCondition(int attribute_function_type, long network_attribute, long condition);

	private static native long nativeGetCondition(long handle);

	protected static native void nativeDestroy(long handle);

	private static native int nativeGetFunctionType(long handle);

	private static native long nativeGetNetworkAttribute(long handle);

	private static native void nativeSetCondition(long handle, long condition);

	/**
	 * Returns null for a zero handle. Otherwise the wrapper takes ownership of the handle and
	 * destroys it on dispose or finalize.
	 */
	public static CoreUtilityTraceFunction createCoreUtilityTraceFunctionFromHandle(long handle){
		CoreUtilityTraceFunction result = null;
		if(handle != 0){
			// The protected constructor allocates nothing, so mHandle is still 0 and the destroy
			// branch is skipped.
			result = new CoreUtilityTraceFunction();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreUtilityTraceFunction() {
	}

	/**
	 Creates a trace function with the specified function type and network attribute.

	 @param function_type function type.
	 @param network_attribute network attribute on which to calculate a summary value.
	 */
	public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType function_type, CoreUtilityNetworkAttribute network_attribute) {
		// function_type must not be null, since getValue() is called on it. A null network
		// attribute is sent as handle 0.
		setHandle(nativeCreateWithAttribute(function_type.getValue(), network_attribute !=null ?  network_attribute.getHandle() : 0));
	}

	/**
	 Creates a trace function with the specified function type, network attribute, and trace condition.

	 @param function_type function type.
	 @param network_attribute network attribute on which to calculate a summary value.
	 @param condition condition to limit the network attribute value used by the function.
	 */
	public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType function_type, CoreUtilityNetworkAttribute network_attribute, CoreUtilityTraceCondition condition) {
		// As above, a null attribute or condition is sent as handle 0, and a null function_type
		// throws NullPointerException.
		setHandle(nativeCreateWithAttributeAndCondition(function_type.getValue(), network_attribute !=null ?  network_attribute.getHandle() : 0, condition !=null ?  condition.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 Specifies the condition expression used by this function.
	 */
	public CoreUtilityTraceCondition getCondition() {
		// Each call builds a new wrapper. A zero handle yields null.
		return CoreUtilityTraceCondition.createFromHandle(nativeGetCondition(getHandle()));
	}

	/**
	 Specifies the condition expression used by this function.
	 */
	public void setCondition(CoreUtilityTraceCondition condition) {
		nativeSetCondition(getHandle(), condition !=null ?  condition.getHandle() : 0);
	}

	/**
	 Specifies the function type used by this trace function.
	 */
	public CoreUtilityTraceFunctionType getFunctionType() {
		// A code outside 1 to 6 makes fromValue throw UnsupportedOperationException.
		return CoreUtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle()));
	}

	/**
	 Specifies the network attribute used by this trace function to calculate the function result.
	 */
	public CoreUtilityNetworkAttribute getNetworkAttribute() {
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		// Failures are logged, and super.finalize() always runs.
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + e.getMessage());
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
		// Only the first dispose or finalize reaches nativeDestroy. The handle is then zeroed.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
