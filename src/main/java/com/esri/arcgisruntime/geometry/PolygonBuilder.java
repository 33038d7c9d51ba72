package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;

/**
 * A PolygonBuilder is a type of GeometryBuilder that can be used to build and
 * modify Polygons. It has a mutable collection of {@link Part}, which
 * correspond to new or existing parts of a polygon.
 * <p>
 * PolygonBuilder can be directly constructed from a collection of points, or
 * from parts, or from an existing polygon. The parts in the PolygonBuilder can
 * be directly manipulated. The spatial reference, or dimensionality of the
 * polygon may also be modified.
 * </p>
 * 
 * <pre>
 * {@code
 * //Construct a Polygon Builder
 * public PolygonBuilder createPolygonBuilder(PartCollection parts, SpatialReference spatialRef) {
 * 
 *   PolygonBuilder polygonBuilder = new PolygonBuilder(parts, spatialRef);
 *   return polygonBuilder;
 * }
 * 
 * public void usePolygonBuilderParts(PolygonBuilder polygonBuilder) {
 * 
 *   //Use the parts in the polygonBuilder
 *   polygonBuilder.getParts().get(0). // Get the first part from the polygon builder
 *       setEndPoint(100, 100, 0);     // Move the end point of the path so that it is at (100, 100)
 * }
 * }
 * </pre>
 */
public final class PolygonBuilder extends MultipartBuilder {

  /**
   * Creates a PolygonBuilder from a CorePolygonBuilder.
   *
   * @param coreBuilder CorePolygonBuilder
   * @return PolygonBuilder
   */
  public static PolygonBuilder createFromInternal(CorePolygonBuilder coreBuilder) {
    // Null in, null out.
    return coreBuilder != null ? new PolygonBuilder(coreBuilder) : null;
  }

  /**
   * This constructor is not in the public API.
   */
  private PolygonBuilder(CorePolygonBuilder corePolygonBuilder) {
    // Private, so the core builder comes only from createFromInternal or the constructors below.
    super(corePolygonBuilder);
  }

  /**
   * Creates a new, empty PolygonBuilder, that will be associated with the given
   * spatial reference.
   *
   * @param spatialReference the spatial reference for the PolygonBuilder, may
   *          be null
   */
  public PolygonBuilder(SpatialReference spatialReference) {
    // A null spatial reference is passed as null, giving an empty builder without one.
    this(
        new CorePolygonBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Creates a new PolygonBuilder with the same spatial reference, parts and
   * dimensionality of the Polygon that is passed in.
   *
   * @param polygon the polygon whose spatial reference, parts and
   *          dimensionality the builder will be populated with
   */
  public PolygonBuilder(Polygon polygon) {
    // A null polygon passes null on to the core builder.
    this(new CorePolygonBuilder(polygon != null ? polygon.getInternal() : null));
  }

  /**
   * Create a new PolygonBuilder from the iterable collection of Points. The
   * spatial reference of the PolygonBuilder is the same as the spatial
   * reference of the first Point.
   *
   * @param points an iterable collection of Point objects
   */
  public PolygonBuilder(PointCollection points) {
    this(points, null);
  }

  /**
   * Create a new PolygonBuilder from the iterable collection of Points and the
   * provided spatial reference.
   *
   * @param points an iterable collection of Point objects
   * @param spatialReference the spatial reference for the PolygonBuilder, may
   *          be null
   */
  public PolygonBuilder(PointCollection points, SpatialReference spatialReference) {
    // The spatial reference must be settled here because CorePolygonBuilder takes it at creation.
    // The points are then handed to MultipartBuilder to add; an explicit spatial reference is
    // offered to the helper first.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromPoints(points, spatialReference)), points);
  }

  /**
   * Create a new PolygonBuilder from the Part. The spatial reference of the
   * PolygonBuilder is the same as the spatial reference of the first Segment of
   * the first Part.
   *
   * @param part a component of a polygon
   */
  public PolygonBuilder(com.esri.arcgisruntime.geometry.Part part) {
    this(part, null);
  }

  /**
   * Create a new PolygonBuilder from the parts and the provided spatial
   * reference.
   *
   * @param part a component polygon
   * @param spatialReference the spatial reference for the PolygonBuilder, may
   *          be null
   */
  public PolygonBuilder(com.esri.arcgisruntime.geometry.Part part, SpatialReference spatialReference) {
    // Same order for a single part: spatial reference first, then the part's contents through
    // MultipartBuilder.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Create a new PolygonBuilder from the iterable collection of Parts. The
   * spatial reference of the PolygonBuilder is the same as the spatial
   * reference of the first Segment of the first Part.
   *
   * @param parts an iterable collection of Part objects
   */
  public PolygonBuilder(PartCollection parts) {
    this(parts, null);
  }

  /**
   * Create a new PolygonBuilder from the iterable collection of parts and the
   * provided spatial reference.
   *
   * @param parts an iterable collection of Part objects
   * @param spatialReference the spatial reference for the PolygonBuilder, may
   *          be null
   */
  public PolygonBuilder(PartCollection parts, SpatialReference spatialReference) {
    // Same order for a collection of parts.
    super(
        new CorePolygonBuilder(getNonNullSpatialRefFromParts(parts, spatialReference)),
        parts);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Polygon toGeometry() {
    // Each call wraps a new Polygon around what the core builder produces; the cast relies on that
    // being a polygon core.
    return new Polygon((CorePolygon) mCoreGeometryBuilder.toGeometry());
  }

  /**
   * Get a polyline representation of the polygon boundary, including all the
   * parts.
   *
   * @return Polyline
   */
  public Polyline toPolyline() {
    // Goes from the core builder straight to a polyline, without building a Polygon first. It uses
    // the package constructor rather than createFromInternal.
    return new Polyline(((CorePolygonBuilder) mCoreGeometryBuilder).toPolyline());
  }

}
