/*
 * Wraps a native color ramp by handle. An instance comes either from the static preset factory,
 * where native code creates a ramp of the given preset type and size and the returned handle is
 * adopted, or from adopting an existing handle. The native ramp is released once, through dispose
 * or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColorRamp {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreColorRamp createCoreColorRampFromHandle(long handle) {
		CoreColorRamp result = null;
		if (handle != 0) {
			result = new CoreColorRamp();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreColorRamp() {

	}

	public long getHandle() {
		return mHandle;
	}

	public static CoreColorRamp createWithPresetColorRampTypeAndSize(CorePresetColorRampType type, long size) {
		// A null type throws NullPointerException from getValue; if native code returns handle
		// zero, this method returns null.
		return createCoreColorRampFromHandle(nativeCreateWithPresetColorRampTypeAndSize(type.getValue(), size));
	}

	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreColorRamp.\n" + e.getMessage());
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

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeCreateWithPresetColorRampTypeAndSize(int type, long size);

	protected static native void nativeDestroy(long handle);

}
