package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * An Envelope is a rectangle defined by the minimum and maximum X and Y values. Z and M
 * ranges are optional as well.
 */
public final class Envelope extends Geometry {

  /**
   * This field and the inherited mCoreGeometry must hold the same object. The getters read this
   * field, while getInternal reads mCoreGeometry.
   */
  private final CoreEnvelope mCoreEnvelope;
  private Point mCenter;

  /**
   * Null in gives null out.
   */
  public static Envelope createFromInternal(CoreEnvelope coreEnvelope) {
    return (coreEnvelope != null) ? new Envelope(coreEnvelope) : null;
  }

  /**
   * Sets both fields so that the two read paths see one core envelope.
   */
  Envelope(CoreEnvelope coreEnvelope) {
    mCoreGeometry = coreEnvelope;
    mCoreEnvelope = coreEnvelope;
  }

  /**
   * Construct new envelope with M values, but no Z values and an unknown spatial reference.
   * @param x1 first X coordinate
   * @param y1 first Y coordinate
   * @param x2 second X coordinate
   * @param y2 second Y coordinate
   * @param m1 first M value
   * @param m2 second M value
   * @return the new envelope
   */
  public static Envelope createWithM(double x1, double y1, double x2, double y2, double m1, double m2) {
    // No spatial reference is passed, so the envelope's spatial reference is unknown.
    return new Envelope(CoreEnvelope.createWithM(x1, y1, x2, y2, m1, m2));
  }

  /**
   * Construct new envelope with M values, but no z values.
   * @param x1 first X coordinate
   * @param y1 first Y coordinate
   * @param x2 second X coordinate
   * @param y2 second Y coordinate
   * @param m1 first M value
   * @param m2 second M value
   * @param spatialReference the spatial reference
   * @return the new envelope
   */
  public static Envelope createWithM(double x1, double y1, double x2, double y2, double m1, double m2,
      SpatialReference spatialReference) {
    return new Envelope(CoreEnvelope.createWithMSpatialReference(x1, y1, x2, y2, m1, m2,
        spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Construct an envelope with Z and M values, with an unknown spatial reference.
   * @param x1 first X coordinate
   * @param y1 first Y coordinate
   * @param x2 second X coordinate
   * @param y2 second Y coordinate
   * @param z1 first Z coordinate
   * @param z2 second Z coordinate
   * @param m1 first M value
   * @param m2 second M value
   * @return the new envelope
   */
  public static Envelope createWithM(double x1, double y1, double x2, double y2, double z1, double z2,
      double m1, double m2) {
    // These eight doubles carry Z as well as M. This overload is told apart from the six-double
    // one only by argument count, so the order of x, y, z and m arguments matters.
    return new Envelope(CoreEnvelope.createWithZM(x1, y1, x2, y2, z1, z2, m1, m2));
  }

  /**
   * Construct an envelope with Z and M values.
   * @param x1 first X coordinate
   * @param y1 first Y coordinate
   * @param x2 second X coordinate
   * @param y2 second Y coordinate
   * @param z1 first Z coordinate
   * @param z2 second Z coordinate
   * @param m1 first M value
   * @param m2 second M value
   * @param spatialReference the spatial reference
   * @return the new envelope
   */
  public static Envelope createWithM(double x1, double y1, double x2, double y2, double z1, double z2,
      double m1, double m2, SpatialReference spatialReference) {
    return new Envelope(CoreEnvelope.createWithZMSpatialReference(x1, y1, x2, y2, z1, z2, m1, m2,
        spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs an Envelope with provided values using points that define the Envelope.
   * @param point1 first corner of the envelope
   * @param point2 second corner of the envelope, opposite to first in terms of XY coordinates
   */
  public Envelope(Point point1, Point point2) {

    // The corner points are checked before their core objects are taken.
    Check.throwIfNull(point1, "point1");
    Check.throwIfNull(point2, "point2");

    // Both fields are assigned directly here, just as in the package constructor.
    mCoreEnvelope = new CoreEnvelope(point1.getInternal(), point2.getInternal());
    mCoreGeometry = mCoreEnvelope;
  }

  /**
   * Constructs an Envelope with provided center, width and height.
   * @param center center point of the Envelope
   * @param width width in X direction
   * @param height height in Y direction
   */
  public Envelope(Point center, double width, double height) {
    // The helper sits inside the this() argument because this() must come first. That way the
    // center is null-checked before the core envelope is built.
    this(new CoreEnvelope(getCoreCenterPoint(center), width, height));
  }

  /**
   * Constructs an Envelope with provided center, width, height and depth.
   * @param center center point of the Envelope
   * @param width width in X direction
   * @param height height in Y direction
   * @param depth depth in Z direction
   */
  public Envelope(Point center, double width, double height, double depth) {
    this(new CoreEnvelope(getCoreCenterPoint(center), width, height, depth));
  }

  private static CorePoint getCoreCenterPoint(Point center) {
    // This check is shared by both center-based constructors.
    Check.throwIfNull(center, "center");
    return center.getInternal();
  }

  /**
   * Constructs an Envelope with provided values.
   * @param x1 first X coordinate of the Envelope
   * @param y1 first Y coordinate of the Envelope
   * @param x2 second X coordinate of the Envelope
   * @param y2 second Y coordinate of the Envelope
   * @param spatialReference spatial reference of the Envelope, may be null
   */
  public Envelope(double x1, double y1, double x2, double y2, SpatialReference spatialReference) {
    // A null spatial reference is passed on as null.
    this(new CoreEnvelope(x1, y1, x2, y2, (spatialReference != null) ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs an Envelope with provided values.
   * @param x1 first X coordinate of the Envelope
   * @param y1 first Y coordinate of the Envelope
   * @param x2 second X coordinate of the Envelope
   * @param y2 second Y coordinate of the Envelope
   * @param z1 first Z coordinate of the Envelope
   * @param z2 second Z coordinate of the Envelope
   * @param spatialReference spatial reference of the Envelope, may be null
   */
  public Envelope(double x1, double y1, double x2, double y2, double z1, double z2,
      SpatialReference spatialReference) {
    // Z bounds are given, but no M values.
    this(new CoreEnvelope(x1, y1, x2, y2, z1, z2,
        (spatialReference != null) ? spatialReference.getInternal() : null));
  }


  /**
   * Returns the minimum value along the X axis.
   * @return minimum X
   */
  public double getXMin() {
    return mCoreEnvelope.getXMin();
  }

  /**
   * Returns the maximum value along the X axis.
   * @return maximum X
   */
  public double getXMax() {
    return mCoreEnvelope.getXMax();
  }

  /**
   * Returns the minimum value along the Y axis.
   * @return minimum Y
   */
  public double getYMin() {
    return mCoreEnvelope.getYMin();
  }

  /**
   * Returns the maximum value along the Y axis.
   * @return maximum Y
   */
  public double getYMax() {
    return mCoreEnvelope.getYMax();
  }

  /**
   * Returns the minimum value along the Z axis.
   * @return minimum Z
   */
  public double getZMin() {
    return mCoreEnvelope.getZMin();
  }

  /**
   * Returns the maximum value along the Z axis.
   * @return maximum Z
   */
  public double getZMax() {
    return mCoreEnvelope.getZMax();
  }

  /**
   * Returns the minimum value along the M-dimension.
   * @return minimum M
   */
  public double getMMin() {
    return mCoreEnvelope.getMMin();
  }

  /**
   * Returns the maximum value along the M-dimension.
   * @return maximum M
   */
  public double getMMax() {
    return mCoreEnvelope.getMMax();
  }

  /**
   * Returns the size along the X dimension.
   * @return size of X dimension
   */
  public double getWidth() {
    return mCoreEnvelope.getWidth();
  }

  /**
   * Returns the size along the Y dimension.
   * @return size of Y dimension
   */
  public double getHeight() {
    return mCoreEnvelope.getHeight();
  }

  /**
   * Returns the size along the Z dimension.
   * @return size of Z dimension
   */
  public double getDepth() {
    return mCoreEnvelope.getDepth();
  }

  /**
   * Returns the center point of this Envelope.
   * @return center of the Envelope
   */
  public Point getCenter() {
    // Computed once from the core and never reset. Repeated calls return the same Point.
    if (mCenter == null) {
      mCenter = new Point(mCoreEnvelope.getCenter());
    }
    return mCenter;
  }

  @Override
  public GeometryDimension getDimension() {
    // Always AREA, whatever the coordinate values.
    return GeometryDimension.AREA;
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.ENVELOPE;
  }

  /**
   * Returns string representing the Envelope. The string is of the form
   *
   * <p/>
   * <code>Envelope: [xMin, yMin, xMax, yMax], [zMin, zMax], [mMin, mMax]</code>
   */
  @Override
  public String toString() {
    // Z and M are always printed, whatever values the core reports for them.
    return String
        .format("Envelope: [%f, %f, %f, %f], [%f, %f], [%f, %f]", getXMin(), getYMin(), getXMax(), getYMax(),
            getZMin(), getZMax(), getMMin(), getMMax());
  }

  @Override
  public CoreEnvelope getInternal() {
    // The cast holds because every constructor stores a CoreEnvelope in mCoreGeometry.
    return (CoreEnvelope) mCoreGeometry;
  }
}
