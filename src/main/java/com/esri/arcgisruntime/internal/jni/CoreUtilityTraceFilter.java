package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 The Utility network traceability filter
 */

public class CoreUtilityTraceFilter {

	static {
		// The static block runs on first use of the class, so the runtime is initialized before
		// any native method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreate();

	private static native long nativeGetBarriers(long handle);

	protected static native void nativeDestroy(long handle);

	private static native int nativeGetScope(long handle);

	private static native long nativeGetBitsetNetworkAttribute(long handle);

	private static native long nativeGetFunctionBarriers(long handle);

	private static native long nativeGetNearestNeighbor(long handle);

	private static native void nativeSetBarriers(long handle, long barriers);

	private static native void nativeSetScope(long handle, int scope);

	private static native void nativeSetBitsetNetworkAttribute(long handle, long bitsetNetworkAttribute);

	private static native void nativeSetFunctionBarriers(long handle, long functionBarriers);

	private static native void nativeSetNearestNeighbor(long handle, long nearestNeighbor);

	/**
	 * Wraps an existing native handle and takes over its lifetime, so dispose() or finalize()
	 * later destroys it. A zero handle returns null instead of a wrapper.
	 */
	public static CoreUtilityTraceFilter createCoreUtilityTraceFilterFromHandle(long handle){
		CoreUtilityTraceFilter result = null;
		if(handle != 0){
			// The public constructor already allocates a native filter. That fresh handle is
			// destroyed before it is replaced, or it would never be freed.
			result = new CoreUtilityTraceFilter();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 General filter used to specify a set of conditions that will stop tracing.
	 */
	public CoreUtilityTraceFilter() {
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 Specifies the barriers expression used by this filter.
	 */
	public CoreUtilityTraceCondition getBarriers() {
		// Each call builds a new wrapper around the returned handle. A zero handle gives null.
		return CoreUtilityTraceCondition.createFromHandle(nativeGetBarriers(getHandle()));
	}

	/**
	 Specifies the barriers expression used by this filter.
	 */
	public void setBarriers(CoreUtilityTraceCondition barriers) {
		// A null argument is sent to native code as handle 0.
		nativeSetBarriers(getHandle(), barriers !=null ?  barriers.getHandle() : 0);
	}

	/**
	 Specifies the bitset network attribute used by this filter.
	 */
	public CoreUtilityNetworkAttribute getBitsetNetworkAttribute() {
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetBitsetNetworkAttribute(getHandle()));
	}

	/**
	 Specifies the bitset network attribute used by this filter.
	 */
	public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute bitset_network_attribute) {
		nativeSetBitsetNetworkAttribute(getHandle(), bitset_network_attribute !=null ?  bitset_network_attribute.getHandle() : 0);
	}

	/**
	 Specifies the function barriers used by this filter.
	 */
	public CoreVector getFunctionBarriers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFunctionBarriers(getHandle()));
	}

	/**
	 Specifies the function barriers used by this filter.
	 */
	public void setFunctionBarriers(CoreVector function_barriers) {
		nativeSetFunctionBarriers(getHandle(), function_barriers !=null ?  function_barriers.getHandle() : 0);
	}

	/**
	 Specifies the parameters used in nearest neighbor searches.
	 */
	public CoreUtilityNearestNeighbor getNearestNeighbor() {
		return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeGetNearestNeighbor(getHandle()));
	}

	/**
	 Specifies the parameters used in nearest neighbor searches.
	 */
	public void setNearestNeighbor(CoreUtilityNearestNeighbor nearest_neighbor) {
		nativeSetNearestNeighbor(getHandle(), nearest_neighbor !=null ?  nearest_neighbor.getHandle() : 0);
	}

	/**
	 Specifies the range of elements that can be traversed in the Utility network.
	 */
	public CoreUtilityTraversabilityScope getScope() {
		// An integer that matches no enum constant makes fromValue throw
		// UnsupportedOperationException.
		return CoreUtilityTraversabilityScope.fromValue(nativeGetScope(getHandle()));
	}

	/**
	 Specifies the range of elements that can be traversed in the Utility network.
	 */
	public void setScope(CoreUtilityTraversabilityScope scope) {
		// A null scope throws NullPointerException here, before the native call.
		nativeSetScope(getHandle(), scope.getValue());
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		// Exceptions are caught and logged so that super.finalize() still runs.
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n" + e.getMessage());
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
		// compareAndSet lets only the first caller of dispose() or finalize() destroy the native
		// object, so it is never destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			// After disposal getHandle() returns 0 rather than a freed handle.
			setHandle(0);
		}
	}
}
