/*
 * Wraps a native KML viewpoint that is held as a long handle. The static factories ask native code
 * to build a camera, look-at or converted viewpoint, then pass the returned handle to
 * createCoreKMLViewpointFromHandle. Each getter forwards the handle to a native reader. dispose or
 * the finalizer frees the handle through disposeInner, after which the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLViewpoint {

	protected long mHandle;

	/**
	 * Guards disposeInner so the native destroy runs at most once, even when dispose and the
	 * finalizer both reach it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for a zero handle, so callers of the factories below must check for null. Any
	 * other handle becomes owned by the new object, which destroys it on disposal.
	 */
	public static CoreKMLViewpoint createCoreKMLViewpointFromHandle(long handle) {
		CoreKMLViewpoint retVal = null;
		if (handle != 0) {
			retVal = new CoreKMLViewpoint();
			if (retVal.mHandle != 0)
			{
				retVal.nativeDestroy(retVal.mHandle);
			}
			retVal.setHandle(handle);
		}
		return retVal;
	}

	static {
		// Runs at class initialization, so the runtime environment is set up before any native
		// method of this class is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	protected CoreKMLViewpoint() {
	}

	public long getHandle() {
		return this.mHandle;
	}

	public CoreKMLAltitudeMode getAltitudeMode() {
		return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
	}

	public double getHeading() {
		return nativeGetHeading(getHandle());
	}

	public CorePoint getLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
	}

	public double getPitch() {
		return nativeGetPitch(getHandle());
	}

	public double getRange() {
		return nativeGetRange(getHandle());
	}

	public double getRoll() {
		return nativeGetRoll(getHandle());
	}

	public CoreKMLViewpointType getType() {
		// Maps the native code through CoreKMLViewpointType.fromValue, which accepts only -1, 0
		// and 1 and throws UnsupportedOperationException for any other value.
		return CoreKMLViewpointType.fromValue(nativeGetType(getHandle()));
	}

	public static CoreKMLViewpoint createCameraViewpoint(CorePoint camera_location, double heading, double pitch,
			double roll, CoreKMLAltitudeMode altitude_mode) {
		// A null location is sent to native code as handle 0. altitude_mode is dereferenced for
		// its code, so it must not be null.
		return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateCameraViewpoint(
				(camera_location != null ? camera_location.getHandle() : 0), heading, pitch, roll,
				altitude_mode.getValue()));
	}

	public static CoreKMLViewpoint createLookAtViewpoint(CorePoint look_at_location, double heading, double pitch,
			double range, CoreKMLAltitudeMode altitude_mode) {
		return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateLookAtViewpoint(
				(look_at_location != null ? look_at_location.getHandle() : 0), heading, pitch, range,
				altitude_mode.getValue()));
	}

	public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint viewpoint) {
		// A null viewpoint is passed as handle 0, and a zero handle coming back yields null.
		return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(
				nativeCreateWithViewpoint((viewpoint != null ? viewpoint.getHandle() : 0)));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			this.disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLViewpoint.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long value) {
		this.mHandle = value;
	}

	public void dispose() {
		this.disposeInner();
	}

	private void disposeInner() {
		// compareAndSet flips the flag only once, so a second call skips nativeDestroy and the
		// handle is never freed twice.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.setHandle(0);
		}
	}

	private static native long nativeCreateCameraViewpoint(long camera_location, double heading, double pitch,
			double roll, int altitude_mode);

	private static native long nativeCreateLookAtViewpoint(long look_at_location, double heading, double pitch,
			double range, int altitude_mode);

	private static native long nativeCreateWithViewpoint(long viewpoint);

	protected native static void nativeDestroy(long handle);

	private native static int nativeGetAltitudeMode(long handle);

	private native static double nativeGetHeading(long handle);

	private native static long nativeGetLocation(long handle);

	private native static double nativeGetPitch(long handle);

	private native static double nativeGetRange(long handle);

	private native static double nativeGetRoll(long handle);

	private native static int nativeGetType(long handle);

}
