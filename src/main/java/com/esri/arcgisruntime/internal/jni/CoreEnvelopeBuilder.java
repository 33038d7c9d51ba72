/*
 * Mutable counterpart to CoreEnvelope backed by a native builder. It can be seeded from a center
 * and size, from an existing envelope, or from just a spatial reference. It is then edited through
 * per-bound setters and operations such as offsetting, expanding, recentering, union and
 * normalization, all forwarded to native code with the builder's handle. adjustForWrapAround hands
 * back a separate CoreEnvelope wrapper, and the static toEnvelopeFromValues needs no builder at
 * all.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEnvelopeBuilder extends CoreGeometryBuilder {

	/**
	 * Adopts an existing builder handle. 0 yields null rather than a wrapper with no native
	 * object.
	 */
	public static CoreEnvelopeBuilder createCoreEnvelopeBuilderFromHandle(long cPtr) {
		CoreEnvelopeBuilder retVal = null;
		if (cPtr != 0) {
			retVal = new CoreEnvelopeBuilder();
			// Any handle set by the superclass constructor is destroyed first, so the builder owns
			// only cPtr.
			if (retVal.mHandle != 0) {
				CoreEnvelopeBuilder.nativeDestroy(retVal.mHandle);
			}

			retVal.setHandle(cPtr);
		}

		return retVal;
	}

	private CoreEnvelopeBuilder() {
		super();
	}

	/**
	 * Seeds the builder from a center point and size; a null center is sent as handle 0.
	 */
	public CoreEnvelopeBuilder(CorePoint center, double width, double height) {
		super();
		setHandle(nativeCreateFromCenterPoint((center != null) ? center.getHandle() : 0, width, height));
	}

	public CoreEnvelopeBuilder(CorePoint center, double width, double height, double depth) {
		super();
		setHandle(nativeCreateFromCenterPointAndDepth((center != null) ? center.getHandle() : 0, width, height, depth));
	}

	/**
	 * Seeds the builder from an existing envelope's handle; a null envelope is sent as 0.
	 */
	public CoreEnvelopeBuilder(CoreEnvelope envelope) {
		super();
		setHandle(nativeCreateFromEnvelope((envelope != null) ? envelope.getHandle() : 0));
	}

	/**
	 * Starts from only a spatial reference, leaving the bounds to native defaults; null becomes
	 * handle 0.
	 */
	public CoreEnvelopeBuilder(CoreSpatialReference spatial_reference) {
		super();
		setHandle(nativeCreateFromSpatialReference((spatial_reference != null) ? spatial_reference.getHandle() : 0));
	}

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

	/**
	 * Each single-bound setter forwards one value; there is no Java-side check that a min stays
	 * below its max.
	 */
	public void setMMax(double value) {
		nativeSetMMax(getHandle(), value);
	}

	public double getMMin() {
		return nativeGetMMin(getHandle());
	}

	public void setMMin(double value) {
		nativeSetMMin(getHandle(), value);
	}

	public double getWidth() {
		return nativeGetWidth(getHandle());
	}

	public double getXMax() {
		return nativeGetXMax(getHandle());
	}

	public void setXMax(double value) {
		nativeSetXMax(getHandle(), value);
	}

	public double getXMin() {
		return nativeGetXMin(getHandle());
	}

	public void setXMin(double value) {
		nativeSetXMin(getHandle(), value);
	}

	public double getYMax() {
		return nativeGetYMax(getHandle());
	}

	public void setYMax(double value) {
		nativeSetYMax(getHandle(), value);
	}

	public double getYMin() {
		return nativeGetYMin(getHandle());
	}

	public void setYMin(double value) {
		nativeSetYMin(getHandle(), value);
	}

	public double getZMax() {
		return nativeGetZMax(getHandle());
	}

	public void setZMax(double value) {
		nativeSetZMax(getHandle(), value);
	}

	public double getZMin() {
		return nativeGetZMin(getHandle());
	}

	public void setZMin(double value) {
		nativeSetZMin(getHandle(), value);
	}

	/**
	 * Returns its result as a new CoreEnvelope wrapper, which is null when native code returns
	 * handle 0.
	 */
	public CoreEnvelope adjustForWrapAround() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeAdjustForWrapAround(getHandle()));
	}

	/**
	 * A null new center is sent as handle 0.
	 */
	public void centerAt(CorePoint new_center) {
		nativeCenterAt(getHandle(), (new_center != null) ? new_center.getHandle() : 0);
	}

	public void changeAspectRatio(double new_width_dimension, double new_height_dimension) {
		nativeChangeAspectRatio(getHandle(), new_width_dimension, new_height_dimension);
	}

	/**
	 * The factor is forwarded unchanged; zero or negative values are not rejected in Java.
	 */
	public void expand(double factor) {
		nativeExpand(getHandle(), factor);
	}

	/**
	 * Same as expand, but around the given anchor; a null anchor is sent as handle 0.
	 */
	public void expandAtAnchor(CorePoint anchor, double factor) {
		nativeExpandAtAnchor(getHandle(), (anchor != null) ? anchor.getHandle() : 0, factor);
	}

	public void normalize() {
		nativeNormalize(getHandle());
	}

	/**
	 * Takes the wrap-around extent as an envelope handle; null becomes 0.
	 */
	public void normalizeToEnvelope(CoreEnvelope wrap_around) {
		nativeNormalizeToEnvelope(getHandle(), (wrap_around != null) ? wrap_around.getHandle() : 0);
	}

	public void offsetBy(double offset_x, double offset_y) {
		nativeOffsetBy(getHandle(), offset_x, offset_y);
	}

	/**
	 * Sets both m bounds in one native call instead of two separate setter calls.
	 */
	public void setM(double m_min, double m_max) {
		nativeSetM(getHandle(), m_min, m_max);
	}

	/**
	 * Sets all four x/y bounds in one native call.
	 */
	public void setXY(double x_min, double y_min, double x_max, double y_max) {
		nativeSetXY(getHandle(), x_min, y_min, x_max, y_max);
	}

	public void setZ(double z_min, double z_max) {
		nativeSetZ(getHandle(), z_min, z_max);
	}

	/**
	 * Static and independent of any builder. All eight values go to native code together with the
	 * has_z and has_m flags, and a 0 result becomes null.
	 */
	public static CoreEnvelope toEnvelopeFromValues(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max, boolean has_z, boolean has_m, CoreSpatialReference spatial_reference) {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeToEnvelopeFromValues(x_min, y_min, x_max, y_max, z_min, z_max, m_min, m_max, has_z, has_m, (spatial_reference != null) ? spatial_reference.getHandle() : 0));

	}

	/**
	 * Grows the builder to cover another envelope; a null argument is sent as handle 0.
	 */
	public void unionWithEnvelope(CoreEnvelope other) {
		nativeUnionWithEnvelope(getHandle(), (other != null) ? other.getHandle() : 0);
	}

	/**
	 * Grows the builder to cover a point; null becomes handle 0.
	 */
	public void unionWithPoint(CorePoint other) {
		nativeUnionWithPoint(getHandle(), (other != null) ? other.getHandle() : 0);
	}

	/**
	 * Native operations take the builder handle first, followed by their arguments.
	 */
	static private native long nativeAdjustForWrapAround(long handle);

	static private native void nativeCenterAt(long handle, long new_center);

	static private native void nativeChangeAspectRatio(long handle, double new_width_dimension, double new_height_dimension);

	static private native long nativeCreateFromCenterPoint(long center, double width, double height);

	static private native long nativeCreateFromCenterPointAndDepth(long center, double width, double height, double depth);

	static private native long nativeCreateFromEnvelope(long envelope);

	static private native long nativeCreateFromSpatialReference(long spatial_reference);

	static private native void nativeExpand(long handle, double factor);

	static private native void nativeExpandAtAnchor(long handle, long anchor, double factor);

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

	static private native void nativeNormalize(long handle);

	static private native void nativeNormalizeToEnvelope(long handle, long wrap_around);

	static private native void nativeOffsetBy(long handle, double offset_x, double offset_y);

	static private native void nativeSetM(long handle, double m_min, double m_max);

	static private native void nativeSetMMax(long handle, double value);

	static private native void nativeSetMMin(long handle, double value);

	static private native void nativeSetXMax(long handle, double value);

	static private native void nativeSetXMin(long handle, double value);

	static private native void nativeSetXY(long handle, double x_min, double y_min, double x_max, double y_max);

	static private native void nativeSetYMax(long handle, double value);

	static private native void nativeSetYMin(long handle, double value);

	static private native void nativeSetZ(long handle, double z_min, double z_max);

	static private native void nativeSetZMax(long handle, double value);

	static private native void nativeSetZMin(long handle, double value);

	static private native long nativeToEnvelopeFromValues(double x_min, double y_min, double x_max, double y_max, double z_min, double z_max, double m_min, double m_max, boolean has_z, boolean has_m, long spatial_reference);

	static private native void nativeUnionWithEnvelope(long handle, long other);

	static private native void nativeUnionWithPoint(long handle, long other);

}
