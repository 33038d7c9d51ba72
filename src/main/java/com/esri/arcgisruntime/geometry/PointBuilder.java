package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;

/**
 * A PointBuilder is a type of GeometryBuilder. It is mutable, and has methods to
 * modify its x, y, z and m values.
 * <p>
 * A PointBuilder can be directly constructed from specified x,y values, or from
 * x,y,z values, or from x,y,z and m values. A PointBuilder can also be
 * constructed from an existing Point object.
 * </p>
 * 
 * <pre>
 * {@code
 * //Create a PointBuilder
 * public PointBuilder createPointBuilderWithM(double x, double y, double m, double z, SpatialReference spatialRef) {
 * 
 *   PointBuilder pb = new PointBuilder(x, y, z, m, spatialRef);
 *   return pb;
 * }
 *  public void convertPointBuilderToPoint(PointBuilder pb) {
 *   
 *   //Convert PointBuilder into a Point
 *   Point pt = (Point) pb.toGeometry();
 * }
 * }
 * </pre>
 */
public final class PointBuilder extends GeometryBuilder {

  /**
   * All builder state lives in the core builder. Every getter and setter goes straight to it, with
   * no copy kept in Java.
   */
  private final CorePointBuilder mCorePointBuilder;

  /**
   * Creates a PointBuilder from CorePointBuilder.
   *
   * @param coreBuilder CorePointBuilder
   * @return PointBuilder
   */
  public static PointBuilder createFromInternal(CorePointBuilder coreBuilder) {
    // Null in, null out.
    return coreBuilder != null ? new PointBuilder(coreBuilder) : null;
  }

  /**
   * This constructor is not in the public API.
   */
  private PointBuilder(CorePointBuilder corePointBuilder) {
    // The same core builder goes to GeometryBuilder and is also kept here with its point type, so
    // point calls need no cast.
    super(corePointBuilder);

    mCorePointBuilder = corePointBuilder;
  }

  /**
   * Construct a PointBuilder with the provided spatial reference.
   *
   * @param spatialReference the spatial reference
   */
  public PointBuilder(SpatialReference spatialReference) {
    // A null spatial reference is passed on as null, giving a builder without one.
    this(new CorePointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Construct a new PointBuilder, based on the x, y, spatial reference and
   * dimensionality of the provided point.
   *
   * @param point a point
   */
  public PointBuilder(Point point) {
    // x, y, spatial reference and z/m presence come from the point's core form, which getInternal
    // builds if the point has none yet.
    this(new CorePointBuilder(point != null ? point.getInternal() : null));
  }

  /**
   * Construct a PointBuilder at the specified x,y location. The PointBuilder
   * value will have no spatial reference (SR), no measure (m) value, and no z
   * value.<br>
   * The constructed value will have no set spatial reference, but one may be
   * set.
   *
   * @param x the X value
   * @param y the Y value
   */
  public PointBuilder(double x, double y) {
    // Each coordinate constructor goes through a Point, so the builder's dimensions follow that
    // Point. Here it has no z and no m.
    this(new Point(x, y));
  }

  /**
   * Construct a PointBuilder at the specified x,y location. The PointBuilder
   * value will have no set z value, and no set measure (m) value.
   *
   * @param x the X value
   * @param y the Y value
   * @param spatialReference the spatial reference
   */
  public PointBuilder(double x, double y, SpatialReference spatialReference) {
    this(new Point(x, y, spatialReference));
  }

  /**
   * Construct a PointBuilder at the specified x,y,z location. The constructed
   * value will have no set spatial reference, and no measure (m) value.
   *
   * @param x the X value
   * @param y the Y value
   * @param z the z value
   */
  public PointBuilder(double x, double y, double z) {
    this(new Point(x, y, z));
  }

  /**
   * Construct a PointBuilder at the specified x,y,z location. The PointBuilder
   * value will have no set measure (m) value.
   *
   * @param x the X value
   * @param y the Y value
   * @param z the z value
   * @param spatialReference the spatial reference
   */
  public PointBuilder(double x, double y, double z, SpatialReference spatialReference) {
    this(new Point(x, y, z, spatialReference));
  }

  /**
   * Construct a PointBuilder at the specified x,y,z location with the given
   * measure (m) value. The constructed value will have no set spatial
   * reference, but one may be set.
   *
   * @param x the X value
   * @param y the Y value
   * @param z the z value
   * @param m the measure value
   */
  public PointBuilder(double x, double y, double z, double m) {
    // createWithM is used because Point has no public constructor taking m; the builder gets both
    // z and m.
    this(Point.createWithM(x, y, z, m));
  }

  /**
   * Construct a PointBuilder at the specified x,y,z location with the given
   * measure (m) value and spatial reference.
   *
   * @param x the X value
   * @param y the Y value
   * @param z the z value
   * @param m the measure value
   * @param spatialReference the spatial reference
   */
  public PointBuilder(double x, double y, double z, double m, SpatialReference spatialReference) {
    this(Point.createWithM(x, y, z, m, spatialReference));
  }

  /**
   * Get the measure (m) value associated with this PointBuilder.
   *
   * @return M value
   */
  public double getM() {
    // Returns whatever the core builder holds, whether or not the builder has m.
    return mCorePointBuilder.getM();
  }

  /**
   * Set the measure (m) value associated with this PointBuilder.
   *
   * @param m measure value
   */
  public void setM(double m) {
    // Every mutator calls setDirty before changing the core value.
    setDirty();
    mCorePointBuilder.setM(m);
  }

  /**
   * Get the x coordinate value.
   *
   * @return axis value
   */
  public double getX() {
    return mCorePointBuilder.getX();
  }

  /**
   * Set the x coordinate value.
   *
   * @param x axis value
   */
  public void setX(double x) {
    setDirty();
    mCorePointBuilder.setX(x);
  }

  /**
   * Get the y coordinate value.
   *
   * @return axis value
   */
  public double getY() {
    return mCorePointBuilder.getY();
  }

  /**
   * Set the y coordinate value.
   *
   * @param y axis value
   */
  public void setY(double y) {
    setDirty();
    mCorePointBuilder.setY(y);
  }

  /**
   * Get the z value.
   *
   * @return axis value
   */
  public double getZ() {
    return mCorePointBuilder.getZ();
  }

  /**
   * Set the z value.
   *
   * @param z axis value
   */
  public void setZ(double z) {
    setDirty();
    mCorePointBuilder.setZ(z);
  }

  /**
   * Set both the x and the y position directly.
   *
   * @param x The x axis value
   * @param y The y axis value
   */
  public void setXY(double x, double y) {
    setDirty();
    mCorePointBuilder.setXY(x, y);
  }

  /**
   * Offset the point by the given amounts.
   *
   * @param offsetX offset to apply in x direction
   * @param offsetY offset to apply in y direction
   */
  public void offsetBy(double offsetX, double offsetY) {
    setDirty();
    mCorePointBuilder.offsetBy(offsetX, offsetY);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Point toGeometry() {
    // Each call wraps a new Point. Its x, y, z and m are copied when it is created, so later
    // setter calls do not change it.
    return new Point((CorePoint) mCorePointBuilder.toGeometry());
  }
}
