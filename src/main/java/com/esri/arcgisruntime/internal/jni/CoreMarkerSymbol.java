/*
 * Wraps a native marker symbol through its handle. Each angle, alignment, offset, leader offset
 * and rotation type property is read or written by a static native call, with enums sent as ints,
 * and equality is decided natively from the two handles.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMarkerSymbol extends CoreSymbol {

	/**
	 * Adopts an existing handle and returns null for 0. Any nonzero handle the fresh object
	 * already holds is passed to nativeDestroy before the given one replaces it.
	 */
	public static CoreMarkerSymbol createCoreMarkerSymbolFromHandle(long handle) {
		CoreMarkerSymbol result = null;
		if (handle != 0) {
			result = new CoreMarkerSymbol();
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
	protected CoreMarkerSymbol() {
	}

	public float getAngle() {
		return nativeGetAngle(getHandle());
	}

	private static native float nativeGetAngle(long handle);

	public void setAngle(float angle) {
		nativeSetAngle(getHandle(), angle);
	}

	private static native void nativeSetAngle(long handle, float angle);

	public CoreSymbolAngleAlignment getAngleAlignment() {
		return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
	}

	private static native int nativeGetAngleAlignment(long handle);

	/**
	 * A null alignment throws NullPointerException at getValue() before the native call.
	 */
	public void setAngleAlignment(CoreSymbolAngleAlignment angle_alignment) {
		nativeSetAngleAlignment(getHandle(), angle_alignment.getValue());
	}

	private static native void nativeSetAngleAlignment(long handle, int angle_alignment_value);

	public float getLeaderOffsetX() {
		return nativeGetLeaderOffsetX(getHandle());
	}

	private static native float nativeGetLeaderOffsetX(long handle);

	public void setLeaderOffsetX(float leader_offset_x) {
		nativeSetLeaderOffsetX(getHandle(), leader_offset_x);
	}

	private static native void nativeSetLeaderOffsetX(long handle, float leader_offset_x);

	public float getLeaderOffsetY() {
		return nativeGetLeaderOffsetY(getHandle());
	}

	private static native float nativeGetLeaderOffsetY(long handle);

	public void setLeaderOffsetY(float leader_offset_y) {
		nativeSetLeaderOffsetY(getHandle(), leader_offset_y);
	}

	private static native void nativeSetLeaderOffsetY(long handle, float leader_offset_y);

	public float getOffsetX() {
		return nativeGetOffsetX(getHandle());
	}

	private static native float nativeGetOffsetX(long handle);

	public void setOffsetX(float offset_x) {
		nativeSetOffsetX(getHandle(), offset_x);
	}

	private static native void nativeSetOffsetX(long handle, float offset_x);

	public float getOffsetY() {
		return nativeGetOffsetY(getHandle());
	}

	private static native float nativeGetOffsetY(long handle);

	public void setOffsetY(float offset_y) {
		nativeSetOffsetY(getHandle(), offset_y);
	}

	private static native void nativeSetOffsetY(long handle, float offset_y);

	public CoreRotationType getRotationType() {
		return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
	}

	private static native int nativeGetRotationType(long handle);

	/**
	 * A null rotation type throws NullPointerException at getValue() before the native call.
	 */
	public void setRotationType(CoreRotationType rotation_type) {
		nativeSetRotationType(getHandle(), rotation_type.getValue());
	}

	private static native void nativeSetRotationType(long handle, int rotation_type_value);

	/**
	 * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is CoreMarkerSymbol. The comparison itself is done natively on the two handles,
	 * with a null argument sent as 0.
	 */
	public boolean equals(CoreMarkerSymbol marker_symbol_2) {
		return nativeEquals(getHandle(), (marker_symbol_2 != null ? marker_symbol_2.getHandle() : 0));
	}

	private static native boolean nativeEquals(long handle, long marker_symbol_2_handle);
}
