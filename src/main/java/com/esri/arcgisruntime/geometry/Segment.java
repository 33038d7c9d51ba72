package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSegment;

/**
 * A {@link Segment} represents a single part of a {@link Part}. A Segment can
 * be queried to get the bounding points (start and end points).
 * <p>
 * A Part can be parsed to get at the individual segments.
 * </p>
 * 
 * <pre>
 * {@code
 * // Create a polyline
 * polyLine = new Polyline(partCollection);
 * 
 * // Get the Part from the Polyline
 * // Then access a Segment
 * Segment segment = polyLine.getParts().get(0).getSegments().get(0);
 * 
 * // Get the start point
 * Point startPoint = segment.getStartPoint();
 * }
 * </pre>
 */
public abstract class Segment {

  /**
   * Start point, end point and spatial reference are read from the core on first use and then
   * reused.
   */
  private Point mStartPoint;
  private Point mEndPoint;
  private SpatialReference mSpatialReference;
  private final CoreSegment mCoreSegment;

  /**
   * This constructor is not in the public API.
   */
  protected Segment(CoreSegment coreSegment) {
    // Protected: each concrete segment type passes in its own core segment.
    mCoreSegment = coreSegment;
  }

  /**
   * Returns the starting point of this Segment.
   *
   * @return Point
   */
  public Point getStartPoint() {
    // A null from the core becomes null through createFromInternal. That null is not kept, so the
    // core is asked again on the next call.
    if (mStartPoint == null) {
      mStartPoint = Point.createFromInternal(mCoreSegment.getStartPoint());
    }

    return mStartPoint;
  }

  /**
   * Returns the last point of this Segment.
   *
   * @return Point
   */
  public Point getEndPoint() {
    if (mEndPoint == null) {
      mEndPoint = Point.createFromInternal(mCoreSegment.getEndPoint());
    }

    return mEndPoint;
  }

  /**
   * The Spatial Reference assigned to this Segment.
   *
   * @return SpatialReference
   */

  public SpatialReference getSpatialReference() {
    // Same lazy pattern as the start and end points.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreSegment.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Returns True, if this segment is an arc or a Bezier curve, or false
   * if not.
   *
   * @return boolean indicating if the Segment is a curve
   */
  public boolean isCurve() {
    return mCoreSegment.getIsCurve();
  }

  /**
   * Check if the Segment is closed, i.e. an implied connection should be drawn
   * that connects the start point with the end point.
   *
   * @return boolean indicating if the Segment is closed
   */
  public boolean isClosed() {
    return mCoreSegment.getIsClosed();
  }

  /**
   * Returns the internal implementation for use in JNI calls.
   *
   * <p>
   * This method is not part of the public API, and
   * is for internal use only.
   *
   * @return Internal CoreSegment
   */
  public CoreSegment getInternal() {
    // Returns the core segment itself, not a copy.
    return mCoreSegment;
  }
}
