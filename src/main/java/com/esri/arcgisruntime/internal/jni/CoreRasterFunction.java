package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreRasterFunction
 */
public class CoreRasterFunction {
	static {
		// Loads the native runtime before any native method of this class runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Construct CoreRasterFunction from matching native instance (only used
	 * internally in JNI)
	 */
	public static CoreRasterFunction createCoreRasterFunctionFromHandle(long handle) {
		CoreRasterFunction result = null;
		// A zero handle gives null instead of a wrapper around nothing.
		if (handle != 0) {
			result = new CoreRasterFunction();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			// The wrapper takes ownership of the handle and destroys it on dispose or
			// finalization.
			result.setHandle(handle);
		}
		return result;
	}

	// Handle to native peer
	protected long mHandle;
	/**
	 * The compareAndSet guard stops a second destroy when dispose and the finalizer both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Do not instantiate this class directly (may be instantiated internally
	 * with a native pointer to the C++ equivalent)
	 */
	protected CoreRasterFunction() {
	}

	/**
	 * Construct CoreRasterFunction
	 */
	public CoreRasterFunction(String path) {
		setHandle(nativeCreateWithPath(path));
	}

	/**
	 * Get pointer to the C++ equivalent of this object.
	 */
	public long getHandle() {
		return mHandle;
	}

	/* PROPERTIES */

	/**
	 * Raster function arguments.
	 */
	public CoreRasterFunctionArguments getArguments() {
		return CoreRasterFunctionArguments
				.createCoreRasterFunctionArgumentsFromHandle(nativeGetArguments(getHandle()));
	}

	/* METHODS */

	/**
	 * Create a CoreRasterFunction from the provided JSON.
	 */
	public static CoreRasterFunction fromJSON(java.lang.String JSON) {
		// If native parsing returns a zero handle, this returns null instead of throwing.
		return createCoreRasterFunctionFromHandle(nativeFromJSON(JSON));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// An exception here is printed rather than rethrown, and super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterFunction.\n" + e.getMessage());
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
			// Once zeroed, later getters pass 0 to native code.
			setHandle(0);
		}
	}

	private static native long nativeCreateWithPath(java.lang.String path);

	protected static native void nativeDestroy(long handle);

	private static native long nativeFromJSON(java.lang.String JSON);

	private static native long nativeGetArguments(long handle);
}
