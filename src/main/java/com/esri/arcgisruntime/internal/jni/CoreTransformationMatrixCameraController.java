/*
 * Exposes a native transformation-matrix camera controller, passing the inherited mHandle to
 * static native calls for the origin camera, transformation matrix, clipping distance and
 * translation factor. Listeners for origin-camera and translation-factor changes are held weakly.
 * Registering one hands this controller to native code and keeps the callback handle that is
 * returned. The protected on... methods forward an event to the listener only if it is still
 * reachable. Dispose first unregisters both callbacks, guarded by its own atomic flag, and then
 * always calls the superclass dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrixCameraController extends CoreCameraController {

	/**
	 * Separate from any superclass state; it guards only the callback teardown done here.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Zero means no origin-camera callback is registered with native code.
	 */
	private long mOriginCameraChangedCallbackHandle;
	/**
	 * A weak reference, so the controller does not keep the listener alive. Once the listener is
	 * collected, events are dropped.
	 */
	private WeakReference<CoreOriginCameraChangedCallbackListener> mOriginCameraChangedCallbackListener;
	private long mTranslationFactorChangedCallbackHandle;
	private WeakReference<CoreTranslationFactorChangedCallbackListener> mTranslationFactorChangedCallbackListener;

	/**
	 * The public no-arg constructor calls nativeCreate, so result.mHandle is normally non-zero
	 * here. That freshly made native controller is destroyed through the inherited nativeDestroy
	 * before nativeHandle is adopted.
	 */
	public static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraControllerFromHandle(long nativeHandle) {
		CoreTransformationMatrixCameraController result = null;
		if (nativeHandle != 0) {
			result = new CoreTransformationMatrixCameraController();
			if (result.mHandle != 0) {
				final long previousHandle = result.mHandle;
				nativeDestroy(previousHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	/**
	 * Creates a new native controller and takes its handle.
	 */
	public CoreTransformationMatrixCameraController() {
		long result = nativeCreate();
		setHandle(result);
	}

	public CoreTransformationMatrixCameraController(CoreCamera origin_camera) {
		super();
		// A null origin camera is sent as handle 0.
		long result = nativeCreateWithOriginCamera(origin_camera != null ? origin_camera.getHandle() : 0);
		setHandle(result);
	}

	public double getClippingDistance() {
		return nativeGetClippingDistance(getHandle());
	}

	public void setClippingDistance(double clipping_distance) {
		nativeSetClippingDistance(getHandle(), clipping_distance);
	}

	public CoreCamera getOriginCamera() {
		// Returns a new CoreCamera wrapper on every call, or null when native code returns 0.
		return CoreCamera.createCoreCameraFromHandle(nativeGetOriginCamera(getHandle()));
	}

	public void setOriginCamera(CoreCamera origin_camera) {
		nativeSetOriginCamera(getHandle(), origin_camera != null ? origin_camera.getHandle() : 0);
	}

	public CoreTransformationMatrix getTransformationMatrix() {
		// Each call builds a separate wrapper, which the caller owns and may dispose
		// independently.
		return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
	}

	public void setTransformationMatrix(CoreTransformationMatrix transformation_matrix) {
		nativeSetTransformationMatrix(getHandle(), transformation_matrix != null ? transformation_matrix.getHandle() : 0);
	}

	public double getTranslationFactor() {
		return nativeGetTranslationFactor(getHandle());
	}

	public void setTranslationFactor(double translation_factor) {
		nativeSetTranslationFactor(getHandle(), translation_factor);
	}

	protected void onOriginCameraChanged() {
		// Reads the weak reference once into a local, so the listener cannot be cleared between
		// the null check and the call.
		CoreOriginCameraChangedCallbackListener listener = mOriginCameraChangedCallbackListener != null ? mOriginCameraChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.originCameraChanged();
		}
	}

	protected void onTranslationFactorChanged() {
		CoreTranslationFactorChangedCallbackListener listener = mTranslationFactorChangedCallbackListener != null ? mTranslationFactorChangedCallbackListener
				.get() : null;
		if (listener != null) {
			listener.translationFactorChanged();
		}
	}

	/**
	 * Any earlier registration is removed first, so at most one native callback exists per event.
	 * Passing null only unregisters.
	 */
	public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener originCameraChangedCallbackListener) {
		disposeOriginCameraChangedCallback();
		if (originCameraChangedCallbackListener != null) {
			mOriginCameraChangedCallbackListener = new WeakReference<>(originCameraChangedCallbackListener);
			// This controller, not the listener, is handed to native code. The stored handle is
			// what disposeOriginCameraChangedCallback later unregisters.
			mOriginCameraChangedCallbackHandle = nativeSetOriginCameraChangedCallback(mHandle, this);
		}
	}

	public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener translationFactorChangedCallbackListener) {
		disposeTranslationFactorChangedCallback();
		if (translationFactorChangedCallbackListener != null) {
			mTranslationFactorChangedCallbackListener = new WeakReference<>(translationFactorChangedCallbackListener);
			// Same pattern as the origin-camera callback: the handle is kept for later
			// unregistration.
			mTranslationFactorChangedCallbackHandle = nativeSetTranslationFactorChangedCallback(mHandle, this);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Tears down only the callbacks, and does not call super.dispose. Catching Exception
			// keeps super.finalize reachable.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrixCameraController.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	@Override
	public void dispose() {

		// The finally block makes super.dispose run even if unregistering a callback throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	/**
	 * The disposed state field prevents any nativeHandle from being disposed more than once, and protects against race conditions when disposing in multiple
	 * threads.
	 * 
	 */
	private void disposeInner() {
		// Only the first dispose or finalize unregisters the callbacks.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	/**
	 * Dispose of any callbacks registered on the Core object
	 * 
	 */
	private void disposeCallbacks() {
		disposeOriginCameraChangedCallback();
		disposeTranslationFactorChangedCallback();
	}

	private void disposeOriginCameraChangedCallback() {
		// A zero handle means nothing is registered, so repeated calls do nothing.
		if (mOriginCameraChangedCallbackHandle != 0) {
			// Dispose runs this before super.dispose, while mHandle still refers to the
			// controller.
			nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(mHandle, mOriginCameraChangedCallbackHandle);
			mOriginCameraChangedCallbackHandle = 0;
			mOriginCameraChangedCallbackListener = null;
		}
	}

	private void disposeTranslationFactorChangedCallback() {
		if (mTranslationFactorChangedCallbackHandle != 0) {
			nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(mHandle, mTranslationFactorChangedCallbackHandle);
			// Clearing both fields marks the event as unregistered and drops the weak listener.
			mTranslationFactorChangedCallbackHandle = 0;
			mTranslationFactorChangedCallbackListener = null;
		}
	}

	private native static long nativeCreate();

	private native static long nativeCreateWithOriginCamera(long origin_camera_nativeHandle);

	private native static double nativeGetClippingDistance(long nativeHandle);

	private native static long nativeGetOriginCamera(long nativeHandle);

	private native static long nativeGetTransformationMatrix(long nativeHandle);

	private native static double nativeGetTranslationFactor(long nativeHandle);

	private native static void nativeSetClippingDistance(long nativeHandle, double clipping_distance);

	private native static void nativeSetOriginCamera(long nativeHandle, long origin_camera_nativeHandle);

	/**
	 * The Object parameter receives this controller instance.
	 */
	private native static long nativeSetOriginCameraChangedCallback(long nativeHandle, Object transformationMatrixCameraController);

	private native static void nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(long nativeHandle, long callbackHandle);

	private native static void nativeSetTransformationMatrix(long nativeHandle, long transformation_matrix_nativeHandle);

	private native static void nativeSetTranslationFactor(long nativeHandle, double translation_factor);

	private native static long nativeSetTranslationFactorChangedCallback(long nativeHandle, Object transformationMatrixCameraController);

	private native static void nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(long nativeHandle, long callbackHandle);

}
