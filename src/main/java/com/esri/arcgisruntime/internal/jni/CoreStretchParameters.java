/*
 * Wraps a native stretch parameters object by its handle. createFromHandle builds the matching
 * Java subtype by first asking native code for the object's type code. The handle is released once
 * through dispose or the finalizer, and both use disposeInner, which is guarded by an
 * AtomicBoolean.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStretchParameters {

	static {
	    ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Use this when the concrete type is not known: the type code picks the subclass factory, so
	 * code 2 maps to HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS and gives a
	 * CoreHistogramEqualizationStretchParameters wrapper. A handle of 0 returns null. UNKNOWN (-1)
	 * reaches default and throws, and a code with no constant throws earlier, inside fromValue.
	 */
	public static CoreStretchParameters createFromHandle(long handle) {
		CoreStretchParameters result = null;
		if (handle != 0) {
			CoreStretchParametersType type = CoreStretchParametersType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS:
				result = com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters.createCoreHistogramEqualizationStretchParametersFromHandle(handle);
				break;
			case MINMAXSTRETCHPARAMETERS:
				result = com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters.createCoreMinMaxStretchParametersFromHandle(handle);
				break;
			case PERCENTCLIPSTRETCHPARAMETERS:
				result = com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters.createCorePercentClipStretchParametersFromHandle(handle);
				break;
			case STANDARDDEVIATIONSTRETCHPARAMETERS:
				result = com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters.createCoreStandardDeviationStretchParametersFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	/**
	 * Wraps the handle in the base class without checking its type, so the result offers only the
	 * base class methods.
	 */
	public static CoreStretchParameters createCoreStretchParametersFromHandle(long handle) {
		CoreStretchParameters result = null;
		if (handle != 0) {
			result = new CoreStretchParameters();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreStretchParameters() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreStretchParametersType getObjectType() {
		// Asks native code on every call rather than caching, so the result reflects the object
		// behind the current handle.
		return CoreStretchParametersType.fromValue(nativeGetObjectType(getHandle()));
	}

	private static native int nativeGetObjectType(long handle);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStretchParameters.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first caller, dispose or finalizer, passes the compareAndSet; the handle is
		// then zeroed so it is never destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected native static void nativeDestroy(long handle);

}
