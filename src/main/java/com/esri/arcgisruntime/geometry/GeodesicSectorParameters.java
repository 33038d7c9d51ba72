package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeodesicSectorParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An object used to store properties used to create a geodesic sector. The
 * parameters include the position information of the sector, the axis
 * direction, semi-axis lengths, start direction, the sector angle, maximum
 * point count, and maximum segment length.
 *
 */
public final class GeodesicSectorParameters {

  /**
   * Every getter and setter reads or writes through this core object. Only the center wrapper is
   * cached on the Java side.
   */
  private final CoreGeodesicSectorParameters mCoreGeodesicSectorParameters;

  /**
   * Cached center wrapper. getCenter fills it on first use and setCenter clears it, so it never
   * outlives the point it was built from.
   */
  private Point mCenter;

  /**
   * Creates an instance of GeodesicSectorParameters.
   */
  public GeodesicSectorParameters() {
    // Routes through the private constructor, so every public constructor ends in the same single
    // field assignment.
    this(new CoreGeodesicSectorParameters());
  }

  /**
   * Creates an instance of GeodesicSectorParameters.
   *
   * @param axisDirection C++ Double axisDirection
   * @param angularUnit C++ AngularUnit angularUnit
   * @param center C++ Point center
   * @param linearUnit C++ LinearUnit linearUnit
   * @param maxPointCount C++ Long maxPointCount
   * @param maxSegmentLength C++ Double maxSegmentLength
   * @param geometryType C++ GeometryType geometryType
   * @param sectorAngle C++ Double sectorAngle
   * @param semiAxis1Length C++ Double semiAxis1Length
   * @param semiAxis2Length C++ Double semiAxis2Length
   * @param startDirection C++ Double startDirection
   */
  public GeodesicSectorParameters(double axisDirection, AngularUnit angularUnit, Point center,
      LinearUnit linearUnit, long maxPointCount, double maxSegmentLength, GeometryType geometryType,
      double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection) {
    // A static helper builds the core object so its null checks can run before this(...), which
    // must be the first statement.
    this(create(axisDirection, angularUnit, center, linearUnit, maxPointCount, maxSegmentLength, geometryType,
        sectorAngle, semiAxis1Length, semiAxis2Length, startDirection));
  }

  /**
   * Center and geometry type are required. A null angular or linear unit reaches the core object
   * as null instead of being rejected. Angles, lengths and counts pass through unchecked.
   */
  private static CoreGeodesicSectorParameters create(double axisDirection, AngularUnit angularUnit, Point center,
      LinearUnit linearUnit, long maxPointCount, double maxSegmentLength, GeometryType geometryType,
      double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection) {
    Check.throwIfNull(center, "center");
    Check.throwIfNull(geometryType, "geometryType");

    return new CoreGeodesicSectorParameters(axisDirection, angularUnit == null ? null : angularUnit.getInternal(),
        center.getInternal(), linearUnit == null ? null : linearUnit.getInternal(), maxPointCount, maxSegmentLength,
        CoreTypeConverterUtil.convertToInternal(geometryType), sectorAngle, semiAxis1Length, semiAxis2Length,
        startDirection);
  }

  /**
   * Creates an instance of GeodesicSectorParameters.
   *
   * @param center C++ Point center
   * @param semiAxis1Length C++ Double semiAxis1Length
   * @param semiAxis2Length C++ Double semiAxis2Length
   * @param sectorAngle C++ Double sectorAngle
   * @param startDirection C++ Double startDirection
   */
  public GeodesicSectorParameters(Point center, double semiAxis1Length, double semiAxis2Length, double sectorAngle,
      double startDirection) {
    // This shorter form sets only center, both semi-axes, sector angle and start direction.
    // Everything else comes from the core object's own values.
    this(create(center, semiAxis1Length, semiAxis2Length, sectorAngle, startDirection));
  }

  /**
   * Only the center is checked. Sector angle and start direction are forwarded in whatever angular
   * unit the core object holds.
   */
  private static CoreGeodesicSectorParameters create(Point center, double semiAxis1Length, double semiAxis2Length,
      double sectorAngle, double startDirection) {
    Check.throwIfNull(center, "center");

    return new CoreGeodesicSectorParameters(center.getInternal(), semiAxis1Length, semiAxis2Length, sectorAngle,
        startDirection);
  }

  /**
   * Stores the core object by reference. Any other holder of the same core object sees changes
   * made here.
   */
  private GeodesicSectorParameters(CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
    mCoreGeodesicSectorParameters = coreGeodesicSectorParameters;
  }

  /**
   * Gets the axisDirection property.
   * @return a double
   */
  public double getAxisDirection() {
    return mCoreGeodesicSectorParameters.getAxisDirection();
  }

  /**
   * Gets the angularUnit property.
   * @return an AngularUnit
   */
  public AngularUnit getAngularUnit() {
    return AngularUnit.createFromInternal(mCoreGeodesicSectorParameters.getAngularUnit());
  }

  /**
   * Gets the center property.
   * @return a Point
   */
  public Point getCenter() {
    // The center is built once and reused. Repeated calls return the same Point instance until
    // setCenter clears the cache.
    if (mCenter == null) {
      mCenter = Point.createFromInternal(mCoreGeodesicSectorParameters.getCenter());
    }
    return mCenter;
  }

  /**
   * Gets the geometryType property.
   * @return a GeometryType
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeodesicSectorParameters.getGeometryType());
  }

  /**
   * Gets the maxPointCount property.
   * @return a long
   */
  public long getMaxPointCount() {
    return mCoreGeodesicSectorParameters.getMaxPointCount();
  }

  /**
   * Gets the maxSegmentLength property.
   * @return a double
   */
  public double getMaxSegmentLength() {
    return mCoreGeodesicSectorParameters.getMaxSegmentLength();
  }

  /**
   * Gets the semiAxis1Length property.
   * @return a double
   */
  public double getSemiAxis1Length() {
    return mCoreGeodesicSectorParameters.getSemiAxis1Length();
  }

  /**
   * Gets the semiAxis2Length property.
   * @return a double
   */
  public double getSemiAxis2Length() {
    return mCoreGeodesicSectorParameters.getSemiAxis2Length();
  }

  /**
   * Gets the linearUnit property.
   * @return a LinearUnit
   */
  public LinearUnit getLinearUnit() {
    return LinearUnit.createFromInternal(mCoreGeodesicSectorParameters.getLinearUnit());
  }

  /**
   * Gets the sectorAngle property.
   * @return a double
   */
  public double getSectorAngle() {
    return mCoreGeodesicSectorParameters.getSectorAngle();
  }

  /**
   * Gets the startDirection property.
   * @return a double
   */
  public double getStartDirection() {
    return mCoreGeodesicSectorParameters.getStartDirection();
  }

  /**
   * Sets the axisDirection property.
   *
   * @param direction This value specifies the direction of the sector. Defined
   *        as the azimuth of the first axis, measured clockwise from north.
   */
  public void setAxisDirection(double direction) {
    mCoreGeodesicSectorParameters.setAxisDirection(direction);
  }

  /**
   * Sets the angularUnit property.
   *
   * @param angularUnit Specifies the angular unit of the axisDirection,
   *        startDirection, and sectorAngle
   */
  public void setAngularUnit(AngularUnit angularUnit) {
    // Unlike the full constructor, which forwards a null unit, this setter rejects null. The unit
    // applies to axis direction, start direction and sector angle together.
    Check.throwIfNull(angularUnit, "angularUnit");

    mCoreGeodesicSectorParameters.setAngularUnit(angularUnit.getInternal());
  }

  /**
   * Sets the center property.
   *
   * @param center A Point value specifies the center of the sector in the given
   *        units
   */
  public void setCenter(Point center) {
    Check.throwIfNull(center, "center");

    mCoreGeodesicSectorParameters.setCenter(center.getInternal());
    // Drops the cached center so that getCenter rebuilds it from the new core value instead of
    // returning the replaced point.
    mCenter = null;
  }

  /**
   * Sets the geometryType property.
   *
   * @param geometryType The GeometryType value determines whether the sector
   *        shall be a PolyLine or a Polygon.
   */
  public void setGeometryType(GeometryType geometryType) {
    Check.throwIfNull(geometryType, "geometryType");

    mCoreGeodesicSectorParameters.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Sets the maxPointCount property.
   *
   * @param maxPointCount Specifies the maximum number of points used to
   *        construct the sector.
   */
  public void setMaxPointCount(int maxPointCount) {
    mCoreGeodesicSectorParameters.setMaxPointCount(maxPointCount);
  }

  /**
   * Sets the maxSegmentLength property.
   *
   * @param maxSegmentLength Specifies the maximum distance between points on
   *        the sector when the number of points is not so large that it
   *        exceeds the maximum point count.
   */
  public void setMaxSegmentLength(double maxSegmentLength) {
    mCoreGeodesicSectorParameters.setMaxSegmentLength(maxSegmentLength);
  }

  /**
   * Sets the semiAxis1Length property.
   *
   * @param length A Double value specifies the semi-axis length of the first
   *        axis (in AxisDirection) in the linear unit of "LinearUnit"
   */
  public void setSemiAxis1Length(double length) {
    mCoreGeodesicSectorParameters.setSemiAxis1Length(length);
  }

  /**
   * Sets the semiAxis2Length property.
   *
   * @param length A Double value specifies the semi-axis length of the second
   *        axis (in AxisDirection - 90) in the linear unit of "LinearUnit"
   */
  public void setSemiAxis2Length(double length) {
    mCoreGeodesicSectorParameters.setSemiAxis2Length(length);
  }

  /**
   * Sets the linearUnit property.
   *
   * @param linearUnit Specifies the linear unit of the two legs, SemiAxis1
   *        Length and SemiAxis2Length.
   */
  public void setLinearUnit(LinearUnit linearUnit) {
    // Rejects null, although the full constructor forwards a null linear unit. The unit applies to
    // both semi-axis lengths.
    Check.throwIfNull(linearUnit, "linearUnit");

    mCoreGeodesicSectorParameters.setLinearUnit(linearUnit.getInternal());
  }

  /**
   * Sets the sectorAngle property.
   *
   * @param sectorAngle Specifies the angle of the sector, in the angular unit,
   *        from StartDirection to the direction of the end of the sector.
   */
  public void setSectorAngle(double sectorAngle) {
    mCoreGeodesicSectorParameters.setSectorAngle(sectorAngle);
  }

  /**
   * Sets the startDirection property.
   *
   * @param direction Defined as the azimuth of the beginning of the sector,
   *        measured clockwise from north.
   */
  public void setStartDirection(double direction) {
    mCoreGeodesicSectorParameters.setStartDirection(direction);
  }

  /**
   * @return CoreGeodesicSectorParameters
   */
  public CoreGeodesicSectorParameters getInternal() {
    // Returns the shared core object itself. Changes made through it are visible through this
    // wrapper.
    return mCoreGeodesicSectorParameters;
  }

  /**
   * @param coreGeodesicSectorParameters CoreGeodesicSectorParameters
   * @return GeodesicSectorParameters
   */
  public static GeodesicSectorParameters createFromInternal(
      CoreGeodesicSectorParameters coreGeodesicSectorParameters) {
    // A null core object yields null rather than a wrapper around nothing.
    return coreGeodesicSectorParameters != null ? new GeodesicSectorParameters(coreGeodesicSectorParameters) : null;
  }
}
