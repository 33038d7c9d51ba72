package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** GeodesicSectorParameters - defines parameters that when with GeometryEngine methods generate a sector geometry.
 *
 */
public class CoreGeodesicSectorParameters {
	/** Convert an internal handle to a CoreGeodesicSectorParameters
	 * @param handle, long, Internal handle, must be valid.
	 * @return CoreGeodesicSectorParameters object pointer for the supplied handle, nullptr if handle is 0.
	 */
	public static CoreGeodesicSectorParameters createCoreGeodesicSectorParametersFromHandle(long handle) {
		// Returns null for handle 0. Otherwise the new wrapper takes ownership of the given handle
		// and destroys it on dispose or finalization.
		CoreGeodesicSectorParameters obj = null;
		if (0 != handle) {
			obj = new CoreGeodesicSectorParameters();
			// The no-argument constructor has already allocated a native object with defaults. It
			// is destroyed here so that adopting the given handle does not leak it.
			if (0 != obj.mHandle) {
				nativeDestroy(obj.mHandle);
			}
			obj.setHandle(handle);
		}
		return obj;
	}

	/** Construct a new CoreGeodesicSectorParameters.
	 * 
	 * Native Signature: CoreGeodesicSectorParameters()
	 */
	public CoreGeodesicSectorParameters() {
		// Allocates a native object that this wrapper owns until dispose or finalization.
		setHandle(nativeCreate());
	}

	/** Construct a new CoreGeodesicSectorParameters.
	 * 
	 * @param axis_direction
	 * @param angular_unit
	 * @param center
	 * @param linear_unit
	 * @param max_point_count
	 * @param max_segment_length
	 * @param geometry_type
	 * @param sector_angle
	 * @param semi_axis_1_length
	 * @param semi_axis_2_length
	 * @param start_direction
	 */
	public CoreGeodesicSectorParameters(double axis_direction, CoreAngularUnit angular_unit, CorePoint center, CoreLinearUnit linear_unit, long max_point_count, double max_segment_length, CoreGeometryType geometry_type, double sector_angle, double semi_axis_1_length, double semi_axis_2_length, double start_direction) {
		// Null unit and center arguments are passed to native code as handle 0. geometry_type is
		// dereferenced, so passing null throws NullPointerException before anything is allocated.
		setHandle(nativeCreateWith(axis_direction, (angular_unit != null) ? angular_unit.getHandle() : 0, (center != null) ? center.getHandle() : 0, (linear_unit != null) ? linear_unit.getHandle() : 0, max_point_count, max_segment_length, geometry_type.getValue(), sector_angle, semi_axis_1_length, semi_axis_2_length, start_direction));
	}

	/** Construct a new CoreGeodesicSectorParameters.
	 * 
	 * @param center, (read Point)
	 * @param semi_axis_1_length, (double)
	 * @param semi_axis_2_length, (double)
	 * @param sector_angle, (read double)
	 * @param start_direction, (double)
	 */
	public CoreGeodesicSectorParameters(CorePoint center, double semi_axis_1_length, double semi_axis_2_length, double sector_angle, double start_direction) {
		// A null center is passed to native code as handle 0.
		setHandle(nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection((center != null) ? center.getHandle() : 0, semi_axis_1_length, semi_axis_2_length, sector_angle, start_direction));
	}

    /**
     * Zero means no native object is held: none was adopted, or dispose has already run.
     */
    protected long mHandle;

	/** Access the internal handle for this CoreGeodesicSectorParameters
	 * @return The internal handle for the Proxy object, nullptr if it is not valid.
	 */
	public long getHandle() {
		return mHandle;
	}

    /** The linear angular unit associated with the geodesic sector.
     * 
     * Native Signature: read angular_unit CoreAngularUnit
     * @return angular_unit, (read CoreAngularUnit)
     */
	public CoreAngularUnit getAngularUnit() {
		// Each call wraps the returned handle in a new CoreAngularUnit. A zero handle from native
		// code yields null.
		return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
	}

    /** The linear angular unit associated with the geodesic sector.
     * 
     * Native Signature: write angular_unit CoreAngularUnit
     * @param angular_unit, (write CoreAngularUnit)
     */
	public void setAngularUnit(CoreAngularUnit angular_unit) {
		// Null is passed to native code as handle 0.
		nativeSetAngularUnit(getHandle(), (angular_unit != null) ? angular_unit.getHandle() : 0);
	}

    /** The direction, in angular units, from the center to the first point of the sector. The direction can be positive or negative.
     * 
     * Native Signature: read axis_direction double
     * @return axis_direction, (read double)
     */
	public double getAxisDirection() {
		return nativeGetAxisDirection(getHandle());
	}

    /** The direction, in angular units, from the center to the first point of the sector. The direction can be positive or negative.
     * 
     * Native Signature: write axis_direction double
     * @param axis_direction, (write double)
     */
	public void setAxisDirection(double axis_direction) {
		nativeSetAxisDirection(getHandle(), axis_direction);
	}

    /** The center of the geodesic sector.
     * 
     * Native Signature: read center Point
     * @return center, (read Point)
     */
	public CorePoint getCenter() {
		// Each call returns a new CorePoint wrapper. A zero handle yields null.
		return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
	}

    /** The center of the geodesic sector.
     * 
     * Native Signature: write center Point
     * @param center, (write Point)
     */
	public void setCenter(CorePoint center) {
		nativeSetCenter(getHandle(), (center != null) ? center.getHandle() : 0);
	}

    /** The type of geometry to generate.
     * 
     * Native Signature: read geometry_type CoreGeometryType
     * @return geometry_type, (read CoreGeometryType)
     */
	public CoreGeometryType getGeometryType() {
		// fromValue throws UnsupportedOperationException if the native integer has no matching
		// constant.
		return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

    /** The type of geometry to generate.
     * 
     * Native Signature: write geometry_type CoreGeometryType
     * @param geometry_type, (write CoreGeometryType)
     */
	public void setGeometryType(CoreGeometryType geometry_type) {
		// A null geometry_type throws NullPointerException here.
		nativeSetGeometryType(getHandle(), geometry_type.getValue());
	}

    /** The linear unit associated with semi-axis and distance lengths.
     * 
     * Native Signature: read linear_unit CoreLinearUnit
     * @return linear_unit, (read CoreLinearUnit)
     */
	public CoreLinearUnit getLinearUnit() {
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
	}

    /** The linear unit associated with semi-axis and distance lengths.
     * 
     * Native Signature: write linear_unit CoreLinearUnit
     * @param linear_unit, (write CoreLinearUnit)
     */
	public void setLinearUnit(CoreLinearUnit linear_unit) {
		// Null is passed to native code as handle 0.
		nativeSetLinearUnit(getHandle(), (linear_unit != null) ? linear_unit.getHandle() : 0);
	}

    /** Specifies the maximum number of points to be generated per geodesic curve segment. The purpose of this property is to generate a high-resolution shape. Geodesic sector parameters define the geodesic shape geometry, and geodesic densification defines the vertex count. The total number of points generated for a particular geodesic curve segment is defined by the densify result.
     * 
     * Native Signature: read max_point_count long
     * @return max_point_count, (read long)
     */
	public long getMaxPointCount() {
		return nativeGetMaxPointCount(getHandle());
	}

    /** Specifies the maximum number of points to be generated per geodesic curve segment. The purpose of this property is to generate a high-resolution shape. Geodesic sector parameters define the geodesic shape geometry, and geodesic densification defines the vertex count. The total number of points generated for a particular geodesic curve segment is defined by the densify result.
     * 
     * Native Signature: write max_point_count long
     * @param max_point_count, (write long)
     */
	public void setMaxPointCount(long max_point_count) {
		nativeSetMaxPointCount(getHandle(), max_point_count);
	}

    /** Specifies the maximum distance between points in the linear unit. The purpose of this property is to generate a high-resolution shape. Geodesic sector parameters define the geodesic shape geometry, and geodesic densification defines the vertex count. The total number of points generated for a particular geodesic curve segment is defined by the densify result.
     * 
     * Native Signature: read max_segment_length double
     * @return max_segment_length, (read double)
     */
	public double getMaxSegmentLength() {
		return nativeGetMaxSegmentLength(getHandle());
	}

    /** Specifies the maximum distance between points in the linear unit. The purpose of this property is to generate a high-resolution shape. Geodesic sector parameters define the geodesic shape geometry, and geodesic densification defines the vertex count. The total number of points generated for a particular geodesic curve segment is defined by the densify result.
     * 
     * Native Signature: write max_segment_length double
     * @param max_segment_length, (write double)
     */
	public void setMaxSegmentLength(double max_segment_length) {
		nativeSetMaxSegmentLength(getHandle(), max_segment_length);
	}

    /** The angle that defines the sector to be generated. The sector is defined by the axis direction and sector angle, which describe the counterclockwise angle from the first axis to the last point of the arc.
     * 
     * Native Signature: read sector_angle double
     * @return sector_angle, (read double)
     */
	public double getSectorAngle() {
		return nativeGetSectorAngle(getHandle());
	}

    /** The angle that defines the sector to be generated. The sector is defined by the axis direction and sector angle, which describe the counterclockwise angle from the first axis to the last point of the arc.
     * 
     * Native Signature: write sector_angle double
     * @param sector_angle, (write double)
     */
	public void setSectorAngle(double sector_angle) {
		nativeSetSectorAngle(getHandle(), sector_angle);
	}

    /** The length of the first axis of the ellipse, defining the distance from the center of the ellipse.
     * 
     * Native Signature: read semi_axis_1_length double
     * @return semi_axis_1_length, (read double)
     */
	public double getSemiAxis1Length() {
		return nativeGetSemiAxis1Length(getHandle());
	}

    /** The length of the first axis of the ellipse, defining the distance from the center of the ellipse.
     * 
     * Native Signature: write semi_axis_1_length double
     * @param semi_axis_1_length, (write double)
     */
	public void setSemiAxis1Length(double semi_axis_1_length) {
		nativeSetSemiAxis1Length(getHandle(), semi_axis_1_length);
	}

    /** The length of the second axis of the ellipse, defining the distance from the center of the ellipse.
     * 
     * Native Signature: read semi_axis_2_length double
     * @return semi_axis_2_length, (read double)
     */
	public double getSemiAxis2Length() {
		return nativeGetSemiAxis2Length(getHandle());
	}

    /** The length of the second axis of the ellipse, defining the distance from the center of the ellipse.
     * 
     * Native Signature: write semi_axis_2_length double
     * @param semi_axis_2_length, (write double)
     */
	public void setSemiAxis2Length(double semi_axis_2_length) {
		nativeSetSemiAxis2Length(getHandle(), semi_axis_2_length);
	}

    /** The direction, in angular units, where the sector starts. The direction is defined by the start and sector angles, which describe the counterclockwise angle from the first axis to the last point of the arc. The direction can be positive or negative.
     * 
     * Native Signature: read start_direction double
     * @return start_direction, (read double)
     */
	public double getStartDirection() {
		return nativeGetStartDirection(getHandle());
	}

    /** The direction, in angular units, where the sector starts. The direction is defined by the start and sector angles, which describe the counterclockwise angle from the first axis to the last point of the arc. The direction can be positive or negative.
     * 
     * Native Signature: write start_direction double
     * @param start_direction, (write double)
     */
	public void setStartDirection(double start_direction) {
		nativeSetStartDirection(getHandle(), start_direction);
	}

	static {
		// This runs when the class is initialized, so the runtime environment is set up before any
		// native method of this class is invoked.
		ArcGISRuntimeEnvironment.initialize();
	}


	/** @exclude
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// This shares the mDisposed guard with dispose, so the native object is destroyed at
			// most once even if dispose was already called.
			disposeInner();
		} catch (Exception e) {
			// The exception is logged and not rethrown, and super.finalize runs in every case.
			System.err.println("Error - exception thrown in finalizer of CoreGeodesicSectorParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/** @exclude
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /** Clean up the native handles owned by this wrapper.
     *  The wrapper becomes unusable after this call.
     */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller reach nativeDestroy. That caller may be dispose
		// on any thread or the finalizer.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}

			// The handle is cleared so later getHandle calls return 0 instead of a freed handle.
			setHandle(0);
		}
	}

	/** Native create with no arguments
	 */
	private native static long nativeCreate();
	/** Native create with arguments
	 */
	private native static long nativeCreateWith(double axis_direction, long angular_unit, long center, long linear_unit, long max_point_count, double max_segment_length, int geometry_type, double sector_angle, double semi_axis_1_length, double semi_axis_2_length, double start_direction);

	private native static long nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection(long center, double semi_axis_1_length, double semi_axis_2_length, double sector_angle, double start_direction);
	protected native static void nativeDestroy(long handle);

	private native static void nativeSetAxisDirection(long handle, double axis_direction);
	private native static long nativeGetAngularUnit(long handle);
	private native static void nativeSetAngularUnit(long handle, long angular_unit);
	private native static double nativeGetAxisDirection(long handle);
	private native static long nativeGetCenter(long handle);
	private native static void nativeSetCenter(long handle, long center);
	private native static int nativeGetGeometryType(long handle);
	private native static void nativeSetGeometryType(long handle, int geometry_type);
	private native static long nativeGetLinearUnit(long handle);
	private native static void nativeSetLinearUnit(long handle, long linear_unit);
	private native static long nativeGetMaxPointCount(long handle);
	private native static void nativeSetMaxPointCount(long handle, long max_point_count);
	private native static double nativeGetMaxSegmentLength(long handle);
	private native static void nativeSetMaxSegmentLength(long handle, double max_segment_length);
	private native static double nativeGetSectorAngle(long handle);
	private native static void nativeSetSectorAngle(long handle, double sector_angle);
	private native static double nativeGetSemiAxis1Length(long handle);
	private native static void nativeSetSemiAxis1Length(long handle, double semi_axis_1_length);
	private native static double nativeGetSemiAxis2Length(long handle);
	private native static void nativeSetSemiAxis2Length(long handle, double semi_axis_2_length);
	private native static double nativeGetStartDirection(long handle);
	private native static void nativeSetStartDirection(long handle, double start_direction);
}
