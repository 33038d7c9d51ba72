/*
 * Wraps a native KML color style through its address in mHandle, with its color and color mode
 * read and written by static native calls. createFromHandle asks native code for the concrete
 * style type and builds the matching subclass wrapper. dispose or finalization destroys the native
 * object once and sets the handle to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLColorStyle {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Dispatches on the native type, so a handle for an icon style comes back as a
	 * CoreKMLIconStyle; 0 returns null, and any style type other than the four listed throws.
	 */
	public static CoreKMLColorStyle createFromHandle(long handle) {
		CoreKMLColorStyle result = null;
		if (handle != 0) {
			CoreKMLStyleType type = CoreKMLStyleType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case KMLICONSTYLE:
				result = CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(handle);
				break;
			case KMLLABELSTYLE:
				result = CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(handle);
				break;
			case KMLLINESTYLE:
				result = CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(handle);
				break;
			case KMLPOLYGONSTYLE:
				result = CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(handle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
						+ type.toString());
			}
		}
		return result;
	}

	/**
	 * Builds a plain base-class wrapper without checking the native type, unlike createFromHandle.
	 */
	public static CoreKMLColorStyle createCoreKMLColorStyleFromHandle(long handle) {
		CoreKMLColorStyle result = null;
		if (handle != 0) {
			result = new CoreKMLColorStyle();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreKMLColorStyle() {
	}

	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}

	public CoreColor getColor() {
		// Each call wraps whatever handle native code returns in a new CoreColor object.
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	public void setColor(CoreColor color) {
		// A null color is sent as handle 0.
		nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
	}

	public CoreKMLColorMode getColorMode() {
		return CoreKMLColorMode.fromValue(nativeGetColorMode(getHandle()));
	}

	public void setColorMode(CoreKMLColorMode color_mode) {
		// A null color_mode throws NullPointerException at getValue before reaching native code.
		nativeSetColorMode(getHandle(), color_mode.getValue());
	}

	public CoreKMLStyleType getObjectType() {
		return CoreKMLStyleType.fromValue(nativeGetObjectType(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreKMLColorStyle.\n" + e.getMessage());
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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void disposeInner() {
		// Only the first caller, whether dispose or the finalizer, destroys the native object.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetColor(long handle);

	private static native int nativeGetColorMode(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native void nativeSetColor(long handle, long colorHandle);

	private static native void nativeSetColorMode(long handle, int colorMode);
}
