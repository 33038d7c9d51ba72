package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 This class is used to configure the concrete utility trace parameters.
 */

public class CoreUtilityTraceParameters {

	static {
		// The runtime is initialized before any native call in this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreateWithNamedTraceConfigurationAndStartingLocations(long named_trace_configuration, long starting_locations);

	private static native long nativeCreateWithStartingLocations(int utility_trace_type, long starting_locations);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetBarriers(long handle);

	private static native long nativeGetResultTypes(long handle);

	private static native long nativeGetStartingLocations(long handle);

	private static native long nativeGetTraceConfiguration(long handle);

	private static native int nativeGetTraceType(long handle);

	private static native void nativeSetBarriers(long handle, long barriers);

	private static native void nativeSetResultTypes(long handle, long result_types);

	private static native void nativeSetStartingLocations(long handle, long starting_locations);

	private static native void nativeSetTraceConfiguration(long handle, long trace_configuration);

	private static native long nativeGetFilterBarriers(long handle);

	private static native void nativeSetFilterBarriers(long handle, long filterBarriers);

	/**
	 * Wraps and takes ownership of a nonzero handle. Zero gives null.
	 */
	public static CoreUtilityTraceParameters createCoreUtilityTraceParametersFromHandle(long handle){
		CoreUtilityTraceParameters result = null;
		if(handle != 0){
			result = new CoreUtilityTraceParameters();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreUtilityTraceParameters() {
	}

	/**
	 Creates an instance of UtilityTraceParameters object.

	 @param named_trace_configuration Named trace configuration to use when setting up a trace parameter object.
	 @param starting_locations array of starting locations for the trace, each of the type UtilityElement.
	 */
	public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration named_trace_configuration, CoreArray starting_locations) {
		// This overload takes starting locations as a CoreArray, while the trace-type overload
		// takes a CoreVector. A null configuration or array is sent as handle 0.
		setHandle(nativeCreateWithNamedTraceConfigurationAndStartingLocations(named_trace_configuration !=null ?  named_trace_configuration.getHandle() : 0, starting_locations !=null ?  starting_locations.getHandle() : 0));
	}

	/**
	 Creates an instance of UtilityTraceParameters object.

	 @param trace_type Type of trace parameters we want to make.
	 @param starting_locations array of starting locations for the trace, each of the type UtilityElement.
	 */
	public CoreUtilityTraceParameters(CoreUtilityTraceType trace_type, CoreVector starting_locations) {
		// trace_type must not be null, since getValue() is called on it. A null vector is sent as
		// handle 0.
		setHandle(nativeCreateWithStartingLocations(trace_type.getValue(), starting_locations !=null ? starting_locations.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 UtilityElement objects traversed during the trace analysis will not be traversed or included in results.
	 */
	public CoreVector getBarriers() {
		// Each getter returns a new wrapper, or null when native code returns 0.
		return CoreVector.createCoreVectorFromHandle(nativeGetBarriers(getHandle()));
	}

	/**
	 UtilityElement objects traversed during the trace analysis will not be traversed or included in results.
	 */
	public void setBarriers(CoreVector barriers)  {
		// A null vector is passed as handle 0.
		nativeSetBarriers(getHandle(),barriers !=null ?  barriers.getHandle() : 0);
	}

	/**
	 UtilityElement objects used as filter barriers during the trace analysis.
	 */
	public CoreVector getFilterBarriers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetFilterBarriers(getHandle()));
	}

	/**
	 UtilityElement objects used as filter barriers during the trace analysis.
	 */
	public void setFilterBarriers(CoreVector filter_barriers) {
		// Filter barriers are set through their own native call, apart from setBarriers.
		nativeSetFilterBarriers(getHandle(), filter_barriers != null ? filter_barriers.getHandle() : 0);
	}

	/**
	 The result types requested from the trace.
	 */
	public CoreVector getResultTypes() {
		return CoreVector.createCoreVectorFromHandle(nativeGetResultTypes(getHandle()));
	}

	/**
	 The result types requested from the trace.
	 */
	public void setResultTypes(CoreVector result_types) {
		nativeSetResultTypes(getHandle(), result_types !=null ?  result_types.getHandle() : 0);
	}

	/**
	 Array of UtilityElement objects used as starting locations for the trace.
	 */
	public CoreVector getStartingLocations() {
		return CoreVector.createCoreVectorFromHandle(nativeGetStartingLocations(getHandle()));
	}

	/**
	 Array of starting locations for the trace.
	 */
	public void setStartingLocations(CoreVector starting_locations)  {
		nativeSetStartingLocations(getHandle(), starting_locations !=null ?  starting_locations.getHandle() : 0 );
	}

	/**
	 Used in conjunction with 'TraceType'.
	 */
	public CoreUtilityTraceConfiguration getTraceConfiguration() {
		// Null is returned when native code gives a zero handle.
		return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetTraceConfiguration(getHandle()));
	}

	/**
	 Used in conjunction with 'TraceType'.
	 */
	public void setTraceConfiguration(CoreUtilityTraceConfiguration trace_configuration) {
		nativeSetTraceConfiguration(getHandle(),trace_configuration !=null ? trace_configuration.getHandle() : 0);
	}

	/**
	 The type of trace.
	 */
	public CoreUtilityTraceType getTraceType() {
		// An unknown trace type code makes fromValue throw UnsupportedOperationException.
		return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		// Exceptions from disposal are logged, and super.finalize() always runs.
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceParameters.\n" + e.getMessage());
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
		// Only the first call destroys the native object. Later calls see the flag and do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
