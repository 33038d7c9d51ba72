package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolyline;

/**
 * Represents a polygon Geometry. A part can be built from 3 or more points,
 * which form a loop that defines the boundary of the polygon. Each Part is
 * (implicitly) closed - the line-segment joining the start and end points is
 * always present.
 * <p>
 * A Polygon can have one or more parts (each with 3 or more points).
 * <p>
 * When there is more than one part, the parts can:
 * <ul>
 * <li>Touch along a segment
 * <li>Be nested
 * <li>Have shared edges, or shared points (eg bow tie)
 * <li>Form an area with one or more holes
 * <li>form a set of unconnected rings
 * </ul>
 * <p>
 * Example 1: Polygon with two holes.
 * <p>
 * Example 1 details how to construct a Polygon and get the PointCollection from
 * that Polygon.
 * 
 * <pre>
 * {@code
 * // Create a Point Collection for the Shell Part
 * PointCollection shellCollection = new PointCollection(SpatialReferences.getWgs84());
 * shellCollection.add(0, 0, 0);
 * shellCollection.add(100, 0, 0);
 * shellCollection.add(100, 100, 0);
 * shellCollection.add(0, 100, 0);
 * 
 * // Create a Point Collection for the First Hole
 * PointCollection holeCollection1 = new PointCollection(SpatialReferences.getWgs84());
 * holeCollection1.add(10, 10, 0);
 * holeCollection1.add(10, 40, 0);
 * holeCollection1.add(40, 40, 0);
 * holeCollection1.add(40, 10, 0);
 * 
 * // Create a Point Collection for the Second Hole
 * PointCollection holeCollection2 = new PointCollection(SpatialReferences.getWgs84());
 * holeCollection2.add(50, 50, 0);
 * holeCollection2.add(50, 80, 0);
 * holeCollection2.add(80, 80, 0);
 * holeCollection2.add(50, 50, 0);
 * // Add the holeCollection to a Part
 * Part holePart1 = new Part(holeCollection1);
 * Part holePart2 = new Part(holeCollection2);
 * 
 * // Create a PolygonBuilder with Shell Collection
 * PolygonBuilder polygonBuilder = new PolygonBuilder(shellCollection);
 * // At this point, the polygon builder has only one part - added to it by the constructor. Add 2 more parts to the PolygonBuilder
 * polygonBuilder.getParts().add(holePart1);
 * polygonBuilder.getParts().add(holePart2);
 * // Build the Polygon
 * polygon = polygonBuilder.toGeometry();
 * 
 * // Get the PointCollection from the Polygon
 * PointCollection shell = new PointCollection(polygon.getParts().get(0));
 * 
 * // Get the Point at Index 0 of the PointCollection 
 * // This will get the points of the shell of the Polygon
 * Point point = shell.get(0);
 * }
 * </pre>
 */
public final class Polygon extends Multipart {

  /**
   * Creates a Polygon from CorePolygon.
   *
   * @param coreGeometry CorePolygon
   * @return Polygon
   */
  public static Polygon createFromInternal(CorePolygon coreGeometry) {
    // Null in, null out.
    return coreGeometry != null ? new Polygon(coreGeometry) : null;
  }

  /**
   * This constructor is not in the public API.
   *
   * <p>
   * This constructor is not part of the public API, and is for internal use
   * only.
   *
   * @param corePolygon CorePolygon
   */
  Polygon(CorePolygon corePolygon) {
    // Wraps the core polygon as it is, without copying.
    super(corePolygon);
  }

  /**
   * Create a polygon from one or more points.
   * 
   * @param points an iterable collection of points
   */
  public Polygon(PointCollection points) {
    // No spatial reference is passed, so the builder works one out from the points.
    this(points, null);
  }

  /**
   * Create a polygon from one or more points and the provided spatial
   * reference.
   * 
   * @param points an iterable collection of points
   * @param spatialReference the spatial reference
   */
  public Polygon(PointCollection points, SpatialReference spatialReference) {
    // Every public constructor builds through a temporary PolygonBuilder handed to Multipart.
    // Point, part and part-collection input therefore all follow the builder's spatial reference
    // rules.
    super(new PolygonBuilder(points, spatialReference));
  }

  /**
   * Create a polygon from a single Part.
   * 
   * @param part an sub section of a polygon
   */
  public Polygon(com.esri.arcgisruntime.geometry.Part part) {
    this(part, null);
  }

  /**
   * Create a polygon from a single Part and spatial reference.
   * 
   * @param part a sub section of a polygon
   * @param spatialReference the spatial reference
   */
  public Polygon(com.esri.arcgisruntime.geometry.Part part, SpatialReference spatialReference) {
    // Single-part input takes the same builder path, with an explicit spatial reference preferred
    // when given.
    super(new PolygonBuilder(part, spatialReference));
  }

  /**
   * Create a polygon from a collection of Part objects.
   * 
   * @param parts a collection of Parts
   */
  public Polygon(PartCollection parts) {
    this(parts, null);
  }

  /**
   * Create a polygon from a collection of Part objects and a spatial
   * reference.
   * 
   * @param parts a collection of Parts
   * @param spatialReference the spatial reference
   */
  public Polygon(PartCollection parts, SpatialReference spatialReference) {
    super(new PolygonBuilder(parts, spatialReference));
  }

  /**
   * Convert the polygon to a polyline, with each boundary of the polygon
   * converted to a part of the polyline.
   *
   * @return Polyline
   */
  public Polyline toPolyline() {
    // Multipart holds the core as a general multipart, and the cast relies on it being a
    // CorePolygon. A null core result comes back as null through createFromInternal.
    CorePolyline corePolyline = ((CorePolygon) mCoreMultipart).toPolyline();
    return Polyline.createFromInternal(corePolyline);
  }

  /**
   * This method is not part of the public API, and is for internal use only.
   *
   * {@inheritDoc}
   *
   * @return CorePolygon
   */
  @Override
  public CorePolygon getInternal() {
    // Narrows the inherited return type to CorePolygon, relying on the same cast.
    return (CorePolygon) super.getInternal();
  }
}
