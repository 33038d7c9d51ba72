package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native geodesic ellipse parameter object. Every getter and setter goes
 * straight to native code, and no values are kept on the Java side. mHandle of 0 means no peer, or
 * a disposed one.
 */
public class CoreGeodesicEllipseParameters {

  /**
   * Returns a CoreGeodesicEllipseParameters object, situated at the specified handle, or a null reference if a CoreGeodesicEllipseParameters
   * does not exist there.
   */
  public static CoreGeodesicEllipseParameters createCoreGeodesicEllipseParametersFromHandle(long handle) {
    CoreGeodesicEllipseParameters result = null;
    // A handle of 0 yields null. Any other handle becomes owned by the returned wrapper and is
    // destroyed on dispose() or finalization.
    if (handle != 0) {
      result = new CoreGeodesicEllipseParameters();
      // Unlike the sync task, the no-argument constructor here calls nativeCreate, so mHandle is
      // already non-zero. This line frees that freshly created native object before adopting the
      // given handle. Removing it would leak one native object per call.
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Constructs a CoreGeodesicEllipseParameters using default settings.
   */
  public CoreGeodesicEllipseParameters() {
    setHandle(nativeCreate());
  }

  /**
   * Constructs a CoreGeodesicEllipseParameters with all settings specified.
   */
  public CoreGeodesicEllipseParameters(double axis_direction, CoreAngularUnit angular_unit, CorePoint center, CoreLinearUnit linear_unit, long max_point_count, double max_segment_length, CoreGeometryType geometry_type, double semi_axis_1_length, double semi_axis_2_length) {
    // geometry_type must not be null, because getValue() is called on it. A null unit or center is
    // sent as handle 0.
    setHandle(nativeCreateWith(axis_direction, angular_unit != null ? angular_unit.getHandle() : 0, center != null ? center.getHandle() : 0, linear_unit != null ? linear_unit.getHandle() : 0, max_point_count, max_segment_length, geometry_type.getValue(), semi_axis_1_length, semi_axis_2_length));
  }

  /**
   * Constructs a CoreGeodesicEllipseParameters from a center point and the two
   * semi-axis lengths.
   */
  public CoreGeodesicEllipseParameters(CorePoint center, double semi_axis_1_length, double semi_axis_2_length) {
    // Only the center and the two semi-axis lengths are given. Every other setting takes whatever
    // native default nativeCreateWithCenterAndAxisLengths applies.
    setHandle(nativeCreateWithCenterAndAxisLengths(center != null ? center.getHandle() : 0, semi_axis_1_length, semi_axis_2_length));
  }

  /**
   * Returns the handle of the native peer of this CoreGeodesicEllipseParameters object.
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * The angular unit used for geodesic ellipse calculations.
   */
  public CoreAngularUnit getAngularUnit() {
    return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
  }

  /**
   * The angular unit used for geodesic ellipse calculations.
   */
  public void setAngularUnit(CoreAngularUnit angular_unit) {
    nativeSetAngularUnit(getHandle(), angular_unit != null ? angular_unit.getHandle() : 0);
  }

  /**
   * The angle representing the rotation of the axis.
   */
  public double getAxisDirection() {
    return nativeGetAxisDirection(getHandle());
  }

  /**
   * The angle representing the rotation of the axis.
   */
  public void setAxisDirection(double axis_direction) {
    nativeSetAxisDirection(getHandle(), axis_direction);
  }

  /**
   * The ellipse's center location.
   */
  public CorePoint getCenter() {
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }

  /**
   * The ellipse's center location.
   */
  public void setCenter(CorePoint center) {
    // A null center is sent to native code as handle 0.
    nativeSetCenter(getHandle(), center != null ? center.getHandle() : 0);
  }

  /**
   * The geometry type used to represent the geodesic ellipse.
   */
  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  /**
   * The geometry type used to represent the geodesic ellipse.
   */
  public void setGeometryType(CoreGeometryType geometry_type) {
    // geometry_type must not be null. Its numeric value is what native code stores, and
    // getGeometryType maps it back with fromValue.
    nativeSetGeometryType(getHandle(), geometry_type.getValue());
  }

  /**
   * The linear unit used for geodesic ellipse calculations.
   */
  public CoreLinearUnit getLinearUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
  }

  /**
   * The linear unit used for geodesic ellipse calculations.
   */
  public void setLinearUnit(CoreLinearUnit linear_unit) {
    nativeSetLinearUnit(getHandle(), linear_unit != null ? linear_unit.getHandle() : 0);
  }

  /**
   * Maximum number of vertices in the ellipse geometry.
   */
  public long getMaxPointCount() {
    return nativeGetMaxPointCount(getHandle());
  }

  /**
   * Maximum number of vertices in the ellipse geometry.
   */
  public void setMaxPointCount(long max_point_count) {
    nativeSetMaxPointCount(getHandle(), max_point_count);
  }

  /**
   * The maximum length of a segment of geometry used to approximate a geodesic
   * ellipse.
   */
  public double getMaxSegmentLength() {
    return nativeGetMaxSegmentLength(getHandle());
  }

  /**
   * The maximum length of a segment of geometry used to approximate a geodesic
   * ellipse.
   */
  public void setMaxSegmentLength(double max_segment_length) {
    nativeSetMaxSegmentLength(getHandle(), max_segment_length);
  }

  /**
   * The first semi-axis length.
   */
  public double getSemiAxis1Length() {
    return nativeGetSemiAxis1Length(getHandle());
  }

  /**
   * The first semi-axis length.
   */
  public void setSemiAxis1Length(double semi_axis_1_length) {
    nativeSetSemiAxis1Length(getHandle(), semi_axis_1_length);
  }

  /**
   * The second semi-axis length.
   */
  public double getSemiAxis2Length() {
    return nativeGetSemiAxis2Length(getHandle());
  }

  /**
   * The second semi-axis length.
   */
  public void setSemiAxis2Length(double semi_axis_2_length) {
    nativeSetSemiAxis2Length(getHandle(), semi_axis_2_length);
  }

  // ----------------------------------------------------------------
  // protected helper methods and attributes

  @Override
  protected void finalize() throws Throwable {
    // catch all exceptions as exception thrown in finalize will be ignored and may cause
    // unpredictable results
    try {
      // Exceptions are caught so a failing teardown is printed rather than lost. super.finalize()
      // still runs in every case.
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodesicEllipseParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * The handle of the native peer of this CoreGeodesicEllipseParameters object.
   */
  protected long mHandle;
  /**
   * Ensures only the first of dispose() or finalize() destroys the native object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Ensures the native library is loaded.
  static { ArcGISRuntimeEnvironment.initialize(); }

  // ================================================================

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Setting the handle to 0 afterwards makes later accessors pass 0 to native code instead of
      // a freed handle.
      if (getHandle() != 0) nativeDestroy(getHandle());
      setHandle(0);
    }
  }

  // ================================================================

  private native static long nativeCreate();
  private native static long nativeCreateWith(double axis_direction, long angular_unit_handle, long center_handle, long linear_unit_handle, long max_point_count, double max_segment_length, int geometry_type, double semi_axis_1_length, double semi_axis_2_length);
  private native static long nativeCreateWithCenterAndAxisLengths(long center_handle, double semi_axis_1_length, double semi_axis_2_length);
  protected native static void nativeDestroy(long handle);
  private native static long nativeGetAngularUnit(long handle);
  private native static double nativeGetAxisDirection(long handle);
  private native static long nativeGetCenter(long handle);
  private native static int nativeGetGeometryType(long handle);
  private native static long nativeGetLinearUnit(long handle);
  private native static long nativeGetMaxPointCount(long handle);
  private native static double nativeGetMaxSegmentLength(long handle);
  private native static double nativeGetSemiAxis1Length(long handle);
  private native static double nativeGetSemiAxis2Length(long handle);
  private native static void nativeSetAngularUnit(long handle, long angular_unit_handle);
  private native static void nativeSetAxisDirection(long handle, double axis_direction);
  private native static void nativeSetCenter(long handle, long center_handle);
  private native static void nativeSetGeometryType(long handle, int geometry_type);
  private native static void nativeSetLinearUnit(long handle, long linear_unit_handle);
  private native static void nativeSetMaxPointCount(long handle, long max_point_count);
  private native static void nativeSetMaxSegmentLength(long handle, double max_segment_length);
  private native static void nativeSetSemiAxis1Length(long handle, double semi_axis_1_length);
  private native static void nativeSetSemiAxis2Length(long handle, double semi_axis_2_length);

}
