/*
 * Wraps a native elliptic arc segment behind a long handle. Constructors and static factories pass
 * Java points and spatial references to native creation calls as handles, and every getter
 * forwards the stored handle to a matching native query. A null point or spatial reference is sent
 * as handle 0, and the native side decides what that means. The constructors store whatever handle
 * comes back, while the static factories route the result through
 * createCoreEllipticArcSegmentFromHandle, which turns a 0 handle into null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEllipticArcSegment extends CoreSegment {

	/**
	 * Adopts an existing native handle. A 0 handle yields null rather than an empty wrapper, so
	 * callers of the static factories below must check for null.
	 */
	public static CoreEllipticArcSegment createCoreEllipticArcSegmentFromHandle(long cPtr) {
		CoreEllipticArcSegment retVal = null;
		if (cPtr != 0) {
			retVal = new CoreEllipticArcSegment();
			// If the superclass constructor left a handle on the fresh object, it is destroyed
			// before being overwritten, so the wrapper ends up holding only cPtr.
			if (retVal.mHandle != 0) {
				CoreEllipticArcSegment.nativeDestroy(retVal.mHandle);
			}

			retVal.setHandle(cPtr);
		}

		return retVal;
	}

	private CoreEllipticArcSegment() {
		super();
	}

	/**
	 * Builds the arc from a center, rotation, semi-major axis, axis ratio and two angles. The
	 * native result goes to setHandle without a check, so unlike the static factories this never
	 * produces null.
	 */
	public CoreEllipticArcSegment(CorePoint center_point, double rotation_angle, double semi_major_axis,
		double minor_major_ratio, double start_angle, double central_angle, CoreSpatialReference spatial_reference) {
		setHandle(nativeCreateWithCenter((center_point != null) ? center_point.getHandle() : 0, rotation_angle, semi_major_axis,
			minor_major_ratio, start_angle, central_angle, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
	}

	/**
	 * Builds the arc from two endpoints plus ellipse shape values. The two booleans are forwarded
	 * unchanged, and either endpoint may be sent as handle 0 when null.
	 */
	public CoreEllipticArcSegment(CorePoint start_point, CorePoint end_point, double rotation_angle, boolean is_minor, boolean is_counter_clockwise,
		double semi_major_axis, double minor_major_ratio, CoreSpatialReference spatial_reference) {
		setHandle(nativeCreateWithStartAndEndpoints((start_point != null) ? start_point.getHandle() : 0, (end_point != null) ? end_point.getHandle() : 0, rotation_angle, is_minor, is_counter_clockwise,
			semi_major_axis, minor_major_ratio, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
	}

	/**
	 * Each getter queries native code afresh with the current handle; no value is cached on the
	 * Java side.
	 */
	public CorePoint getCenterPoint() {
		return CorePoint.createCorePointFromHandle(nativeGetCenterPoint(getHandle()));
	}

	public double getCentralAngle() {
		return nativeGetCentralAngle(getHandle());
	}

	public double getEndAngle() {
		return nativeGetEndAngle(getHandle());
	}

	public boolean getIsCircular() {
		return nativeGetIsCircular(getHandle());
	}

	public boolean getIsCounterClockwise() {
		return nativeGetIsCounterClockwise(getHandle());
	}

	public double getMinorMajorRatio() {
		return nativeGetMinorMajorRatio(getHandle());
	}

	public double getRotationAngle() {
		return nativeGetRotationAngle(getHandle());
	}

	public double getSemiMajorAxis() {
		return nativeGetSemiMajorAxis(getHandle());
	}

	public double getSemiMinorAxis() {
		return nativeGetSemiMinorAxis(getHandle());
	}

	public double getStartAngle() {
		return nativeGetStartAngle(getHandle());
	}

	/**
	 * Circular variant built from a center, radius and angles. Because it goes through the handle
	 * factory, a 0 native result comes back as null rather than as a wrapper.
	 */
	public static CoreEllipticArcSegment createCircularEllipticArcWithCenterRadiusAndAngles(CorePoint center_point_core, double radius, double start_angle, double central_angle, CoreSpatialReference spatial_reference) {
		return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithCenterRadiusAndAngles((center_point_core != null) ? center_point_core.getHandle() : 0, radius, start_angle, central_angle, (spatial_reference != null) ? spatial_reference.getHandle() : 0));

	}

	/**
	 * Circular arc defined by start, end and interior points. Any null point is passed as handle
	 * 0, and a 0 result from native creation becomes null.
	 */
	public static CoreEllipticArcSegment createCircularEllipticArcWithStartEndAndInterior(CorePoint start_point, CorePoint end_point, CorePoint interior_point, CoreSpatialReference spatial_reference) {
		return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(nativeCreateCircularEllipticArcWithStartEndAndInterior((start_point != null) ? start_point.getHandle() : 0, (end_point != null) ? end_point.getHandle() : 0, (interior_point != null) ? interior_point.getHandle() : 0, (spatial_reference != null) ? spatial_reference.getHandle() : 0));

	}

	static private native long nativeCreateCircularEllipticArcWithCenterRadiusAndAngles(long center_point_core, double radius, double start_angle, double central_angle, long spatial_reference);

	static private native long nativeCreateCircularEllipticArcWithStartEndAndInterior(long start_point, long end_point, long interior_point, long spatial_reference);

	static private native long nativeCreateWithCenter(long center_point, double rotation_angle, double semi_major_axis, double minor_major_ratio, double start_angle, double central_angle, long spatial_reference);

	static private native long nativeCreateWithStartAndEndpoints(long start_point, long end_point, double rotation_angle, boolean is_minor, boolean is_counter_clockwise,
		double semi_major_axis, double minor_major_ratio, long spatial_reference);

	/**
	 * The getter natives all receive the wrapper's current handle as their only argument.
	 */
	static private native long nativeGetCenterPoint(long handle);

	static private native double nativeGetCentralAngle(long handle);

	static private native double nativeGetEndAngle(long handle);

	static private native boolean nativeGetIsCircular(long handle);

	static private native boolean nativeGetIsCounterClockwise(long handle);

	static private native double nativeGetMinorMajorRatio(long handle);

	static private native double nativeGetRotationAngle(long handle);

	static private native double nativeGetSemiMajorAxis(long handle);

	static private native double nativeGetSemiMinorAxis(long handle);

	static private native double nativeGetStartAngle(long handle);

}
