package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreRasterFunctionArguments
 */
public class CoreRasterFunctionArguments {
	static {
		// Loads the native runtime before any native method of this class runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Construct CoreRasterFunctionArguments from matching native instance (only
	 * used internally in JNI)
	 */
	public static CoreRasterFunctionArguments createCoreRasterFunctionArgumentsFromHandle(long handle) {
		CoreRasterFunctionArguments result = null;
		// A zero handle returns null, so callers must check the result.
		if (handle != 0) {
			result = new CoreRasterFunctionArguments();
			if (result.mHandle != 0) {
				// The public constructor has already created a native object, and it is destroyed
				// here before the given handle replaces it, so it does not leak.
				nativeDestroy(result.mHandle);
			}
			// The wrapper owns the given handle from now on.
			result.setHandle(handle);
		}
		return result;
	}

	// Handle to native peer
	protected long mHandle;
	/**
	 * Guards against destroying the native peer twice when dispose and finalize both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Construct CoreRasterFunctionArguments
	 */
	public CoreRasterFunctionArguments() {
		setHandle(nativeCreate());
	}

	/**
	 * Get pointer to the C++ equivalent of this object.
	 */
	public long getHandle() {
		return mHandle;
	}

	/* PROPERTIES */

	/**
	 * Returns all the individual arguments.
	 */
	public CoreArray getArgumentNames() {
		return CoreArray.createFromHandle(nativeGetArgumentNames(getHandle()));
	}

	/**
	 * Returns all the named rasters.
	 */
	public CoreArray getRasterNames() {
		return CoreArray.createFromHandle(nativeGetRasterNames(getHandle()));
	}

	/* METHODS */

	/**
	 * Set an argument by name.
	 */
	public void setArgument(java.lang.String name, java.lang.String value) {
		nativeSetArgument(getHandle(), name, value);
	}

	public void setRaster(java.lang.String name, CoreRaster raster) {
		// A null raster is passed as a zero handle under the given name.
		nativeSetRaster(getHandle(), name, raster != null ? raster.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Finalizer errors are printed and swallowed so that super.finalize always runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Set pointer to the C++ equivalent of this object.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Dispose of this object and the matching native peer object
	 */
	public void dispose() {
		disposeInner();
	}

	/* Abstraction that does the actual dispose used by public dispose() and finalizer() */
	private void disposeInner() {

		// Protect against finalizing run more than once
		if (mDisposed.compareAndSet(false, true)) {

			// Dispose native object
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After disposal every call passes a zero handle to native code.
			setHandle(0);
		}
	}

	private static native long nativeCreate();

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetArgumentNames(long handle);

	private static native long nativeGetRasterNames(long handle);

	private static native void nativeSetArgument(long handle, java.lang.String name, java.lang.String value);

	private static native void nativeSetRaster(long handle, java.lang.String name, long raster_handle);
}
