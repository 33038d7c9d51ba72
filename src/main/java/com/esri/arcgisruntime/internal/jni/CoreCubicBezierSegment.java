/*
 * Wraps a native cubic Bezier segment held by handle, with handle storage and disposal inherited
 * from CoreSegment. An instance comes either from the factory, which adopts an existing native
 * handle, or from the public constructor, which builds a new native segment from four points and a
 * spatial reference. The control-point getters return new CorePoint wrappers around handles from
 * native code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * This class describes a cubic Bezier segment.
 *
 */
public class CoreCubicBezierSegment extends CoreSegment {

  public static CoreCubicBezierSegment createCoreCubicBezierSegmentFromHandle(final long handle) {
    CoreCubicBezierSegment result = null;

    // A zero handle yields null instead of a wrapper around nothing.
    if (handle != 0) {
      result = new CoreCubicBezierSegment();
      // Any handle the new object already holds is destroyed before the given one is adopted, so
      // it is not lost.
      if (result.mHandle != 0) {
        CoreCubicBezierSegment.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }

  private CoreCubicBezierSegment() {
  }


  /**
   * Each null argument is sent to native code as handle 0; nothing is validated on the Java side.
   */
  public CoreCubicBezierSegment(final CorePoint start_point, final CorePoint control_point_1, final CorePoint control_point_2, final CorePoint end_point, final CoreSpatialReference spatial_reference) {
    setHandle(CoreCubicBezierSegment.nativeCreate(start_point != null ? start_point.getHandle() : 0, control_point_1 != null ? control_point_1.getHandle() : 0, control_point_2 != null ? control_point_2.getHandle() : 0, end_point != null ? end_point.getHandle() : 0, spatial_reference != null ? spatial_reference.getHandle() : 0));
  }


  /**
   * Gets the first control point.
   *
   * @return the first control point.
   */
  public CorePoint getControlPoint1() {
    // Each call wraps a fresh handle from native code, so repeated calls give separate CorePoint
    // objects.
    return CorePoint.createCorePointFromHandle(CoreCubicBezierSegment.nativeGetControlPoint1(getHandle()));
  }


  /**
   * Gets the second control point.
   *
   * @return the second control point.
   */
  public CorePoint getControlPoint2() {
    return CorePoint.createCorePointFromHandle(CoreCubicBezierSegment.nativeGetControlPoint2(getHandle()));
  }

  private static native long nativeCreate(long start_point_handle, long control_point_1_handle, long control_point_2_handle, long end_point_handle, long spatial_reference_handle);

  private static native long nativeGetControlPoint1(long handle);

  private static native long nativeGetControlPoint2(long handle);
}
