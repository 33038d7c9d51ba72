package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicEllipseParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An object used to store properties used to create a geodesic ellipse. The
 * parameters include the position information of the ellipse, the axis
 * direction, semi-axis lengths, maximum point count, and maximum segment
 * length.
 *
 */
public final class GeodesicEllipseParameters {

  /**
   * Every getter and setter reads or writes through this core object. The wrapper keeps no
   * property values of its own apart from the cached center.
   */
  private final CoreGeodesicEllipseParameters mCoreGeodesicEllipseParameters;

  /**
   * Cached center wrapper. getCenter fills it on first use and setCenter clears it, so the next
   * read rebuilds it from the core object.
   */
  private Point mCenter;

  /**
   * Creates an instance of GeodesicEllipseParameters.
   */
  public GeodesicEllipseParameters() {
    // Routes through the private constructor, so every public constructor ends in the same single
    // field assignment.
    this(new CoreGeodesicEllipseParameters());
  }

  /**
   * Creates an instance of GeodesicEllipseParameters.
   *
   * @param axisDirection C++ double axisDirection
   * @param angularUnit C++ AngularUnit angularUnit
   * @param center C++ Point center
   * @param linearUnit C++ LinearUnit linearUnit
   * @param maxPointCount C++ int maxPointCount
   * @param maxSegmentLength C++ double maxSegmentLength
   * @param geometryType C++ GeometryType geometryType
   * @param semiAxis1Length C++ double semiAxis1Length
   * @param semiAxis2Length C++ double semiAxis2Length
   */
  public GeodesicEllipseParameters(double axisDirection, AngularUnit angularUnit, Point center, LinearUnit linearUnit,
      int maxPointCount, double maxSegmentLength, GeometryType geometryType, double semiAxis1Length,
      double semiAxis2Length) {
    // The core object is built in a static helper because this(...) must be the first statement.
    // The null checks therefore run inside the helper, before this(...) is reached.
    this(create(axisDirection, angularUnit, center, linearUnit, maxPointCount, maxSegmentLength, geometryType,
        semiAxis1Length, semiAxis2Length));
  }

  /**
   * Creates an instance of GeodesicEllipseParameters.
   *
   * @param center C++ Point center
   * @param semiAxis1Length C++ double semiAxis1Length
   * @param semiAxis2Length C++ double semiAxis2Length
   */
  public GeodesicEllipseParameters(Point center, double semiAxis1Length, double semiAxis2Length) {
    this(create(center, semiAxis1Length, semiAxis2Length));
  }

  /**
   * Rejects a null center before its internal point is read. The semi-axis lengths are passed
   * through unchecked.
   */
  private static CoreGeodesicEllipseParameters create(Point center, double semiAxis1Length, double semiAxis2Length) {
    Check.throwIfNull(center, "center");

    return new CoreGeodesicEllipseParameters(center.getInternal(), semiAxis1Length, semiAxis2Length);
  }

  /**
   * Center and geometry type are required. A null angular or linear unit is passed to the core
   * object as null rather than rejected.
   */
  private static CoreGeodesicEllipseParameters create(double axisDirection, AngularUnit angularUnit, Point center,
      LinearUnit linearUnit, int maxPointCount, double maxSegmentLength, GeometryType geometryType,
      double semiAxis1Length, double semiAxis2Length) {
    Check.throwIfNull(center, "center");
    Check.throwIfNull(geometryType, "geometryType");

    return new CoreGeodesicEllipseParameters(axisDirection, angularUnit == null ? null : angularUnit.getInternal(),
        center.getInternal(), linearUnit == null ? null : linearUnit.getInternal(), maxPointCount, maxSegmentLength,
        CoreTypeConverterUtil.convertToInternal(geometryType), semiAxis1Length, semiAxis2Length);
  }

  /**
   * Stores the given core object by reference. Changes made through this wrapper are seen by any
   * other holder of the same core object.
   */
  private GeodesicEllipseParameters(CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
    mCoreGeodesicEllipseParameters = coreGeodesicEllipseParameters;
  }


  /**
   * Gets the axisDirection property.
   *
   * @return a double
   */
  public double getAxisDirection() {
    return mCoreGeodesicEllipseParameters.getAxisDirection();
  }

  /**
   * Gets the angularUnit property.
   *
   * @return an AngularUnit
   */
  public AngularUnit getAngularUnit() {
    return AngularUnit.createFromInternal(mCoreGeodesicEllipseParameters.getAngularUnit());
  }

  /**
   * Gets the center property.
   *
   * @return a Point
   */
  public Point getCenter() {
    // The center is built once and reused. Repeated calls return the same Point instance until
    // setCenter clears the cache.
    if (mCenter == null) {
      mCenter = Point.createFromInternal(mCoreGeodesicEllipseParameters.getCenter());
    }
    return mCenter;
  }

  /**
   * Gets the geometryType property.
   *
   * @return a GeometryType
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeodesicEllipseParameters.getGeometryType());
  }

  /**
   * Gets the maxPointCount property.
   *
   * @return a long
   */
  public long getMaxPointCount() {
    return mCoreGeodesicEllipseParameters.getMaxPointCount();
  }

  /**
   * Gets the maxSegmentLength property.
   *
   * @return a double
   */
  public double getMaxSegmentLength() {
    return mCoreGeodesicEllipseParameters.getMaxSegmentLength();
  }

  /**
   * Gets the semiAxis1Length property.
   *
   * @return a double
   */
  public double getSemiAxis1Length() {
    return mCoreGeodesicEllipseParameters.getSemiAxis1Length();
  }

  /**
   * Gets the semiAxis2Length property.
   *
   * @return a double
   */
  public double getSemiAxis2Length() {
    return mCoreGeodesicEllipseParameters.getSemiAxis2Length();
  }

  /**
   * Gets the linearUnit property.
   *
   * @return a LinearUnit
   */
  public LinearUnit getLinearUnit() {
    return LinearUnit.createFromInternal(mCoreGeodesicEllipseParameters.getLinearUnit());
  }

  /**
   * Sets the axisDirection property.
   *
   * @param direction This value specifies the direction of the ellipse. Defined
   *        as the azimuth of the first axis, measured clockwise from north.
   */
  public void setAxisDirection(double direction) {
    mCoreGeodesicEllipseParameters.setAxisDirection(direction);
  }

  /**
   * Sets the angularUnit property.
   *
   * @param angularUnit Specifies the angular unit of the axisDirection
   */
  public void setAngularUnit(AngularUnit angularUnit) {
    // Unlike the full constructor, which forwards a null unit, this setter rejects null.
    Check.throwIfNull(angularUnit, "angularUnit");

    mCoreGeodesicEllipseParameters.setAngularUnit(angularUnit.getInternal());
  }

  /**
   * Sets the center property.
   *
   * @param center A Point value specifies the center of the ellipse in the
   *        given units
   */
  public void setCenter(Point center) {
    Check.throwIfNull(center, "center");

    mCoreGeodesicEllipseParameters.setCenter(center.getInternal());
    // Drops the cached center so that getCenter does not keep returning the point that was just
    // replaced.
    mCenter = null;
  }

  /**
   * Sets the geometryType property.
   *
   * @param geometryType The GeometryType value determines whether the ellipse
   *        shall be a PolyLine or a Polygon.
   */
  public void setGeometryType(GeometryType geometryType) {
    Check.throwIfNull(geometryType, "geometryType");

    mCoreGeodesicEllipseParameters.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Sets the maxPointCount property.
   *
   * @param maxPointCount Specifies the maximum number of points used to
   *        construct the ellipse.
   */
  public void setMaxPointCount(int maxPointCount) {
    mCoreGeodesicEllipseParameters.setMaxPointCount(maxPointCount);
  }

  /**
   * Sets the maxSegmentLength property.
   *
   * @param maxSegmentLength Specifies the maximum distance between points on
   *        the ellipse when the number of points is not so large that it
   *        exceeds the maximum point count.
   */
  public void setMaxSegmentLength(double maxSegmentLength) {
    mCoreGeodesicEllipseParameters.setMaxSegmentLength(maxSegmentLength);
  }

  /**
   * Sets the semiAxis1Length property.
   *
   * @param length A Double value specifies the semi-axis length of the first
   *        axis (in AxisDirection) in the linear unit of "LinearUnit"
   */
  public void setSemiAxis1Length(double length) {
    mCoreGeodesicEllipseParameters.setSemiAxis1Length(length);
  }

  /**
   * Sets the semiAxis2Length property.
   *
   * @param length A Double value specifies the semi-axis length of the second
   *        axis (AxisDirection - 90) in the linear unit of "LinearUnit"
   */
  public void setSemiAxis2Length(double length) {
    mCoreGeodesicEllipseParameters.setSemiAxis2Length(length);
  }

  /**
   * Sets the linearUnit property.
   *
   * @param linearUnit Specifies the linear unit of the two legs, SemiAxis1
   *        Length and SemiAxis2Length.
   */
  public void setLinearUnit(LinearUnit linearUnit) {
    Check.throwIfNull(linearUnit, "linearUnit");

    mCoreGeodesicEllipseParameters.setLinearUnit(linearUnit.getInternal());
  }

  /**
   * @return CoreGeodesicEllipseParameters
   */
  CoreGeodesicEllipseParameters getInternal() {
    // Returns the shared core object itself, not a copy. Changes made through it show up in this
    // wrapper's getters.
    return mCoreGeodesicEllipseParameters;
  }

  /**
   * @param coreGeodesicEllipseParameters CoreGeodesicEllipseParameters
   * @return GeodesicEllipseParameters
   */
  public static GeodesicEllipseParameters createFromInternal(
      CoreGeodesicEllipseParameters coreGeodesicEllipseParameters) {
    // A null core object yields null rather than a wrapper around nothing.
    return coreGeodesicEllipseParameters != null ? new GeodesicEllipseParameters(coreGeodesicEllipseParameters) : null;
  }
}
