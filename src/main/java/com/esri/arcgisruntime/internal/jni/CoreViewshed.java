/*
 * Java side of a native viewshed analysis whose handle and lifetime are managed by CoreAnalysis.
 * The per-instance settings are frustum outline visibility, horizontal and vertical angles, and
 * minimum and maximum distance; each is read and written by passing the handle to native code. The
 * three colors (frustum outline, obstructed and visible) are static instead. Their native calls
 * take no handle, so they are not tied to any one viewshed.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreViewshed extends CoreAnalysis {

	/**
	 * Returns null for handle 0. Otherwise a new wrapper takes the handle, first destroying any
	 * handle the superclass constructor might have set.
	 */
	public static CoreViewshed createCoreViewshedFromHandle(long handle) {
		CoreViewshed result = null;
		if (handle != 0) {
			result = new CoreViewshed();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Used by the factory; the handle is set afterwards with setHandle.
	 */
	protected CoreViewshed() {
	}

	/**
	 * The color natives have no handle parameter; they back the class-wide static color accessors
	 * below.
	 */
	private static native long nativeGetFrustumOutlineColor();

	private static native boolean nativeGetFrustumOutlineVisible(long handle);

	private static native double nativeGetHorizontalAngle(long handle);

	private static native double nativeGetMaxDistance(long handle);

	private static native double nativeGetMinDistance(long handle);

	private static native long nativeGetObstructedColor();

	private static native double nativeGetVerticalAngle(long handle);

	private static native long nativeGetVisibleColor();

	private static native void nativeSetFrustumOutlineColor(long frustum_outline_color);

	private static native void nativeSetFrustumOutlineVisible(
		long handle,
		boolean frustum_outline_visible);

	private static native void nativeSetHorizontalAngle(
		long handle,
		double horizontal_angle);

	private static native void nativeSetMaxDistance(
		long handle,
		double max_distance);

	private static native void nativeSetMinDistance(
		long handle,
		double min_distance);

	private static native void nativeSetObstructedColor(long obstructed_color);

	private static native void nativeSetVerticalAngle(
		long handle,
		double vertical_angle);

	private static native void nativeSetVisibleColor(long visible_color);

	public boolean getFrustumOutlineVisible() {
		return nativeGetFrustumOutlineVisible(getHandle());
	}

	public double getHorizontalAngle() {
		return nativeGetHorizontalAngle(getHandle());
	}

	public double getMaxDistance() {
		return nativeGetMaxDistance(getHandle());
	}

	public double getMinDistance() {
		return nativeGetMinDistance(getHandle());
	}

	public double getVerticalAngle() {
		return nativeGetVerticalAngle(getHandle());
	}

	/**
	 * Returns a new CoreColor wrapper around the handle native code gives back; no viewshed
	 * instance is needed to call it.
	 */
	public static CoreColor getFrustumOutlineColor() {
		return CoreColor.createFromHandle(nativeGetFrustumOutlineColor());
	}

	public static CoreColor getObstructedColor() {
		return CoreColor.createFromHandle(nativeGetObstructedColor());
	}

	public static CoreColor getVisibleColor() {
		return CoreColor.createFromHandle(nativeGetVisibleColor());
	}

	/**
	 * A null color is passed as handle 0. Because no viewshed handle is sent, the setting does not
	 * belong to any one instance.
	 */
	public static void setFrustumOutlineColor(CoreColor frustum_outline_color) {
		nativeSetFrustumOutlineColor((frustum_outline_color != null ? frustum_outline_color.getHandle() : 0));
	}

	public static void setObstructedColor(CoreColor obstructed_color) {
		nativeSetObstructedColor((obstructed_color != null ? obstructed_color.getHandle() : 0));
	}

	public static void setVisibleColor(CoreColor visible_color) {
		nativeSetVisibleColor((visible_color != null ? visible_color.getHandle() : 0));
	}

	public void setFrustumOutlineVisible(boolean frustum_outline_visible) {
		nativeSetFrustumOutlineVisible(getHandle(), frustum_outline_visible);
	}

	/**
	 * The angle is passed through unchanged; no range check happens on the Java side, and the
	 * distance and vertical angle setters behave the same way.
	 */
	public void setHorizontalAngle(double horizontal_angle) {
		nativeSetHorizontalAngle(getHandle(), horizontal_angle);
	}

	public void setMaxDistance(double max_distance) {
		nativeSetMaxDistance(getHandle(), max_distance);
	}

	public void setMinDistance(double min_distance) {
		nativeSetMinDistance(getHandle(), min_distance);
	}

	public void setVerticalAngle(double vertical_angle) {
		nativeSetVerticalAngle(getHandle(), vertical_angle);
	}

}
