/*
 * Builds native line segments in several ways: from two points, from raw X/Y or X/Y/Z coordinates,
 * or from a start point, angle and length. The point and coordinate forms each have a variant that
 * also takes a spatial reference. Every constructor stores the handle returned by the matching
 * native create call, and any null point or spatial reference is sent as handle 0. Existing native
 * segments are wrapped through createCoreLineSegmentFromHandle, which the angle-based factory also
 * uses.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLineSegment extends CoreSegment {

  /**
   * Returns null for handle 0. Otherwise it releases any handle the private constructor left
   * behind and adopts the given one.
   */
  static public CoreLineSegment createCoreLineSegmentFromHandle(long handle) {

    CoreLineSegment response = null;

    if (handle != 0) {
      response = new CoreLineSegment();
      if (response.mHandle != 0) {
        CoreLineSegment.nativeDestroy(response.mHandle);
      }
      response.setHandle(handle);
    }

    return response;
  }

  /**
   * Used only by the handle factory, which sets the handle after construction.
   */
  private CoreLineSegment() {
    super();
  }

  public CoreLineSegment(CorePoint start_point, CorePoint end_point) {
    super();
    setHandle(nativeCreate((start_point != null) ? start_point.getHandle() : 0,
                           (end_point != null) ? end_point.getHandle() : 0));
  }

  /**
   * Same as the two-point constructor but also passes the spatial reference handle, or 0 when it
   * is null.
   */
  public CoreLineSegment(CorePoint start_point, CorePoint end_point, CoreSpatialReference spatial_reference) {
    super();
    setHandle(nativeCreateWithSpatialReference((start_point != null) ? start_point.getHandle() : 0,
                                               (end_point != null) ? end_point.getHandle() : 0,
                                               (spatial_reference != null) ? spatial_reference.getHandle() : 0));
  }

  public CoreLineSegment(double x_start, double y_start, double x_end, double y_end) {
    super();
    setHandle(nativeCreateWithXY(x_start, y_start, x_end, y_end));
  }

  public CoreLineSegment(double x_start, double y_start, double x_end, double y_end, CoreSpatialReference spatial_reference) {
    super();
    setHandle(nativeCreateWithXYSpatialReference(x_start, y_start, x_end, y_end, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
  }

  public CoreLineSegment(double x_start, double y_start, double z_start, double x_end, double y_end, double z_end) {
    super();
    setHandle(nativeCreateWithXYZ(x_start, y_start, z_start, x_end, y_end, z_end));
  }

  public CoreLineSegment(double x_start, double y_start, double z_start, double x_end, double y_end, double z_end, CoreSpatialReference spatial_reference) {
    super();
    setHandle(nativeCreateWithXYZSpatialReference(x_start, y_start, z_start, x_end, y_end, z_end, (spatial_reference != null) ? spatial_reference.getHandle() : 0));
  }

  /**
   * The angle in radians and the length go straight to native code. A native result of 0 makes
   * this method return null through the factory.
   */
  static public CoreLineSegment createLineAtAngleFromStartPoint(CorePoint start_point, double angle_radians, double length) {
    return createCoreLineSegmentFromHandle(nativeCreateLineAtAngleFromStartPoint((start_point != null) ? start_point.getHandle() : 0, angle_radians, length));
  }

  /*
      Native bridge.
    */

  private static native long nativeCreate(long startPoint, long endPoint);

  private static native long nativeCreateLineAtAngleFromStartPoint(long startPoint, double angleRadians, double length);

  private static native long nativeCreateWithSpatialReference(long startPoint, long endPoint, long spatialReference);

  private static native long nativeCreateWithXY(double xStart, double yStart, double xEnd, double yEnd);

  private static native long nativeCreateWithXYSpatialReference(double xStart, double yStart, double xEnd, double yEnd, long spatialReference);

  private static native long nativeCreateWithXYZ(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd);

  private static native long nativeCreateWithXYZSpatialReference(double xStart, double yStart, double zStart, double xEnd, double yEnd, double zEnd, long spatialReference);
}
