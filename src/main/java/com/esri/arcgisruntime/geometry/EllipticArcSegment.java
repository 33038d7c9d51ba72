package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * EllipticArcSegment represents an elliptic arc.
 */
public class EllipticArcSegment extends Segment {

  private final CoreEllipticArcSegment mCoreEllipticArcSegment;
  private Point mCenterPoint;

  /**
   * Private. It is used by both public constructors and by createFromInternal.
   */
  private EllipticArcSegment(CoreEllipticArcSegment coreEllipticArcSegment) {
    super(coreEllipticArcSegment);

    mCoreEllipticArcSegment = coreEllipticArcSegment;
  }

  /**
   * Center form: the arc is given by its center, axes, rotation and angles.
   */
  public EllipticArcSegment(Point centerPoint, double rotationAngle, double semiMajorAxis, double minorMajorRatio,
                            double startAngle, double centralAngle, SpatialReference spatialReference) {
    // createCore runs inside the this() argument, so the null check on centerPoint happens before
    // the core arc exists.
    this(createCore(centerPoint, rotationAngle, semiMajorAxis, minorMajorRatio, startAngle, centralAngle, spatialReference));
  }

  /**
   * Only centerPoint is checked here. The numeric values reach the core unchanged, and a null
   * spatial reference is passed as null.
   */
  private static CoreEllipticArcSegment createCore(Point centerPoint, double rotationAngle, double semiMajorAxis,
                                                   double minorMajorRatio, double startAngle, double centralAngle, SpatialReference spatialReference) {
    Check.throwIfNull(centerPoint, "centerPoint");

    return new CoreEllipticArcSegment(
        centerPoint.getInternal(),
        rotationAngle,
        semiMajorAxis,
        minorMajorRatio,
        startAngle,
        centralAngle,
        (spatialReference == null) ? null : spatialReference.getInternal());
  }

  /**
   * End-point form: the arc is given by its two ends plus shape flags and axes. Its overload is
   * chosen by parameter types alone.
   */
  public EllipticArcSegment(Point startPoint, Point endPoint, double rotationAngle, boolean isMinor,
                            boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio, SpatialReference spatialReference) {
    this(createCore(startPoint, endPoint, rotationAngle, isMinor, isCounterClockwise, semiMajorAxis, minorMajorRatio, spatialReference));
  }

  /**
   * Only the two end points are checked. The rotation, flags, axis length and ratio reach the core
   * unchanged.
   */
  private static CoreEllipticArcSegment createCore(Point startPoint, Point endPoint, double rotationAngle, boolean isMinor,
                                                   boolean isCounterClockwise, double semiMajorAxis, double minorMajorRatio, SpatialReference spatialReference) {
    Check.throwIfNull(startPoint, "startPoint");
    Check.throwIfNull(endPoint, "endPoint");

    return new CoreEllipticArcSegment(startPoint.getInternal(),
        endPoint.getInternal(),
        rotationAngle,
        isMinor,
        isCounterClockwise,
        semiMajorAxis,
        minorMajorRatio,
        (spatialReference == null) ? null : spatialReference.getInternal());
  }

  public Point getCenterPoint() {
    // Built on first call and kept. The other getters below read the core each time and are not
    // cached.
    if (mCenterPoint == null) {
      mCenterPoint = Point.createFromInternal(mCoreEllipticArcSegment.getCenterPoint());
    }
    return mCenterPoint;
  }

  public double getCentralAngle() {
    return mCoreEllipticArcSegment.getCentralAngle();
  }

  public double getEndAngle() {
    return mCoreEllipticArcSegment.getEndAngle();
  }

  public boolean isCircular() {
    return mCoreEllipticArcSegment.getIsCircular();
  }

  public boolean isCounterClockwise() {
    return mCoreEllipticArcSegment.getIsCounterClockwise();
  }

  public double getMinorMajorRatio() {
    return mCoreEllipticArcSegment.getMinorMajorRatio();
  }

  public double getRotationAngle() {
    return mCoreEllipticArcSegment.getRotationAngle();
  }

  public double getSemiMajorAxis() {
    return mCoreEllipticArcSegment.getSemiMajorAxis();
  }

  public double getSemiMinorAxis() {
    return mCoreEllipticArcSegment.getSemiMinorAxis();
  }

  public double getStartAngle() {
    return mCoreEllipticArcSegment.getStartAngle();
  }

  @Override
  public CoreEllipticArcSegment getInternal() {
    return mCoreEllipticArcSegment;
  }

  /**
   * Creates a circular elliptic arc given a center point, radius and start and central angles.
   * @param centerPoint center point of the circular arc
   * @param radius radius of the circular arc
   * @param startAngle angle measured with respect to the positive x-axis in the counterclockwise direction where the arc starts
   * @param centralAngle angle from the start of the arc in the counterclockwise direction
   * @param spatialReference spatial reference of the returned circular arc, may be null
   * @return a circular elliptic arc
   */
  public static EllipticArcSegment createCircularEllipticArc(Point centerPoint, double radius, double startAngle,
                                                             double centralAngle, SpatialReference spatialReference) {
    // Only centerPoint is checked. Radius and angles reach the core as given.
    Check.throwIfNull(centerPoint, "centerPoint");

    // If the core factory returns null, createFromInternal turns that into a null result.
    return createFromInternal(
        CoreEllipticArcSegment.createCircularEllipticArcWithCenterRadiusAndAngles(
            centerPoint.getInternal(),
            radius, startAngle, centralAngle,
            (spatialReference == null) ? null : spatialReference.getInternal()));
  }

  /**
   * Creates a circular elliptic arc given start, end and interior points.
   * @param startPoint start point of circular arc
   * @param endPoint end point of circular arc
   * @param interiorPoint interior point of circular arc
   * @param spatialReference spatial reference of the returned circular arc
   * @return circular elliptic arc
   */
  public static EllipticArcSegment createCircularEllipticArc(Point startPoint, Point endPoint, Point interiorPoint,
                                                             SpatialReference spatialReference) {
    // All three points must be non-null before their core objects are taken.
    Check.throwIfNull(startPoint, "startPoint");
    Check.throwIfNull(endPoint, "endPoint");
    Check.throwIfNull(interiorPoint, "interiorPoint");

    // A null spatial reference is passed on as null.
    return createFromInternal(
        CoreEllipticArcSegment.createCircularEllipticArcWithStartEndAndInterior(
            startPoint.getInternal(),
            endPoint.getInternal(),
            interiorPoint.getInternal(),
            (spatialReference == null) ? null : spatialReference.getInternal()));
  }

  /**
   * Null in gives null out, matching the other geometry wrappers.
   */
  public static EllipticArcSegment createFromInternal(CoreEllipticArcSegment coreEllipticArcSegment) {
    return coreEllipticArcSegment == null ? null : new EllipticArcSegment(coreEllipticArcSegment);
  }

  @Override
  public String toString() {
    String retVal;

    Point startPoint = getStartPoint();
    Point endPoint = getEndPoint();

    // The center, axes and angles are left out of this text; only the end points and the circular
    // flag appear.
    if (startPoint != null && endPoint != null) {
      retVal = String.format("EllipticArc: [%f, %f], [%f, %f], isCircular: %b", startPoint.getX(), startPoint.getY(),
          endPoint.getX(), endPoint.getY(), isCircular());

    } else {
      retVal = "EllipticArc: invalid (null start or end point)";
    }
    return retVal;
  }
}
