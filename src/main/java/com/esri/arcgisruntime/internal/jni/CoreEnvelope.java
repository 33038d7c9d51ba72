/*
 * Wraps a native envelope described by x and y ranges with optional z and m ranges, held through a
 * long handle. Constructors cover center plus size, two corner points, and coordinate ranges with
 * or without z and a spatial reference; each stores whatever handle native creation returns.
 * Envelopes with m ranges are made by static factories instead, which pass through
 * createCoreEnvelopeFromHandle and so yield null on a 0 handle. Getters read every value back from
 * native code on each call.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelope extends CoreGeometry {

	/**
	 * Adopts an existing native handle. A 0 handle gives null, which is how the static factories
	 * signal a failed native creation.
	 */
	public static CoreEnvelope createCoreEnvelopeFromHandle(long cPtr) {
		CoreEnvelope retVal = null;
		if (cPtr != 0) {
			retVal = new CoreEnvelope();
			// Destroys any handle the superclass constructor left behind before replacing it with
			// cPtr, so only the adopted handle remains owned.
			if (retVal.mHandle != 0) {
				CoreEnvelope.nativeDestroy(retVal.mHandle);
			}

			retVal.setHandle(cPtr);
		}

		return retVal;
	}

	private CoreEnvelope() {
		super();
	}

	/**
	 * A null center becomes handle 0; width and height are forwarded without any range check in
	 * Java.
	 */
	public CoreEnvelope(CorePoint center, double width, double height) {

		setHandle(nativeCreateWithCenterPoint((center != null) ? center.getHandle() : 0, width, height));
	}

	public CoreEnvelope(CorePoint center, double width, double height, double depth) {

		setHandle(nativeCreateWithCenterPointAndDepth((center != null) ? center.getHandle() : 0, width, height, depth));
	}

	/**
	 * Takes the two corners as point handles; either may be 0 when null.
	 */
	public CoreEnvelope(CorePoint min, CorePoint max) {

		setHandle(nativeCreateWithPoints((min != null) ? min.getHandle() : 0, (max != null) ? max.getHandle() : 0));
	}

	/**
	 * This overload passes no spatial reference argument at all, whereas the overload below passes
	 * 0 when its spatial reference is null.
	 */
	public CoreEnvelope(double x_min, double y_min, double x_max, double y_max) {

		setHandle(nativeCreateWithXY(x_min, y_min, x_max, y_max));
	}

	public CoreEnvelope(double x_min, double y_min, double x_max, double y_max, CoreSpatialReference spatial_reference) {

		setHandle(nativeCreateWithXYSpatialReference(x_min, y_min, x_max, y_max, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
	}

	/**
	 * Adds a z range to the four x/y bounds; no spatial reference is sent.
	 */
	public CoreEnvelope(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max) {

		setHandle(nativeCreateWithXYZ(x_min, y_min, x_max, y_max, z_min, z_max));
	}

	public CoreEnvelope(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, CoreSpatialReference spatial_reference) {

		setHandle(nativeCreateWithXYZSpatialReference(x_min, y_min, x_max, y_max, z_min, z_max, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
	}

	/**
	 * The center is not stored in Java; it is rebuilt from a native point handle each time.
	 */
	public CorePoint getCenter() {
		return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
	}

	public double getDepth() {
		return nativeGetDepth(getHandle());
	}

	public double getHeight() {
		return nativeGetHeight(getHandle());
	}

	public double getMMax() {
		return nativeGetMMax(getHandle());
	}

	public double getMMin() {
		return nativeGetMMin(getHandle());
	}

	public double getWidth() {
		return nativeGetWidth(getHandle());
	}

	public double getXMax() {
		return nativeGetXMax(getHandle());
	}

	public double getXMin() {
		return nativeGetXMin(getHandle());
	}

	public double getYMax() {
		return nativeGetYMax(getHandle());
	}

	public double getYMin() {
		return nativeGetYMin(getHandle());
	}

	public double getZMax() {
		return nativeGetZMax(getHandle());
	}

	public double getZMin() {
		return nativeGetZMin(getHandle());
	}

	/**
	 * A constructor taking these six doubles would clash with the x/y/z constructor's signature,
	 * so m ranges go through this static factory. A 0 native result returns null.
	 */
	public static CoreEnvelope createWithM(double x_min, double y_min, double x_max, double y_max, double m_min, double m_max) {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithM(x_min, y_min, x_max, y_max, m_min, m_max));

	}

	/**
	 * Likewise clashes with the x/y/z-plus-spatial-reference constructor signature; a null spatial
	 * reference is sent as 0.
	 */
	public static CoreEnvelope createWithMSpatialReference(double x_min, double y_min, double x_max, double y_max, double m_min, double m_max, CoreSpatialReference spatial_reference) {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithMSpatialReference(x_min, y_min, x_max, y_max, m_min, m_max, (spatial_reference != null) ? spatial_reference.getHandle() : 0));

	}

	/**
	 * Carries all four ranges, with x and y first, then z, then m, in that order.
	 */
	public static CoreEnvelope createWithZM(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max) {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithZM(x_min, y_min, x_max, y_max, z_min, z_max, m_min, m_max));

	}

	public static CoreEnvelope createWithZMSpatialReference(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max, CoreSpatialReference spatial_reference) {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCreateWithZMSpatialReference(x_min, y_min, x_max, y_max, z_min, z_max, m_min, m_max, (spatial_reference != null) ? spatial_reference.getHandle() : 0));

	}

	/**
	 * Each native creation call returns a raw handle that the Java side then adopts.
	 */
	static private native long nativeCreateWithCenterPoint(long center, double width, double height);

	static private native long nativeCreateWithCenterPointAndDepth(long center, double width, double height, double depth);

	static private native long nativeCreateWithM(double x_min, double y_min, double x_max, double y_max, double m_min, double m_max);

	static private native long nativeCreateWithMSpatialReference(double x_min, double y_min, double x_max, double y_max, double m_min, double m_max, long spatial_reference);

	static private native long nativeCreateWithPoints(long min, long max);

	static private native long nativeCreateWithXY(double x_min, double y_min, double x_max, double y_max);

	static private native long nativeCreateWithXYSpatialReference(double x_min, double y_min, double x_max, double y_max, long spatial_reference);

	static private native long nativeCreateWithXYZ(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max);

	static private native long nativeCreateWithXYZSpatialReference(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, long spatial_reference);

	static private native long nativeCreateWithZM(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max);

	static private native long nativeCreateWithZMSpatialReference(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max, long spatial_reference);

	static private native long nativeGetCenter(long handle);

	static private native double nativeGetDepth(long handle);

	static private native double nativeGetHeight(long handle);

	static private native double nativeGetMMax(long handle);

	static private native double nativeGetMMin(long handle);

	static private native double nativeGetWidth(long handle);

	static private native double nativeGetXMax(long handle);

	static private native double nativeGetXMin(long handle);

	static private native double nativeGetYMax(long handle);

	static private native double nativeGetYMin(long handle);

	static private native double nativeGetZMax(long handle);

	static private native double nativeGetZMin(long handle);

}
