/*
 * Wraps a native trace result handle and picks the Java wrapper type from the native object type.
 * createFromHandle asks the native side for the type before wrapping, while
 * createCoreUtilityTraceResultFromHandle wraps as the base type without checking. Getters read
 * fields from the native object through the current handle, and dispose or the finalizer destroys
 * it once, after which the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 UtilityTraceResult contains specific trace results depending on the inputs designated in a given trace.
 */

public class CoreUtilityTraceResult {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetWarnings(long handle);

	private static native int nativeGetNearestNeighborResult(long handle);

	private static native int nativeGetObjectType(long handle);

	public static CoreUtilityTraceResult createFromHandle(long handle) {
		CoreUtilityTraceResult result = null;
		if(handle != 0) {
			// The type is read from the raw handle before any wrapper exists, so the switch can
			// choose the matching wrapper type; a zero handle skips this and gives null.
			CoreUtilityTraceResultObjectType type = CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(handle));
			switch (type) {
				case UTILITYELEMENTTRACERESULT:
					result = (CoreUtilityTraceResult) CoreUtilityElementTraceResult.createCoreUtilityElementTraceResultFromHandle(handle);
					break;
				case UTILITYFUNCTIONTRACERESULT:
					result = (CoreUtilityTraceResult) CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(handle);
					break;
				case UTILITYGEOMETRYTRACERESULT:
					result = (CoreUtilityTraceResult) CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(handle);
					break;
				// Any object type not listed above has no wrapper here and throws rather than
				// returning a base wrapper.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	public static CoreUtilityTraceResult createCoreUtilityTraceResultFromHandle(long handle){
		CoreUtilityTraceResult result = null;
		if(handle != 0){
			// mHandle starts at 0 from the protected constructor, so the destroy below does not
			// run on this path.
			result = new CoreUtilityTraceResult();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreUtilityTraceResult() {
	}

	public long getHandle() {
		return mHandle;
	}

	protected long mHandle;

	/**
	 The result of the nearest neighbor search.
	 */
	public CoreUtilityNearestNeighborResult getNearestNeighborResult() {
		return CoreUtilityNearestNeighborResult.fromValue(nativeGetNearestNeighborResult(getHandle()));
	}

	public CoreUtilityTraceResultObjectType getObjectType() {
		return CoreUtilityTraceResultObjectType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * Each call builds a new array wrapper around the warnings handle returned by the native side.
	 */
	public CoreArray getWarnings() {
		return CoreArray.createFromHandle(nativeGetWarnings(getHandle()));
	}

	/**
	 Supports the JVM garbage collection.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceResult.\n" + e.getMessage());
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
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
