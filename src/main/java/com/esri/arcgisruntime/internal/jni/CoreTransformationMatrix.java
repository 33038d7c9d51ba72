/*
 * Wraps a native transformation matrix, held as a long handle, and reads its rotation as a
 * quaternion (W, X, Y, Z) and its translation (X, Y, Z) through static native calls. Instances
 * come only from the static factories, which adopt a handle that native code returns. Adding or
 * subtracting a matrix yields a new wrapper and leaves this one as it is. Each wrapper owns its
 * handle: dispose or the finalizer destroys it at most once and then sets the field to zero, so
 * later getters pass handle 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrix {
	static {
		// Runs the runtime environment initialization when the class is initialized, before any of
		// its native methods can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Zero means no native object, either because none was adopted or because it has been
	 * disposed.
	 */
	protected long mHandle;
	/**
	 * Flips to true on the first dispose, so nativeDestroy runs at most once per wrapper.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * A zero handle yields null rather than an empty wrapper. The protected constructor creates no
	 * native object, so the previous-handle branch does not run here and the wrapper simply takes
	 * ownership of nativeHandle.
	 */
	public static CoreTransformationMatrix createCoreTransformationMatrixFromHandle(long nativeHandle) {
		CoreTransformationMatrix result = null;
		if (nativeHandle != 0) {
			result = new CoreTransformationMatrix();
			if (result.mHandle != 0) {
				final long previousHandle = result.mHandle;
				nativeDestroy(previousHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	protected CoreTransformationMatrix() {
		// Prevent public instantiation
	}

	public long getHandle() {
		return mHandle;
	}

	public double getQuaternionW() {
		return nativeGetQuaternionW(getHandle());
	}

	public double getQuaternionX() {
		return nativeGetQuaternionX(getHandle());
	}

	public double getQuaternionY() {
		return nativeGetQuaternionY(getHandle());
	}

	public double getQuaternionZ() {
		return nativeGetQuaternionZ(getHandle());
	}

	public double getTranslationX() {
		return nativeGetTranslationX(getHandle());
	}

	public double getTranslationY() {
		return nativeGetTranslationY(getHandle());
	}

	public double getTranslationZ() {
		return nativeGetTranslationZ(getHandle());
	}

	public CoreTransformationMatrix addTransformation(CoreTransformationMatrix transformation) {
		// A null argument is sent as handle 0. The result is a fresh wrapper that the caller owns,
		// or null if native code returns 0.
		return createCoreTransformationMatrixFromHandle(nativeAddTransformation(getHandle(), transformation != null ? transformation.getHandle() : 0));
	}

	public static CoreTransformationMatrix createIdentityMatrix() {
		return createCoreTransformationMatrixFromHandle(nativeCreateIdentityMatrix());
	}

	public static CoreTransformationMatrix createWithQuaternionAndTranslation(double quaternion_x, double quaternion_y, double quaternion_z, double quaternion_w, double translation_x, double translation_y, double translation_z) {
		// Arguments go in x, y, z, w order for the quaternion, then the translation, which differs
		// from the W-first getter order above.
		return createCoreTransformationMatrixFromHandle(nativeCreateWithQuaternionAndTranslation(quaternion_x, quaternion_y, quaternion_z, quaternion_w, translation_x, translation_y, translation_z));
	}

	public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix transformation) {
		return createCoreTransformationMatrixFromHandle(nativeSubtractTransformation(getHandle(), transformation != null ? transformation.getHandle() : 0));
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected void finalize() throws Throwable {
		// Catches Exception so that a native failure is logged instead of escaping. super.finalize
		// runs in every case.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrix.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Can be called repeatedly. Only the first call has any effect.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * The disposed state field prevents any nativeHandle from being disposed more than once, and protects against race conditions when disposing in multiple
	 * threads.
	 * 
	 */
	private void disposeInner() {
		// compareAndSet lets exactly one caller through, even when threads race, so the handle
		// cannot be destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// After this, getHandle returns 0 and no reference to the destroyed object remains.
			setHandle(0);
		}
	}

	private native static long nativeAddTransformation(long nativeHandle, long transformation_nativeHandle);

	private native static long nativeCreateIdentityMatrix();

	private native static long nativeCreateWithQuaternionAndTranslation(double quaternion_x, double quaternion_y, double quaternion_z, double quaternion_w, double translation_x, double translation_y, double translation_z);

	/**
	 * Protected, so that subclasses and the factory can release a handle they replace.
	 */
	protected native static void nativeDestroy(long nativeHandle);

	private native static double nativeGetQuaternionW(long nativeHandle);

	private native static double nativeGetQuaternionX(long nativeHandle);

	private native static double nativeGetQuaternionY(long nativeHandle);

	private native static double nativeGetQuaternionZ(long nativeHandle);

	private native static double nativeGetTranslationX(long nativeHandle);

	private native static double nativeGetTranslationY(long nativeHandle);

	private native static double nativeGetTranslationZ(long nativeHandle);

	private native static long nativeSubtractTransformation(long nativeHandle, long transformation_nativeHandle);

}
