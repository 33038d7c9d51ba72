/*
 * Wraps a native cubic Bézier segment object so it can be used as a Segment. The public
 * constructor first runs createCore to check the four points and build the native object, then
 * hands it to the private constructor. createFromInternal wraps an existing native object, or
 * returns null. The control points are read from the native object only when first asked for, and
 * are then kept. toString always shows the start and end points, and adds the control points only
 * when both are non-null.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.util.Check;

public class CubicBezierSegment extends Segment {

  /**
   * Passed to the superclass and also kept here with its concrete type, so the control-point
   * getters can call it without a cast.
   */
  private final CoreCubicBezierSegment mCoreCubicBezierSegment;
  private Point mControlPoint1;
  private Point mControlPoint2;

  private CubicBezierSegment(CoreCubicBezierSegment coreCubicBezierSegment) {
    super(coreCubicBezierSegment);
    mCoreCubicBezierSegment = coreCubicBezierSegment;
  }

  public CubicBezierSegment(Point startPoint, Point controlPoint1, Point controlPoint2, Point endPoint, SpatialReference spatialReference) {
    // createCore runs before this(...), so a null point throws before any native object is built;
    // only spatialReference may be null.
    this(createCore(startPoint, controlPoint1, controlPoint2, endPoint, spatialReference));
  }

  private static CoreCubicBezierSegment createCore(Point startPoint, Point controlPoint1, Point controlPoint2, Point endPoint, SpatialReference spatialReference) {
    Check.throwIfNull(startPoint, "startPoint");
    Check.throwIfNull(controlPoint1, "controlPoint1");
    Check.throwIfNull(controlPoint2, "controlPoint2");
    Check.throwIfNull(endPoint, "endPoint");

    return new CoreCubicBezierSegment(
        startPoint.getInternal(),
        controlPoint1.getInternal(),
        controlPoint2.getInternal(),
        endPoint.getInternal(),
        (spatialReference == null) ? null : spatialReference.getInternal());
  }

  public Point getControlPoint1() {
    // The first result is cached, so later calls return the same Point instance.
    if (mControlPoint1 == null) {
      mControlPoint1 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint1());
    }
    return mControlPoint1;
  }

  public Point getControlPoint2() {
    if (mControlPoint2 == null) {
      mControlPoint2 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint2());
    }
    return mControlPoint2;
  }

  @Override
  public CoreCubicBezierSegment getInternal() {
    return mCoreCubicBezierSegment;
  }

  public static CubicBezierSegment createFromInternal(CoreCubicBezierSegment coreCubicBezierSegment) {
    // A null native object gives null rather than a wrapper with nothing inside.
    return coreCubicBezierSegment == null ? null : new CubicBezierSegment(coreCubicBezierSegment);
  }

  @Override
  public String toString() {

    String retVal;

    Point startPoint = getStartPoint();
    Point endPoint = getEndPoint();

    // If either end point is null, the fixed invalid message is returned and the control points
    // are never read.
    if (startPoint != null && endPoint != null) {
      retVal = String.format("CubicBezier: [%f, %f], [%f, %f]", startPoint.getX(), startPoint.getY(),
          endPoint.getX(), endPoint.getY());

      Point controlPoint1 = getControlPoint1();
      Point controlPoint2 = getControlPoint2();

      // With %f each value has six decimals, for example "CubicBezier: [0.000000, 0.000000],
      // [1.000000, 1.000000]"; the control-point block is left off when either control point is
      // null.
      if (controlPoint1 != null && controlPoint2 != null) {
        retVal += String.format(" {[%f, %f], [%f, %f]}", controlPoint1.getX(), controlPoint1.getY(),
            controlPoint2.getX(), controlPoint2.getY());
      }

    } else {
      retVal = "CubicBezier: invalid (null start or end point)";
    }

    return retVal;
  }
}
