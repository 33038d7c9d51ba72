package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.GeometryCollectionHelpers;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

/**
 * List of points and segments representing a distinct part of a point
 * collection, polygon, polyline or multipoint.
 */
public final class ImmutablePart extends AbstractList<Segment> {

  private final CoreImmutablePart mCoreImmutablePart;
  /**
   * Per-index caches for wrappers. Repeated get calls with the same index return the same
   * instance, and the part never changes, so nothing is evicted.
   */
  private final Map<Integer, Segment> mSegmentsCache = new HashMap<>();
  private final Map<Integer, Point> mPointsCache = new HashMap<>();

  /**
   * Created once in the constructor. It reads the same core part and shares mPointsCache.
   */
  private final ReadOnlyPointsCollectionImpl mPointCollectionImpl;

  private SpatialReference mSpatialReference;

  private Point mStartPoint;
  private Point mEndPoint;

  /**
   * Creates a Java wrapper for the low level JNI object.
   */
  public static ImmutablePart createFromInternal(CoreImmutablePart internal) {
    // A null core part maps to null.
    return internal != null ? new ImmutablePart(internal) : null;
  }

  /**
   * Wraps the given core part; points and segments are read from it lazily.
   *
   * @param coreImmutablePart the core part to wrap
   */
  private ImmutablePart(CoreImmutablePart coreImmutablePart) {

    super();

    mCoreImmutablePart = coreImmutablePart;

    // The inner instance is bound to this part, which gives it access to the core part and the
    // point cache.
    mPointCollectionImpl = this.new ReadOnlyPointsCollectionImpl();
  }

  /**
   * Gets the spatial reference of the geometry.
   *
   * @return The spatial reference.
   */
  public SpatialReference getSpatialReference() {
    if( mSpatialReference == null ){
      mSpatialReference = SpatialReference.createFromInternal(  mCoreImmutablePart.getSpatialReference() );
    }

    return mSpatialReference;
  }

  /**
   * Returns the segment object at the index.
   *
   * @param index The index of the segment.
   * @return Returns the segment object at the index.
   */
  @Override
  public Segment get(int index) {
    // Valid range is 0 to size()-1 inclusive. For an empty part the upper bound is -1, so every
    // index is rejected.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, this.size() - 1);
    Segment retVal = mSegmentsCache.get(index);
    if (retVal == null) {
      retVal = CoreTypeConverterUtil
          .convertToPublic(mCoreImmutablePart.getSegment(index));
      mSegmentsCache.put(index, retVal);
    }
    return retVal;
  }
  
  /**
   * Returns the first index in this list of the specified segment, or -1 if 
   * not present.
   *
   * @param segment to verify
   * @return first segment's index or -1 when not present
   */
  public int indexOf(Object segment) {
    // The first match wins. Segments are compared with segmentsEqual, not equals.
    int idx = -1;

    final ListIterator<Segment> it = listIterator();
    if (segment == null) {
      while (it.hasNext())
        if (it.next() == null) {
          idx = it.previousIndex();
          break;
        }
    }
    else {
      // The argument is cast to Segment, so a non-Segment argument throws ClassCastException here,
      // whereas contains returns false.
      while (it.hasNext()) {
        if (GeometryCollectionHelpers
            .segmentsEqual((Segment) segment, it.next())) {
          idx = it.previousIndex();
          break;
        }
      }
    }
    return idx;
  }
  
  /**
   * Gets the number of segments in the part.
   *
   * @return The number of segments.
   */
  @Override
  public int size() {
    // Converts the core segment count to int.
    return (int) mCoreImmutablePart.getSegmentCount();
  }

  public boolean isEmpty() {
    // Asks the core directly instead of checking size()==0.
    return mCoreImmutablePart.getIsEmpty();
  }

  /**
   * Returns true if this contains the segment.
   *
   * @param segment to verify.
   * @return true if the segment is present
   */
  @Override
  public boolean contains(Object segment) {
    boolean contains = false;
    final Iterator<Segment> it = this.iterator();
    if (segment == null) {
      while (it.hasNext())
        if (it.next() == null) {
          contains = true;
          break;
        }
    }
    else if (segment instanceof Segment) {
      while (it.hasNext()) {
        if (GeometryCollectionHelpers
            .segmentsEqual((Segment) segment, it.next())) {
          contains = true;
          break;
        }
      }
    }
    return contains;
  }

  /**
   * Gets the start point of the polyline part.
   *
   * @return The start point.
   */
  public Point getStartPoint() {

    if (mStartPoint == null) {
      // An empty part leaves the cache null, so the method returns null and checks again on the
      // next call.
      if (isEmpty() == false)
        mStartPoint = Point.createFromInternal(mCoreImmutablePart.getPoint(0));
    }

    return mStartPoint;
  }

  /**
   * Gets the end point of the polyline part.
   *
   * @return The end point.
   */
  public Point getEndPoint() {
    if (mEndPoint == null) {
      if (isEmpty() == false)
        mEndPoint = Point.createFromInternal(mCoreImmutablePart.getPoint(
                  mPointCollectionImpl.size() - 1));
    }
    return mEndPoint;
  }

  /**
   * Returns all points in the part as Point objects.
   *
   * @return The collection of points in the part as Points.
   */
  public Iterable<Point> getPoints() {
    return mPointCollectionImpl;
  }

  /**
   * Gets a specific point in the part.
   *
   * @param index The zero-based index of the point in the part.
   * @return The point at the index.
   */
  public Point getPoint( int index ) {
    return mPointCollectionImpl.get(index);
  }

  /**
   * Gets the number of points in the part.
   *
   * @return The number of points in the part.
   */
  public int getPointCount() {
    return mPointCollectionImpl.size();
  }

  /**
   * Returns true if there are any curves in the part.
   *
   * @return True if an ImmutablePart has curves.
   */
  public boolean hasCurves() {
    return mCoreImmutablePart.getHasCurves();
  }

  /**
   * Given a Point index, returns the index of the Segment starting at that
   * Point.
   *
   * @param startPointIndex A Polyline Point index.
   * @return The index of the Segment objects.
   * @throws IllegalArgumentException  The startPointIndex must be greater than or equal
   *                          to 0 and less than the number of vertices.
   */
  public int getSegmentIndexFromStartPointIndex( int startPointIndex ) {
    // startPointIndex must be between 0 and getPointCount()-1 inclusive.
    Check.throwIfIndexOutOfBounds(startPointIndex, "startPointIndex", 0.0, this.getPointCount() - 1);
    return (int) mCoreImmutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
  }

  /**
   * Given a Point index, returns the index of the Segment ending at that
   * Point.
   *
   * @param endPointIndex A Polyline Point index.
   * @return The index of the Segment.
   * @throws IllegalArgumentException  The endPointIndex must be greater than or equal to
   *                          0 and less than the number of vertices.
   */
  public int getSegmentIndexFromEndPointIndex( int endPointIndex ) {
    Check.throwIfIndexOutOfBounds(endPointIndex, "endPointIndex", 0.0, this.getPointCount() - 1);
    return (int) mCoreImmutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
  }

  /**
   * Given a Segment index, returns the index of the Point (stored internally
   * in the Polyline part) from which the Segment starts.
   *
   * @param segmentIndex A Polyline Segment index.
   * @return The index of the start point of the segment.
   * @throws IllegalArgumentException  The segmentIndex must be greater than or equal to 0
   *                          and less than the number of segments.
   */
  public int getStartPointIndexFromSegmentIndex( int segmentIndex ) {
    // segmentIndex must be between 0 and size()-1 inclusive, where size() is the segment count.
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, this.size() - 1);
    return (int) mCoreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Given a Segment index, returns the index of the Point (stored internally
   * in the Polyline part) at which the Segment ends.
   *
   * @param segmentIndex A Polyline Segment index.
   * @return The index of the end point of the segment.
   * @throws IllegalArgumentException  The segmentIndex must be greater than or equal to 0
   *                          and less than the number of segments.
   */
  public int getEndPointIndexFromSegmentIndex( int segmentIndex ) {
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, this.size() - 1);
    return (int) mCoreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
  }

  CoreImmutablePart getInternal() {
    return mCoreImmutablePart;
  }

  /**
   * Read-only view of the points of this part. The collection does not
   * support modifications.
   */
  private class ReadOnlyPointsCollectionImpl extends AbstractList<Point> {

    public ReadOnlyPointsCollectionImpl() {
    }

    /**
     * Retrieves element for this collection.
     *
     * @param index The index of the point
     * @return A Point representing a point/xy-location of a point collection
     */
    @Override
    public Point get( int index ) {
      // Here size() is this view's point count, not the outer segment count.
      Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
      Point retVal = mPointsCache.get(index);
      if (retVal == null) {
        retVal = Point.createFromInternal(mCoreImmutablePart.getPoint(index));
        mPointsCache.put(index, retVal);
      }

      return retVal;
    }

    /**
     * Gets the number of elements in the list
     *
     * @return Number of vertices in the collection
     */
    @Override
    public int size() {
      // Converts the core point count to int.
      return (int) mCoreImmutablePart.getPointCount();
    }
  }
}
