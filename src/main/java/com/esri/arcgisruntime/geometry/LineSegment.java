package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Line segment class. Represents a line between two points.
 */
public final class LineSegment extends Segment {

  /**
   * A null core segment maps to null.
   */
  public static LineSegment createFromInternal(CoreLineSegment segment) {
    return segment != null? new LineSegment(segment): null;
  }

  /**
   * Creates a line segment at an angle from start point with a specified length.
   *
   * @param startPoint The start point of the line segment.
   * @param angleRadians The angle about the horizontal axis, in radians.
   * @param length The length of the line.
   * @return The new line segment.
   * @throws NullPointerException if startPoint is null
   */
  public static LineSegment createLineAtAngleFromPoint(Point startPoint, double angleRadians, double length) {
    Check.throwIfNull(startPoint, "startPoint");

    // angleRadians is measured from the horizontal axis, so pi/2 with length 10 gives a segment
    // going 10 units along the vertical axis.
    return createFromInternal(CoreLineSegment.createLineAtAngleFromStartPoint(startPoint.getInternal(), angleRadians, length));
  }

  /**
   * Creates an instance of LineSegment from x,y coordinate pairs.
   * The spatial reference of this LineSegment is null.
   *
   * @param startX  The x-coordinate of the start point of this LineSegment.
   * @param startY  The y-coordinate of the start point of this LineSegment.
   * @param endX  The x-coordinate of the end point of this LineSegment.
   * @param endY  The y-coordinate of the end point of this LineSegment.
   */
  public LineSegment(double startX, double startY, double endX, double endY) {
    // No spatial reference is passed, so the segment's spatial reference is null.
    super(new CoreLineSegment(startX, startY, endX, endY));
  }

  /**
   * Creates an instance of LineSegment from x,y coordinate pairs and
   * a SpatialReference.
   *
   * @param startX  The x-coordinate of the start point of this LineSegment.
   * @param startY  The y-coordinate of the start point of this LineSegment.
   * @param endX  The x-coordinate of the end point of this LineSegment.
   * @param endY  The y-coordinate of the end point of this LineSegment.
   * @param spatialReference  The spatial reference associated with this LineSegment.
   *                          May be null.
   */
  public LineSegment(double startX, double startY, double endX, double endY, SpatialReference spatialReference) {
    // A null spatial reference is passed to the core as null and is allowed.
    super(new CoreLineSegment(startX, startY, endX, endY,
            (spatialReference != null ? spatialReference.getInternal() : null)));
  }

  /**
   * Creates an instance of LineSegment from x,y,z coordinate triples.
   * The spatial reference of this LineSegment is null.
   *
   * @param startX  The x-coordinate of the start point of this LineSegment.
   * @param startY  The y-coordinate of the start point of this LineSegment.
   * @param startZ  The z-coordinate of the start point of this LineSegment.
   * @param endX  The x-coordinate of the end point of this LineSegment.
   * @param endY  The y-coordinate of the end point of this LineSegment.
   * @param endZ  The z-coordinate of the end point of this LineSegment.
   */
  public LineSegment(double startX, double startY, double startZ, double endX, double endY, double endZ) {
    // The overload without a spatial reference leaves it null, as in the x,y form.
    super(new CoreLineSegment(startX, startY, startZ, endX, endY,  endZ));
  }

  /**
   * Creates an instance of LineSegment from x,y,z coordinate triples and
   * a SpatialReference.
   *
   * @param startX  The x-coordinate of the start point of this LineSegment.
   * @param startY  The y-coordinate of the start point of this LineSegment.
   * @param startZ  The z-coordinate of the start point of this LineSegment.
   * @param endX  The x-coordinate of the end point of this LineSegment.
   * @param endY  The y-coordinate of the end point of this LineSegment.
   * @param endZ  The z-coordinate of the end point of this LineSegment.
   * @param spatialReference  The spatial reference associated with this LineSegment.
   *                          May be null.
   */
  public LineSegment(double startX, double startY, double startZ, double endX, double endY, double endZ, SpatialReference spatialReference) {
    super(new CoreLineSegment(startX, startY, startZ, endX, endY,  endZ,
            (spatialReference != null ? spatialReference.getInternal() : null)));
  }

  /**
   * Creates an instance of LineSegment from two Point objects.
   *
   * @param startPoint  The startPoint of this LineSegment.
   * @param endPoint  The endPoint of this LineSegment.
   * @see Point
   */
  public LineSegment(Point startPoint, Point endPoint) {
    // Null points are passed to the core as null and are not rejected here; the core decides what
    // happens.
    super(new CoreLineSegment(
            startPoint != null ? startPoint.getInternal() : null,
            endPoint != null ? endPoint.getInternal() : null));
  }

  /**
   * Creates an instance of LineSegment from two Point objects and a SpatialReference.
   *
   * @param startPoint  The startPoint of this LineSegment.
   * @param endPoint  The endPoint of this LineSegment.
   * @param spatialReference  The spatial reference associated with this LineSegment.
   *                          May be null.
   * @see Point
   */
  public LineSegment(Point startPoint, Point endPoint, SpatialReference spatialReference) {
    super(new CoreLineSegment(
            startPoint != null ? startPoint.getInternal() : null,
            endPoint != null ? endPoint.getInternal() : null,
            (spatialReference != null ? spatialReference.getInternal() : null)));
  }

  /**
   * Wraps an existing core segment; it is reached only through createFromInternal.
   */
  private LineSegment(CoreLineSegment segment) {
    super(segment);
  }

  @Override
  public String toString() {
    final Point startPoint = this.getStartPoint();
    final Point endPoint = this.getEndPoint();
    final String retVal;
    // Without both end points the text falls back to an invalid marker instead of dereferencing
    // null.
    if (startPoint != null && endPoint != null)
      retVal = String.format("Line: [%f, %f], [%f, %f]", startPoint.getX(),
              startPoint.getY(), endPoint.getX(), endPoint.getY());
    else
      retVal = "Line: invalid (null start or end point)";
    return retVal;
  }
}
