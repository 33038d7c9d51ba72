/*
 * Exposes the cap style, 3D line style and width of a native stroke symbol layer, converting enum
 * constants to and from their integer codes around each native call. Instances come from
 * createCoreStrokeSymbolLayerFromHandle, which takes over an existing handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStrokeSymbolLayer extends CoreSymbolLayer {

	/**
	 * Returns null for handle 0 instead of an empty wrapper.
	 */
	public static CoreStrokeSymbolLayer createCoreStrokeSymbolLayerFromHandle(long handle) {
		CoreStrokeSymbolLayer result = null;
		if (handle != 0) {
			result = new CoreStrokeSymbolLayer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreStrokeSymbolLayer() {
	}

	public CoreStrokeSymbolLayerCapStyle getCapStyle() {
		return CoreStrokeSymbolLayerCapStyle.fromValue(nativeGetCapStyle(getHandle()));
	}

	public void setCapStyle(CoreStrokeSymbolLayerCapStyle cap_style) {
		// cap_style must not be null because getValue() is called on it; ROUND, for example, is
		// sent as 1.
		nativeSetCapStyle(getHandle(), cap_style.getValue());
	}

	private static native int nativeGetCapStyle(long handle);

	private static native void nativeSetCapStyle(long handle, int capStyle);

	public CoreStrokeSymbolLayerLineStyle3D getLineStyle3D() {
		return CoreStrokeSymbolLayerLineStyle3D.fromValue(nativeGetLineStyle3D(getHandle()));
	}

	public void setLineStyle3D(CoreStrokeSymbolLayerLineStyle3D line_style_3D) {
		// Same rule as setCapStyle: TUBE is sent as 0, STRIP as 1, and null throws
		// NullPointerException.
		nativeSetLineStyle3D(getHandle(), line_style_3D.getValue());
	}

	private static native int nativeGetLineStyle3D(long handle);

	private static native void nativeSetLineStyle3D(long handle, int lineStyle3D);

	public double getWidth() {
		return nativeGetWidth(getHandle());
	}

	public void setWidth(double width) {
		// The width is handed to native code unchanged; no range check happens here.
		nativeSetWidth(getHandle(), width);
	}

	private static native double nativeGetWidth(long handle);

	private static native void nativeSetWidth(long handle, double width);

}
