package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;

/**
 * A PolylineBuilder is a type of GeometryBuilder that can be used to modify
 * Polylines. It has a mutable collection of {@link Part}, which correspond to
 * new or existing parts of a polyline.
 * <p>
 * A PolylineBuilder can be directly constructed from a collection of points, or
 * from parts, or from an existing polyline. The parts in the
 * PolylineBuilder can be directly manipulated. The spatial reference, or
 * dimensionality of the polyline may also be modified.
 * </p>
 *
 * <pre>
 * {@code
 * // Create a polyline builder
 * // May be used to edit the "parts" in the polyline
 * public PolylineBuilder createPolylineBuilder(PartCollection parts, SpatialReference spatialRef) {
 *   PolylineBuilder polylineBuilder = new PolylineBuilder(parts, spatialRef);
 *   return polylineBuilder;
 * }
 * 
 * public void addPartToPolylineBuilder(PolylineBuilder polylineBuilder) {
 * 
 * //Set a Part at the specified index in the PartCollection 
 *   polylineBuilder.getParts().set(index, new Part(SpatialReferences.getWgs84()));
 * }
 * }
 * </pre>
 */
public final class PolylineBuilder extends MultipartBuilder {

  /**
   * Creates a PolylineBuilder from CorePolylineBuilder.
   *
   * @param coreBuilder CorePolylineBuilder
   * @return PolylineBuilder
   */
  public static PolylineBuilder createFromInternal(CorePolylineBuilder coreBuilder) {
    // Null in, null out.
    return coreBuilder != null ? new PolylineBuilder(coreBuilder) : null;
  }

  /**
   * This constructor is not in the public API.
   */
  private PolylineBuilder(CorePolylineBuilder corePolylineBuilder) {
    // Private, so the core builder comes only from createFromInternal or the constructors below.
    super(corePolylineBuilder);
  }

  /**
   * Creates a new, empty PolylineBuilder, that will be associated with the
   * given spatial reference.
   *
   * @param spatialReference the spatial reference for the PolylineBuilder, may
   *          be null
   */
  public PolylineBuilder(SpatialReference spatialReference) {
    // A null spatial reference reaches the core as null and gives an empty builder without one.
    this(
        new CorePolylineBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Creates a new PolylineBuilder with the same spatial reference, parts and
   * dimensionality of the Polyline that is passed in.
   *
   * @param polyline the polyline whose spatial reference, parts and
   *          dimensionality the builder will be populated with
   */
  public PolylineBuilder(Polyline polyline) {
    // A null polyline passes null on to the core builder.
    this(new CorePolylineBuilder(polyline != null ? polyline.getInternal() : null));
  }

  /**
   * Create a new PolylineBuilder from the iterable collection of Points. The
   * spatial reference of the PolylineBuilder is the same as the spatial
   * reference of the first Point.
   *
   * @param points an iterable collection of Point objects
   */
  public PolylineBuilder(PointCollection points) {
    this(points, null);
  }

  /**
   * Create a new PolylineBuilder from the iterable collection of Points and the
   * provided spatial reference.
   *
   * @param points an iterable collection of Point objects
   * @param spatialReference the spatial reference for the PolylineBuilder, may
   *          be null
   */
  public PolylineBuilder(PointCollection points, SpatialReference spatialReference) {
    // CorePolylineBuilder receives its spatial reference when created, so it is resolved first.
    // MultipartBuilder then adds the points; an explicit spatial reference is given to the helper
    // to prefer.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromPoints(points, spatialReference)), points);

  }

  /**
   * Create a new PolylineBuilder from the Part. The spatial reference of the
   * PolylineBuilder is the same as the spatial reference of the first Segment of
   * the first Part.
   *
   * @param part a component of a polyline
   */
  public PolylineBuilder(com.esri.arcgisruntime.geometry.Part part) {
    this(part, null);
  }

  /**
   * Create a new PolylineBuilder from the parts and the provided spatial
   * reference.
   *
   * @param part a component polyline
   * @param spatialReference the spatial reference for the PolylineBuilder, may
   *          be null
   */
  public PolylineBuilder(com.esri.arcgisruntime.geometry.Part part, SpatialReference spatialReference) {
    // For a single part the order is the same: spatial reference at creation, then the part's
    // contents.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Create a new PolylineBuilder from the iterable collection of Parts. The
   * spatial reference of the PolylineBuilder is the same as the spatial
   * reference of the first Segment of the first Part.
   *
   * @param parts an iterable collection of Part objects
   */
  public PolylineBuilder(PartCollection parts) {
    this(parts, null);
  }

  /**
   * Create a new PolylineBuilder from the iterable collection of parts and the
   * provided spatial reference.
   *
   * @param parts an iterable collection of Part objects
   * @param spatialReference the spatial reference for the PolylineBuilder, may
   *          be null
   */
  public PolylineBuilder(PartCollection parts, SpatialReference spatialReference) {
    // Part collections use the same order.
    super(
        new CorePolylineBuilder(getNonNullSpatialRefFromParts(parts, spatialReference)),
        parts);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Polyline toGeometry() {
    // Returns a new Polyline on every call around the core builder's output; the cast relies on
    // that being a polyline core.
    return new Polyline((CorePolyline) mCoreGeometryBuilder.toGeometry());
  }
}
