package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolyline;

/**
 * Represents a polyline Geometry. A Part can be built from 2 or more
 * {@link Point}, which define an unclosed path. No implied closing segment from
 * end to start point is present.
 * <p>
 * A Polyline can have one or more parts (each with at least 2 points).
 * <p>
 * When there is more than one part, the parts can:
 * <ul>
 * <li>Touch along a segment
 * <li>Be nested
 * <li>Have shared edges, or shared points (eg bow tie)
 * <li>Form an area with one or more holes
 * <li>Form a set of unconnected rings
 * </ul>
 * <p>
 * Example 1: Polyline with Two Parts
 * <p>
 * Example 1 shows how to construct a polyline from 2 parts built from 4 points,
 * and then add additional points.
 * 
 * <pre>
 * {@code
 * // Create the first Point
 * Point point1 = new Point(0, 0);
 *
 * // Create the second Point
 * Point point2 = new Point(100, 100);
 *
 * // Create a Part with Point 1 and Point 2
 * Part part1 = new Part(SpatialReferences.getWgs84());
 * part1.add(point1);
 * part1.add(point2);
 * 
 * // Create a third Point
 * Point point3 = new Point(50, 0);
 *
 * // Create a fourth Point
 * Point point4 = new Point(50, 100);
 *
 * // Create a Part 2 with Point 3 and Point 4
 * Part part2 = new Part(SpatialReferences.getWgs84());
 * part2.add(point3);
 * part2.add(point4);
 * 
 * // Add the two parts to a PartCollection
 * PartCollection partCollection = new PartCollection(SpatialReferences.getWgs84());
 * partCollection.add(part1);
 * partCollection.add(part2);
 * 
 * // Create a polyline from the PartCollection
 * polyLine = new Polyline(partCollection);
 * 
 * // Create a fifth Point
 * Point point5 = new Point(25, 45, SpatialReferences.getWgs84());
 * 
 * // Add the Point to Part 1 of the polyline
 * polyLine.getParts().get(0).add(point5);
 * }
 * </pre>
 * 
 * <p>
 * Example 2: Polyline after Sorting Parts. 
 * <p>
 * Example 2 builds upon example 1. The Polyline from example one is updated with
 * the sort method. It shows how to sort the polyline parts on their X value in
 * ascending order.
 * 
 * <pre>
 * {@code
 * // Get the PartCollection of the polyline, and sort it
 * PolylineBuilder polyLineBuilder = new PolylineBuilder(polyLine);
 * polyLineBuilder.getParts().sort(new Comparator<Part>(){
 * 
 *   @Override
 *   public int compare(Part part1, Part part2) {
 * 
 *     if (part1.getEnvelope().getXMin() > part2.getEnvelope().getXMin()) {
 *       return 1;
 *     } else if (part1.getEnvelope().getXMin() < part2.getEnvelope().getXMin()){
 *       return -1;
 *     } else {
 *       return 0;
 *     }
 *   }
 * });
 * 
 * // Create a polyline from the polyline builder
 * polyLine = (Polyline) polyLineBuilder.toGeometry();
 * }
 * </pre>
 */
public final class Polyline extends Multipart {

  /**
   * Creates a Polyline from CorePolyline.
   *
   * @param coreGeometry CorePolyline
   * @return Polyline
   */
  public static Polyline createFromInternal(CorePolyline coreGeometry) {
    // A null core polyline gives null, not an empty Polyline.
    return coreGeometry != null ? new Polyline(coreGeometry) : null;
  }

  /**
   * This constructor is not in the public API.
   * <p>
   * This constructor is not part of the public API, and is for internal use
   * only.
   *
   * @param corePolyline CorePolyline
   */
  Polyline(CorePolyline corePolyline) {
    // Wraps the core polyline as it is, without copying.
    super(corePolyline);
  }

  /**
   * Create a polyline from one or more points.
   * 
   * @param points an iterable collection of points
   */
  public Polyline(PointCollection points) {
    // With no spatial reference given, the builder decides it from the points.
    this(points, null);
  }

  /**
   * Create a polyline from one or more points and the provided spatial
   * reference.
   * 
   * @param points an iterable collection of points
   * @param spatialReference the spatial reference
   */
  public Polyline(PointCollection points, SpatialReference spatialReference) {
    // Every public constructor creates a temporary PolylineBuilder and hands it to Multipart.
    // Points, a part and a part collection therefore share the builder's spatial reference
    // handling.
    super(new PolylineBuilder(points, spatialReference));
  }

  /**
   * Create a polyline from a single Part.
   * 
   * @param part an sub section of a polyline
   */
  public Polyline(com.esri.arcgisruntime.geometry.Part part) {
    this(part, null);
  }

  /**
   * Create a polyline from a single Part and spatial reference.
   * 
   * @param part a sub section of a polyline
   * @param spatialReference the spatial reference
   */
  public Polyline(com.esri.arcgisruntime.geometry.Part part, SpatialReference spatialReference) {
    // A single part goes through the same builder path; a non-null spatial reference is preferred
    // over the part's own.
    super(new PolylineBuilder(part, spatialReference));
  }

  /**
   * Create a polyline from a collection of Part objects.
   * 
   * @param parts a collection of Parts
   */
  public Polyline(PartCollection parts) {
    this(parts, null);
  }

  /**
   * Create a polyline from a collection of Part objects and a spatial
   * reference.
   * 
   * @param parts a collection of Parts
   * @param spatialReference the spatial reference
   */
  public Polyline(PartCollection parts, SpatialReference spatialReference) {
    // A part collection follows the same route through PolylineBuilder.
    super(new PolylineBuilder(parts, spatialReference));
  }

  /**
   * This method is not part of the public API, and is for internal use only.
   *
   * {@inheritDoc}
   * 
   * @return this geometry's internally stored CorePolyline.
   */
  @Override
  public CorePolyline getInternal() {
    // Narrows the inherited return type. The cast relies on the multipart core being a
    // CorePolyline, which the constructors here and in PolylineBuilder supply.
    return (CorePolyline) super.getInternal();
  }
}
