/*
 * Owns a native simulation-parameters object (start time, velocity, and horizontal and vertical
 * accuracy) through the mHandle field. The static initializer runs
 * ArcGISRuntimeEnvironment.initialize() when the class is first initialized, before any of its
 * native methods can be called. Native memory is released once, by dispose() or by the finalizer,
 * both of which go through disposeInner; after that the handle is 0 and every accessor forwards 0
 * to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSimulationParameters {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Zero means no native object is attached, as after disposal.
	 */
	protected long mHandle;
	/**
	 * Guards disposal so nativeDestroy runs at most once, even if dispose() and the finalizer run
	 * on different threads or dispose() is called twice.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * For a non-zero handle, the native object just created by the no-arg constructor is destroyed
	 * first, so the result owns only the adopted handle; a zero handle returns null.
	 */
	public static CoreSimulationParameters createCoreSimulationParametersFromHandle(long handle) {
		CoreSimulationParameters result = null;
		if (handle != 0) {
			result = new CoreSimulationParameters();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreSimulationParameters() {

		super();

		setHandle(nativeCreate());
	}

	public CoreSimulationParameters(CoreDateTime start_time, double velocity, double horizontal_accuracy, double vertical_accuracy) {

		super();

		setHandle(nativeCreateWithArguments((start_time != null) ? start_time.getHandle() : 0, velocity, horizontal_accuracy, vertical_accuracy));
	}	

	public long getHandle() {
		return mHandle;
	}

	public double getHorizontalAccuracy() {
		return nativeGetHorizontalAccuracy(getHandle());
	}

	public void setHorizontalAccuracy(double horizontal_accuracy) {
		nativeSetHorizontalAccuracy(getHandle(), horizontal_accuracy);
	}

	public CoreDateTime getStartTime() {
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
	}

	public void setStartTime(CoreDateTime start_time) {
		nativeSetStartTime(getHandle(), (start_time != null) ? start_time.getHandle() : 0);
	}

	public double getVelocity() {
		return nativeGetVelocity(getHandle());
	}

	public void setVelocity(double velocity) {
		nativeSetVelocity(getHandle(), velocity);
	}

	public double getVerticalAccuracy() {
		return nativeGetVerticalAccuracy(getHandle());
	}

	public void setVerticalAccuracy(double vertical_accuracy) {
		nativeSetVerticalAccuracy(getHandle(), vertical_accuracy);
	}

	@Override
	protected void finalize() throws Throwable {
		try{
			disposeInner();
		}
		catch(Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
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
		// compareAndSet flips the flag only for the first caller, so later calls skip both the
		// destroy and the reset of the handle.
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) 
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	private static native long nativeCreate();
	private static native long nativeCreateWithArguments(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);
	protected static native void nativeDestroy(long handle);
	private static native double nativeGetHorizontalAccuracy(long self);
	private static native void nativeSetHorizontalAccuracy(long self, double horizontalAccuracy);
	private static native long nativeGetStartTime(long self);
	private static native void nativeSetStartTime(long self, long startTime);
	private static native double nativeGetVelocity(long self);
	private static native void nativeSetVelocity(long self, double velocity);
	private static native double nativeGetVerticalAccuracy(long self);
	private static native void nativeSetVerticalAccuracy(long self, double verticalAccuracy);
}
