/*
 * Wraps a native color object and offers two ways to wrap a handle. createFromHandle first asks
 * native code for the object's type and returns the matching subclass wrapper.
 * createCoreColorFromHandle always builds a plain CoreColor. The handle is released once, by
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColor {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A zero handle returns null without any native call. RGBCOLOR becomes a CoreRGBColor, and any
	 * other type, including UNKNOWN (-1), throws UnsupportedOperationException.
	 */
	public static CoreColor createFromHandle(long handle) {
		CoreColor result = null;
		if (handle != 0) {
			// An int with no matching CoreColorType constant makes fromValue throw here, before
			// the switch is reached.
			CoreColorType type = CoreColorType.fromValue(nativeGetObjectType(handle));
			switch (type) {
				case RGBCOLOR:
					result = CoreRGBColor.createCoreRGBColorFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException(
							"Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return result;
	}

	public static CoreColor createCoreColorFromHandle(long handle) {
		CoreColor result = null;
		if (handle != 0) {
			result = new CoreColor();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreColor() {

	}

	public long getHandle() {
		return mHandle;
	}

	public CoreColorType getObjectType() {
		return CoreColorType.fromValue(nativeGetObjectType(getHandle()));
	}

	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreColor.\n" + e.getMessage());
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

	protected static native void nativeDestroy(long handle);

	private static native int nativeGetObjectType(long handle);

}
