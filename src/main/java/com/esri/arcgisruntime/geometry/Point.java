package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.util.NumberUtil;

/**
 * Represents a point geometry consisting of one x,y location, with optional
 * elevation (z) and measure (m) values.<br>
 * <br>
 * A point can be constructed from individual x,y (or x,y,z) values, or from
 * x,y,z and m values.
 * </p>
 * 
 * <pre>
 * {@code
 * //Creating a Point with x, y, z, m and spatial reference
 * public Point createPoint(double x, double y, double m, double z, SpatialReference spatialRef) {
 * 
 *   Point pt = Point.createWithM(x, y, z, m, spatialRef);
 *   return pt;
 * }
 *
 * public void retrievePointValues(Point pt) {
 * 
 *   //Getting values from Point
 *   double posX = pt.getX();
 *   double posY = pt.getY();
 *   double posZ = pt.getZ();
 *   double posM = pt.getM();
 *   SpatialReference ptSpatialRef = pt.getSpatialReference();
 * }
 * }
 * </pre>
 */

public final class Point extends Geometry {

  /**
   * x and y are fixed at construction. z and m are written only by constructors and the private
   * setM, so a Point cannot change once it has been returned.
   */
  private final double mX;
  private final double mY;
  /**
   * Without a z value this stays 0.0, so getZ returns 0.0 for a 2D point; check hasZ before
   * reading it.
   */
  private double mZ;
  private double mM;
  /**
   * Supplied by the package constructor or built lazily by getInternal. While it is null, equals
   * compares in Java instead of through the core.
   */
  private CorePoint mCorePoint;
  private boolean mHasZ;
  private boolean mHasM;

  /**
   * Creates a Point from CorePoint.
   *
   * @param coreGeometry CorePoint
   * @return Point
   */
  public static Point createFromInternal(CorePoint coreGeometry) {
    // A null core point gives null, not an empty Point.
    return coreGeometry != null ? new Point(coreGeometry) : null;
  }

  /**
   * Creates a point with a location given by the supplied x and y coordinates,
   * and with the specified measure (m) value. The point will have no spatial
   * reference (SR), and no z value.<br>
   * A Geometry with m values can only be used with a Geometry that also has m
   * values, such as commonly done when using Geometry.union().
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param m the measure value
   * @return Point
   */
  public static Point createWithM(double x, double y, double m) {
    // setM is private, so the createWithM factories are the only way to give a Point an m value.
    Point point = new Point(x, y);
    point.setM(m);
    return point;
  }

  /**
   * Creates a point with a location given by the supplied x,y coordinates, and
   * with the specified measure (m) value. The point will have no z value.<br>
   * A Geometry with m values can only be used with a Geometry that also has m
   * values, such as commonly done when using Geometry.union().
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param spatialReference the spatial reference
   * @param m the measure value
   * @return Point
   */
  public static Point createWithM(double x, double y, double m, SpatialReference spatialReference) {
    Point point = new Point(x, y, spatialReference);
    point.setM(m);
    return point;
  }

  /**
   * Creates a point with a location given by the supplied x,y,z coordinates,
   * and with the specified measure (m) value. The point will have no spatial
   * reference (SR).<br>
   * A Geometry with m values can only be used with a Geometry that also has m
   * values, such as commonly done when using Geometry.union(). A Geometry with
   * z values can only be used with a Geometry that also has z values.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z value
   * @param m the measure value
   * @return Point
   */
  public static Point createWithM(double x, double y, double z, double m) {
    Point point = new Point(x, y, z);
    point.setM(m);
    return point;
  }

  /**
   * Creates a point with a location given by the supplied x,y,z coordinates,
   * and with the specified measure (m) value.<br>
   * A Geometry with m values can only be used with a Geometry that also has m
   * values, such as commonly done when using Geometry.union(). A Geometry with
   * z values can only be used with a Geometry that also has z values.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param spatialReference the spatial reference
   * @param z the z value
   * @param m the measure value
   * @return Point
   */
  public static Point createWithM(double x, double y, double z, double m,
      SpatialReference spatialReference) {
    Point point = new Point(x, y, z, spatialReference);
    point.setM(m);
    return point;
  }

  /**
   * This constructor is not in the public API.
   *
   * <p>
   * This constructor is not part of the public API, and is for internal use
   * only.
   *
   * @param corePoint internal CorePoint
   */
  Point(CorePoint corePoint) {
    // Both fields refer to the same core object. equals checks mCorePoint to choose between the
    // core and the Java comparison.
    mCoreGeometry = corePoint;
    mCorePoint = corePoint;
    // NaN means "no m" to callers of getM. z is read only when the core reports one, so it
    // otherwise stays 0.0.
    mM = Double.NaN;
    mHasZ = false;
    mHasM = false;
    mX = corePoint.getX();
    mY = corePoint.getY();

    if (corePoint.getHasZ()) {
      mZ = corePoint.getZ();
      mHasZ = true;
    }

    if (corePoint.getHasM()) {
      mM = corePoint.getM();
      mHasM = true;
    }

    mSpatialReference = SpatialReference.createFromInternal(corePoint.getSpatialReference());
  }

  /**
   * Creates a Point with a location given by the supplied x,y coordinates. The
   * point will have no spatial reference (SR), no measure (m) value, and no z
   * value.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   */
  public Point(double x, double y) {
    // m defaults to NaN and z to 0.0, with both flags false, so getInternal will build a plain x,y
    // core point.
    mM = Double.NaN;
    mHasZ = false;
    mHasM = false;

    mX = x;
    mY = y;
  }

  /**
   * Creates a Point with a location given by the supplied x,y coordinates, and
   * the provided spatial reference. The point will have no z value, and no
   * measure (m) value.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param spatialReference the spatial reference
   */
  public Point(double x, double y, SpatialReference spatialReference) {
    // A null spatial reference leaves the point without one, the same as the two-argument
    // constructor.
    this(x, y);
    mSpatialReference = spatialReference;
  }

  /**
   * Creates a Point with a location given by the supplied x,y,z coordinates. The
   * point will have no spatial reference (SR), and no measure (m) value.<br>
   * A Geometry with z values can only be used with a Geometry that also has z
   * values, such as commonly done when using Geometry.union().
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param z the z value
   */
  public Point(double x, double y, double z) {
    this(x, y);

    mZ = z;
    mHasZ = true;
  }

  /**
   * Creates a Point with a location given by the supplied x,y,z coordinates, and
   * the provided spatial reference. The point will have no measure (m) value.
   *
   * @param x the x coordinate
   * @param y the y coordinate
   * @param spatialReference the spatial reference
   * @param z the z value
   */
  public Point(double x, double y, double z, SpatialReference spatialReference) {
    this(x, y, z);
    mSpatialReference = spatialReference;
  }

  /**
   * Get the x coordinate value.
   *
   * @return axis value
   */
  public double getX() {
    return mX;
  }

  /**
   * Get the y coordinate value.
   *
   * @return axis value
   */
  public double getY() {
    return mY;
  }

  /**
   * Get the z value.
   *
   * @return axis value
   */
  public double getZ() {
    return mZ;
  }

  /**
   * Get the measure (m) value associated with this point. Returns Double.NaN
   * if no measure value was set (check using hasM() method).
   *
   * @return axis value
   */
  public double getM() {
    return mM;
  }

  /**
   * Sets the measure (m) value of this point.
   *
   * @param m measure value
   */
  private void setM(double m) {
    // The flag is set together with the value so getInternal builds an m-aware core point. It is
    // called only before a factory returns the point.
    mM = m;
    mHasM = true;
  }

  /**
   * {@inheritDoc}
   * <p>
   * For a Point, this will always return GeometryDimension.POINT.
   */
  @Override
  public GeometryDimension getDimension() {
    return GeometryDimension.POINT;
  }

  /**
   * {@inheritDoc}
   * <p>
   * For a Point, this will always return GeometryType.POINT.
   */
  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    // This also rejects null, since instanceof is false for null.
    if (!(obj instanceof Geometry)) {
      return false;
    }

    Geometry geometry = (Geometry) obj;

    // If either side has no core geometry, the points are compared field by field with zero
    // tolerance instead of building core objects.
    if (this.mCorePoint == null || geometry.mCoreGeometry == null) {
      return equalsUsingJavaCode(geometry, 0.0);
    } else {
      return super.equals(geometry);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Geometry geometry, double tolerance) {
    // A null geometry is never equal, on either path.
    if (geometry == null) {
      return false;
    }

    if (this.mCorePoint == null || geometry.mCoreGeometry == null) {
      return equalsUsingJavaCode(geometry, tolerance);
    } else {
      return super.equals(geometry, tolerance);
    }
  }

  /**
   * Compares this point with another geometry without using the core, within
   * the given tolerance.
   */
  private boolean equalsUsingJavaCode(Geometry geometry, double tolerance) {
    // Only another Point can match; every other geometry type falls through to false.
    if (geometry instanceof Point) {
      SpatialReference thisSr = getSpatialReference();
      SpatialReference otherSr = geometry.getSpatialReference();

      // Both spatial references must be null, or they must be equal. A point with a spatial
      // reference never equals one without.
      if ((thisSr == null && otherSr == null) || (thisSr != null && thisSr.equals(otherSr))) {
        Point point = (Point) geometry;
        // Dimensions must agree before any value is compared, so a 2D point never equals a 3D
        // point whose z is 0.
        if (point.hasM() != hasM()) {
          return false;
        } else if (point.hasZ() != hasZ()) {
          return false;
        } else {
          // z and m are compared only when present, so the 0.0 z and NaN m placeholders never
          // decide the result.
          return NumberUtil.approxEqual(point.getX(), getX(), tolerance)
              && NumberUtil.approxEqual(point.getY(), getY(), tolerance)
              && (!hasZ() || NumberUtil.approxEqual(point.getZ(), getZ(), tolerance))
              && (!hasM() || NumberUtil.approxEqual(point.getM(), getM(), tolerance));
        }
      }

    }

    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Folds x, y, z and m into the Geometry hash the same way Double.hashCode folds 64 bits into
    // 32.
    int result = super.hashCode();
    long temp;
    // For example, 1.0 has bits 0x3FF0000000000000, and high ^ low gives 0x3FF00000.
    // doubleToLongBits maps every NaN to one pattern, so all points without m hash the same for m.
    temp = Double.doubleToLongBits(getX());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getY());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getZ());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getM());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    // Always prints four values, so a point without z or m shows 0.0 and NaN. The spatial
    // reference is printed, by wkid, only when set.
    return "Point: [" + getX() + ", " + getY() + ", " + getZ() + ", " + getM() + "]" + ((
        mSpatialReference != null) ? " SR: " + mSpatialReference.getWkid() : "");
  }

  /**
   * {@inheritDoc}
   * <p>
   * This method is not part of the public API, and is for internal use only.
   *
   * @return CorePoint
   */
  @Override
  public CorePoint getInternal() {
    // The core point is built once and cached. The fields it is built from never change
    // afterwards, so the cached point stays in step with them.
    if (mCorePoint == null) {

      // must build a core point with the correct dimension and spatial reference
      if (mHasZ && mHasM) {
        // The core factory is chosen from hasZ and hasM so the core point carries exactly this
        // point's dimensions. A null spatial reference is passed as null.
        mCorePoint = CorePoint
            .createWithZMSpatialReference(mX, mY, mZ, mM, mSpatialReference != null ?
                mSpatialReference.getInternal() :
                null);
      } else if (mHasZ) {
        mCorePoint = new CorePoint(mX, mY, mZ, mSpatialReference != null ?
            mSpatialReference.getInternal() :
            null);
      } else if (mHasM) {
        mCorePoint = CorePoint
            .createWithMSpatialReference(mX, mY, mM, mSpatialReference != null ?
                mSpatialReference.getInternal() :
                null);
      } else {
        mCorePoint =
            new CorePoint(mX, mY, mSpatialReference != null ? mSpatialReference.getInternal() : null);
      }

      // Keeps the Geometry field in step, so equals and inherited methods see a core geometry from
      // here on.
      mCoreGeometry = mCorePoint;
    }

    return mCorePoint;
  }

  @Override
  public boolean hasM() {
    return mHasM;
  }

  @Override
  public boolean hasZ() {
    return mHasZ;
  }
}
