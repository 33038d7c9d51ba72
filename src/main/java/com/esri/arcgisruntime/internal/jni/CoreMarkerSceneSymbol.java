/*
 * Wraps a native 3D marker symbol through its handle. Getters and setters for anchor position,
 * color, width, height, depth, heading, pitch and roll each go straight to a static native method,
 * with enums crossing as int values and the color as a handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMarkerSceneSymbol extends CoreSymbol {

	/**
	 * Adopts an existing handle and returns null for 0. Any nonzero handle the fresh object
	 * already holds is passed to nativeDestroy before being replaced.
	 */
	public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(long handle) {
		CoreMarkerSceneSymbol result = null;
		if (handle != 0) {
			result = new CoreMarkerSceneSymbol();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Protected so subclasses can be constructed; instances of this class itself come from the
	 * factory.
	 */
	protected CoreMarkerSceneSymbol() {
	}

	public CoreSceneSymbolAnchorPosition getAnchorPosition() {
		return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle()));
	}

	private static native int nativeGetAnchorPosition(long handle);

	/**
	 * A null anchor position throws NullPointerException at getValue() before reaching native
	 * code.
	 */
	public void setAnchorPosition(CoreSceneSymbolAnchorPosition anchor_position) {
		nativeSetAnchorPosition(getHandle(), anchor_position.getValue());
	}

	private static native void nativeSetAnchorPosition(long handle, int anchor_position_value);

	public CoreColor getColor() {
		return CoreColor.createFromHandle(nativeGetColor(getHandle()));
	}

	private static native long nativeGetColor(long handle);

	/**
	 * A null color is sent to native as handle 0.
	 */
	public void setColor(CoreColor color) {
		nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
	}

	private static native void nativeSetColor(long handle, long color_handle);

	public double getDepth() {
		return nativeGetDepth(getHandle());
	}

	private static native double nativeGetDepth(long handle);

	public void setDepth(double depth) {
		nativeSetDepth(getHandle(), depth);
	}

	private static native void nativeSetDepth(long handle, double depth);

	/**
	 * Heading, pitch and roll cross as float, while width, height and depth cross as double,
	 * matching the native signatures.
	 */
	public float getHeading() {
		return nativeGetHeading(getHandle());
	}

	private static native float nativeGetHeading(long handle);

	public void setHeading(float heading) {
		nativeSetHeading(getHandle(), heading);
	}

	private static native void nativeSetHeading(long handle, float heading);

	public double getHeight() {
		return nativeGetHeight(getHandle());
	}

	private static native double nativeGetHeight(long handle);

	public void setHeight(double height) {
		nativeSetHeight(getHandle(), height);
	}

	private static native void nativeSetHeight(long handle, double height);

	public float getPitch() {
		return nativeGetPitch(getHandle());
	}

	private static native float nativeGetPitch(long handle);

	public void setPitch(float pitch) {
		nativeSetPitch(getHandle(), pitch);
	}

	private static native void nativeSetPitch(long handle, float pitch);

	public float getRoll() {
		return nativeGetRoll(getHandle());
	}

	private static native float nativeGetRoll(long handle);

	public void setRoll(float roll) {
		nativeSetRoll(getHandle(), roll);
	}

	private static native void nativeSetRoll(long handle, float roll);

	public double getWidth() {
		return nativeGetWidth(getHandle());
	}

	private static native double nativeGetWidth(long handle);

	public void setWidth(double width) {
		nativeSetWidth(getHandle(), width);
	}

	private static native void nativeSetWidth(long handle, double width);
}
