/*
 * Wraps a native viewpoint object, held as a long handle, that describes a view either by a center
 * point and scale or by a target geometry, with optional rotation and camera. Each constructor
 * passes its arguments' handles to a matching native creator and stores the handle it gets back.
 * Getters pass that handle back to native code and wrap any returned handle in its own Java type.
 * JSON comes in through fromJSON and goes out through toJSON as decoded UTF-8 bytes. The native
 * object is released once, by dispose or else by the finalizer, and the handle is 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewpoint implements CoreJSONSerializable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Guards release of the native object: only the first caller of disposeInner flips it from
	 * false to true and destroys the handle, so dispose and finalize together never destroy it
	 * twice.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Handle of the native viewpoint; 0 means there is none, either because the factory was never
	 * given one or because the object was disposed.
	 */
	protected long mHandle;

	/**
	 * Adopts an existing native handle: 0 yields null, and any other value gets a new wrapper that
	 * from then on owns the handle and destroys it on dispose or finalization. fromJSON goes
	 * through here, so a native result of 0 comes back as null.
	 */
	public static CoreViewpoint createCoreViewpointFromHandle(long handle) {
		CoreViewpoint result = null;
		if (handle != 0) {
			result = new CoreViewpoint();
			// Releases any handle the no-argument constructor may have set before the adopted
			// handle replaces it.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Leaves mHandle at 0; the factory sets the real handle afterwards through setHandle.
	 */
	protected CoreViewpoint() {
	}

	public CoreViewpoint(
		CorePoint center,
		double scale) {
		super();

		// A null center is passed to native code as handle 0; the same null-to-0 mapping applies
		// to every point, geometry and camera argument in the constructors below.
		setHandle(nativeCreateWithCenterPointScale(
			center != null ? center.getHandle() : 0,
			scale));
	}

	public CoreViewpoint(
		CorePoint center,
		double scale,
		double rotation) {
		super();

		setHandle(nativeCreateWithCenterPointScaleRotation(
			center != null ? center.getHandle() : 0,
			scale,
			rotation));
	}

	public CoreViewpoint(
		CorePoint center,
		double scale,
		double rotation,
		CoreCamera camera) {
		super();

		setHandle(nativeCreateWithCenterPointScaleRotationCamera(
			center != null ? center.getHandle() : 0,
			scale,
			rotation,
			camera != null ? camera.getHandle() : 0));
	}

	public CoreViewpoint(CoreGeometry target_extent) {
		super();

		setHandle(nativeCreateWithExtent(target_extent != null ? target_extent.getHandle() : 0));
	}

	public CoreViewpoint(
		CoreGeometry target_extent,
		CoreCamera camera) {
		super();

		setHandle(nativeCreateWithExtentCamera(
			target_extent != null ? target_extent.getHandle() : 0,
			camera != null ? camera.getHandle() : 0));
	}

	public CoreViewpoint(
		CoreGeometry target_extent,
		double rotation) {
		super();

		setHandle(nativeCreateWithExtentRotation(
			target_extent != null ? target_extent.getHandle() : 0,
			rotation));
	}

	public CoreViewpoint(
		CoreGeometry target_extent,
		double rotation,
		CoreCamera camera) {
		super();

		setHandle(nativeCreateWithExtentRotationCamera(
			target_extent != null ? target_extent.getHandle() : 0,
			rotation,
			camera != null ? camera.getHandle() : 0));
	}

	/**
	 * Builds from raw coordinates instead of a point object, so no handle conversion is needed for
	 * the location.
	 */
	public CoreViewpoint(
		double latitude,
		double longitude,
		double scale) {
		super();

		setHandle(nativeCreateWithLatLongScale(
			latitude,
			longitude,
			scale));
	}

	public CoreViewpoint(
		double latitude,
		double longitude,
		double scale,
		CoreCamera camera) {
		super();

		setHandle(nativeCreateWithLatLongScaleCamera(
			latitude,
			longitude,
			scale,
			camera != null ? camera.getHandle() : 0));
	}

	public CoreViewpoint(
		CorePoint center,
		double scale,
		CoreCamera camera) {
		super();

		setHandle(nativeCreateWithPointScaleCamera(
			center != null ? center.getHandle() : 0,
			scale,
			camera != null ? camera.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	private static native long nativeCreateWithCenterPointScale(
		long center,
		double scale);

	private static native long nativeCreateWithCenterPointScaleRotation(
		long center,
		double scale,
		double rotation);

	private static native long nativeCreateWithCenterPointScaleRotationCamera(
		long center,
		double scale,
		double rotation,
		long camera);

	private static native long nativeCreateWithExtent(long target_extent);

	private static native long nativeCreateWithExtentCamera(
		long target_extent,
		long camera);

	private static native long nativeCreateWithExtentRotation(
		long target_extent,
		double rotation);

	private static native long nativeCreateWithExtentRotationCamera(
		long target_extent,
		double rotation,
		long camera);

	private static native long nativeCreateWithLatLongScale(
		double latitude,
		double longitude,
		double scale);

	private static native long nativeCreateWithLatLongScaleCamera(
		double latitude,
		double longitude,
		double scale,
		long camera);

	private static native long nativeCreateWithPointScaleCamera(
		long center,
		double scale,
		long camera);

	protected static native void nativeDestroy(long handle);

	private static native long nativeFromJSON(String JSON);

	private static native long nativeGetCamera(long handle);

	private static native double nativeGetRotation(long handle);

	private static native long nativeGetTargetGeometry(long handle);

	private static native double nativeGetTargetScale(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native int nativeGetViewpointType(long handle);

	private static native byte[] nativeToJSON(long handle);

	/**
	 * Each call wraps the handle returned by native code in a new CoreCamera; the other
	 * object-returning getters work the same way with their own types.
	 */
	public CoreCamera getCamera() {
		return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(getHandle()));
	}

	public double getRotation() {
		return nativeGetRotation(getHandle());
	}

	public CoreGeometry getTargetGeometry() {
		return CoreGeometry.createFromHandle(nativeGetTargetGeometry(getHandle()));
	}

	public double getTargetScale() {
		return nativeGetTargetScale(getHandle());
	}

	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	/**
	 * Maps the native integer through CoreViewpointType.fromValue, which throws
	 * UnsupportedOperationException for a code it has no constant for.
	 */
	public CoreViewpointType getViewpointType() {
		return CoreViewpointType.fromValue(nativeGetViewpointType(getHandle()));
	}

	public static CoreViewpoint fromJSON(String JSON) {
		return createCoreViewpointFromHandle(nativeFromJSON(JSON));
	}

	/**
	 * Decodes the native UTF-8 bytes into a String; a null byte array gives null. The catch wraps
	 * UnsupportedEncodingException in an ArcGISRuntimeException, though every Java platform is
	 * required to support UTF-8.
	 */
	@Override
	public String toJSON() {
		String retVal = null;
		byte[] byteArray = nativeToJSON(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	/**
	 * Releases the native object if dispose was never called; exceptions are printed to standard
	 * error instead of thrown, and super.finalize runs in every case.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreViewpoint.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * Once this has run, mHandle is 0, so any later call on this object passes handle 0 to native
	 * code.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	/**
	 * Compares through native code, passing 0 for a null argument. It takes a CoreViewpoint, so it
	 * is an overload and leaves Object.equals(Object) as inherited.
	 */
	public boolean equals(CoreViewpoint other_viewpoint) {
		return nativeEquals(getHandle(), (other_viewpoint != null ? other_viewpoint.getHandle() : 0));
	}

	/**
	 * Returns the native hash of the viewpoint; hashCode is not overridden, so Java collections do
	 * not use this value.
	 */
	public long getHash() {
		return nativeGetHash(getHandle());
	}

	private static native boolean nativeEquals(long handle, long other_viewpoint);

	private static native long nativeGetHash(long handle);

}
