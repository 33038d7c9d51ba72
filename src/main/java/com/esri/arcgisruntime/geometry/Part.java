package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.GeometryCollectionHelpers;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * This is a list view of segments over a CoreMutablePart. Every read and write goes straight to
 * the core object, so point edits made through addPoint, setPoint or removePoint also change what
 * size(), get and iteration return.
 */
public final class Part extends AbstractList<Segment> {

  //cached values
  private SpatialReference mSpatialReference;
  /**
   * One point view per part, created in the constructor. getPoints returns this same object every
   * time, so it follows later edits.
   */
  private final PointsCollectionImpl mPointCollectionImpl;

  private final CoreMutablePart mCoreMutablePart;

  public static Part createFromInternal(CoreMutablePart corePart) {
    return corePart != null ? new Part(corePart) : null;
  }

  /**
   * Create an empty part.
   *
   * @param spatialReference  - for all points in the part.
   */
  public Part(SpatialReference spatialReference) {
    this(new CoreMutablePart(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Create part as a sequence of segments.
   *
   * @param segments
   *          - as Iterable&lt;Segment&gt;
   */
  public Part(Iterable<Segment> segments) {
    this(segments, null);
  }

  /**
   * Create part as a sequence of segments.
   *
   * @param segments
   *          - as Iterable&lt;Segment&gt;
   * @param spatialReference
   *          - for all points in the part.
   */
  public Part(Iterable<Segment> segments, SpatialReference spatialReference) {
    // The spatial reference has to be worked out before this(...) runs, because the core part is
    // built with it. If none is given, the first segment's spatial reference is used. A null or
    // empty segments argument leaves it null.
    this(getNonNullSpatialRefFromSegments(segments, spatialReference));
    if (segments != null) {
      for (Segment curSegment : segments) {
        // Segments are appended in iteration order. A null element throws when getInternal is
        // called on it.
        mCoreMutablePart.addSegment(curSegment.getInternal());
      }
    }
  }

  /**
   * Creates a Part from a PointCollection.
   *
   * @param points
   *         - as PointCollection
   */
  public Part(PointCollection points){
    this(points, null);
  }

  /**
   * Creates a Part from a PointCollection and spatial reference.
   *
   * @param points
   *          - as PointCollection
   * @param spatialReference
   *          - for all points in the collection.
   */
  public Part(PointCollection points, SpatialReference spatialReference){
    // As with segments, the spatial reference comes from the argument or else from the first
    // point. It must be known before the core part is created.
    this(getNonNullSpatialRefFromPoints(points, spatialReference));
    if (points != null) {
      for (Point curPoint : points) {
        mCoreMutablePart.addPoint(curPoint.getInternal());
      }
    }
  }

  /**
   * Creates a Part from an ImmutablePointCollection.
   *
   * @param points
   *         - as ImmutablePointCollection
   */
  public Part(ImmutablePointCollection points) {
    this(points, null);
  }

  /**
   * Creates a Part from a ImmutablePointCollection and spatial reference.
   *
   * @param points
   *          - as ImmutablePointCollection
   * @param spatialReference
   *          - for all points in the collection.
   */
  public Part(ImmutablePointCollection points, SpatialReference spatialReference) {
    this(getNonNullSpatialRefFromPoints(points, spatialReference));
    if (points != null) {
      for (Point curPoint : points) {
        mCoreMutablePart.addPoint(curPoint.getInternal());
      }
    }
  }

  private Part(CoreMutablePart corePart) {
    mCoreMutablePart = corePart;
    mPointCollectionImpl = new PointsCollectionImpl();
  }

  /**
   * Returns the SpatialReference for all points in the part.
   *
   * @return the SpatialReference
   */
  public SpatialReference getSpatialReference() {
    // This is filled on first call and never reset in this class. Later calls return the cached
    // object.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePart.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Determines if the Part is empty.
   *
   * @return true if part has no segments.
   */
  public boolean isEmpty() {
    return mCoreMutablePart.getIsEmpty();
  }

  /**
   * Determines if an item is contained in the part.
   *
   * @param o
   *          - item to search for
   *
   * @return true if part contains o.
   */
  public boolean contains(Object o) {
    // A null argument matches only null elements. Objects that are not Segments never match.
    // Segments are compared by value through segmentsEqual, not by reference.
    Iterator<Segment> it = iterator();
    if (o == null) {
      while (it.hasNext()) {
        if (it.next() == null) {
          return true;
        }
      }
    } else {
      if (o instanceof Segment) {
        Segment toFind = (Segment)o;
        while (it.hasNext()) {
          if (GeometryCollectionHelpers.segmentsEqual(toFind, it.next())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Gets a Segment at a particular index.
   *
   * @param index
   *          - index of Segment to get.
   *
   * @return segment at index
   */
  public Segment get(int index) {
    // The valid range is 0 to size() - 1. On an empty part the upper bound is -1, so every index
    // throws.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
    return CoreTypeConverterUtil.convertToPublic(mCoreMutablePart.getSegment(index));
  }

  /**
   * Returns the number of segments in the part.
   *
   * @return the number of segments in the Part
   */
  public int size() {
    return (int) mCoreMutablePart.getSegmentCount();
  }

  /**
   * Gets the index of a given item.
   *
   * @param o
   *          - item to get index for
   *
   * @return index of provided item.
   */
  public int indexOf(Object o) {
    ListIterator<Segment> it = listIterator();
    if (o == null) {
      while (it.hasNext()) {
        if (it.next() == null) {
          // After next(), previousIndex() is the index of the element just returned.
          return it.previousIndex();
        }
      }
    } else {
      while (it.hasNext()) {
        // Segments are compared by value through segmentsEqual.
        if (GeometryCollectionHelpers.segmentsEqual((Segment)o, it.next())) {
          return it.previousIndex();
        }
      }
    }
    return -1;
  }

  /**
   * Replaces the segment at a given index. Returns the replaced segment.
   *
   * @param index
   *          - of segment to replace.
   * @param segment
   *          - to replace with.
   *
   * @return the replaced Segment
   */
  public Segment set(int index, Segment segment) {
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
    // The old segment is read before setSegment, so the returned value is the one that was
    // replaced and not the new one.
    Segment retVal = get(index);
    mCoreMutablePart.setSegment(index, segment.getInternal());
    return retVal;
  }

  /**
   * Adds a segment to the end of the part.
   *
   * @param segment
   *          - to add
   *
   * @return true as AbstractList is specified to return true (no indication of success is available)
   */
  public boolean add(Segment segment) {
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }
    mCoreMutablePart.addSegment(segment.getInternal());
    return true;
  }

  /**
   * Adds a segment at the given index.
   *
   * @param index
   *          - to insert at
   * @param segment
   *          - to insert
   *
   */
  public void add(int index, Segment segment) {
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }
    // The upper bound here is size(), not size() - 1, so index == size() appends. With 3 segments,
    // index 3 is valid and index 4 throws.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size());
    mCoreMutablePart.insertSegment(index, segment.getInternal());
  }

  /**
   * Removes the segment at a given index.
   *
   * @param index
   *          - of segment to remove
   *
   * @return the removed segment
   */
  public Segment remove(int index) {
    // get runs first. It checks the index and captures the segment before the core drops it.
    Segment retVal = get(index);
    mCoreMutablePart.removeSegment(index);
    return retVal;
  }

  /**
   * Removes the given item.
   *
   * @param o
   *          - item to remove
   *
   * @return false if item is not in part.
   */
  public boolean remove(Object o) {
    Iterator<Segment> it = iterator();
    if (o == null) {
      while (it.hasNext()) {
        if (it.next() == null) {
          // AbstractList's iterator removes through remove(int). Only the first match is removed.
          it.remove();
          return true;
        }
      }
    } else {
      while (it.hasNext()) {
        if (GeometryCollectionHelpers.segmentsEqual((Segment)o, it.next())) {
          it.remove();
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Removes all items in the provided collection
   *
   * @param c
   *         - collection of items to remove.
   *
   * @return true if part was changed.
   */
  public boolean removeAll(Collection<?> c) {
    boolean modified = false;
    Iterator<Segment> it = iterator();
    while (it.hasNext()) {
      // Membership is tested by value through collectionContainsSegment, not through equals.
      // Matches are removed through the iterator in a single pass.
      if (GeometryCollectionHelpers.collectionContainsSegment(c, it.next())) {
        it.remove();
        modified = true;
      }
    }
    return modified;
  }

  /**
   * Removes all items not in the provided collection.
   *
   * @param c
   *         - collection of items to retain.
   *
   * @return true if part was changed.
   */
  public boolean retainAll(Collection<?> c) {
    boolean modified = false;
    Iterator<Segment> it = iterator();
    while (it.hasNext()) {
      if (!GeometryCollectionHelpers.collectionContainsSegment(c, it.next())) {
        it.remove();
        modified = true;
      }
    }
    return modified;
  }

  /**
   * Get point count of part.
   *
   * @return total number of points for all segments.
   */
  public int getPointCount() {
    // This counts points, while size() counts segments.
    return (int) mCoreMutablePart.getPointCount();
  }

  /**
   * Get starting point of part.
   *
   * @return starting point.
   */
  public Point getStartPoint() {
    return Point.createFromInternal(mCoreMutablePart.getStartPoint());
  }

  /**
   * Get endpoint of part.
   *
   * @return end point
   */
  public Point getEndPoint() {
    return Point.createFromInternal(mCoreMutablePart.getEndPoint());
  }

  /**
   * Check if part has curved segments.
   *
   * @return true if a segment is curved, otherwise false.
   */
  public boolean hasCurves() {
    return mCoreMutablePart.getHasCurves();
  }

  /**
   * Get all points in this part.
   *
   * @return Iterable point
   */

  public Iterable<Point> getPoints() {
    // This returns the live view, not a snapshot.
    return mPointCollectionImpl;
  }

  /**
   * Gets a point at a particular index.
   *
   * @param index
   *          - index of point to get.
   *
   * @return point at index
   */
  public Point getPoint(int index) {
    return mPointCollectionImpl.get(index);
  }

  /**
   * Adds a point to the end of the part.
   *
   * @param point
   *          - to add
   */
  public void addPoint(Point point) {
    mPointCollectionImpl.add(point);
  }

  /**
   * Adds a point by x and y value to the end of the part.
   *
   * @param x
   *          - x value to add
   * @param y
   *          - y value to add
   */
  public void addPoint(double x, double y) {
    // No Point object is built here. The coordinates go straight to the core part.
    mCoreMutablePart.addPointXY(x, y);
  }

  /**
   * Adds a point by x, y, and z value to the end of the part.
   *
   * @param x
   *          - x value to add
   * @param y
   *          - y value to add
   * @param z
   *          - z value to add
   */
  public void addPoint(double x, double y, double z) {
    mCoreMutablePart.addPointXYZ(x, y, z);
  }

  /**
   * Adds a collection of points to the end of the part.
   *
   * @param points
   *          - to add as a Collection&lt;? extends Point&gt;
   */
  public void addPoints(Collection<? extends Point> points) {
    // AbstractCollection.addAll calls PointsCollectionImpl.add for each element in turn. A null
    // element throws NullPointerException, and the points before it stay added.
    mPointCollectionImpl.addAll(points);
  }

  /**
   * Adds a point at a given index to the part.
   *
   * @param index
   *          - to add at
   * @param point
   *          - to add
   */
  public void addPoint(int index, Point point) {
    mPointCollectionImpl.add(index, point);
  }

  /**
   * Adds a point at a given index to a part.
   *
   * @param index
   *          - to add at
   * @param x
   *          - x value at point
   * @param y
   *          - y value at point
   */
  public void addPoint(int index, double x, double y) {
    mCoreMutablePart.insertPointXY(index, x, y);
  }

  /**
   * Adds a point at a given index to a part.
   *
   * @param index
   *          - to add at
   * @param x
   *          - x value at point
   * @param y
   *          - y value at point
   * @param z
   *          - z value at point
   */
  public void addPoint(int index, double x, double y, double z) {
    mCoreMutablePart.insertPointXYZ(index, x, y, z);
  }

  /**
   * Adds a collection of points at a given point index to the part.
   *
   * @param index
   *          - point index to insert at
   * @param points
   *          - to add
   */
  public void addAllPoints(int index, Collection<? extends Point> points) {
    // AbstractList.addAll(int, Collection) inserts each element at index, index + 1 and so on, so
    // the points keep their order. Each insertion is range checked against the current point
    // count.
    mPointCollectionImpl.addAll(index, points);
  }

  /**
   * Replaces the point at a given index.
   *
   * @param index
   *          - of point to replace.
   * @param point
   *          - to replace with
   */
  public void setPoint(int index, Point point) {
    // A null point is rejected here, before the index is checked.
    Check.throwIfNull(point, "point");
    mPointCollectionImpl.set(index, point);
  }

  /**
   * Removes the point at a given index.
   *
   * @param index
   *          - of point to remove
   *
   * @return the removed point
   */
  public Point removePoint(int index) {
    return mPointCollectionImpl.remove(index);
  }

  /**
   * Retrieves the index of the segment which occupies a particular start point.
   *
   * @param startPointIndex
   *          - of point
   * @return segment index
   */
  public int getSegmentIndexFromStartPointIndex(int startPointIndex) {
    // This range is in point indices, 0 to getPointCount() - 1, not segment indices.
    Check.throwIfIndexOutOfBounds(startPointIndex, "startPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreMutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
  }

  /**
   * Retrieves the index of the segment which occupies a particular end point.
   *
   * @param endPointIndex
   *          - of point
   * @return segment index
   */
  public int getSegmentIndexFromEndPointIndex(int endPointIndex) {
    Check.throwIfIndexOutOfBounds(endPointIndex, "endPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreMutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
  }

  /**
   * Retrieves the start point index of the segment at a particular index.
   *
   * @param segmentIndex
   *          - of segment
   * @return start point index
   */
  public int getStartPointIndexFromSegmentIndex(int segmentIndex) {
    // This range is in segment indices, 0 to size() - 1.
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreMutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Retrieves the end point index of the segment at a particular index.
   *
   * @param segmentIndex
   *          - of segment
   * @return end point index
   */
  public int getEndPointIndexFromSegmentIndex(int segmentIndex) {
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreMutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Clears all segments from the part.
   */
  public void clear() {
    // This clears the core part, so both segments and points are gone afterwards.
    mCoreMutablePart.removeAll();
  }

  /**
   * This returns the core object that this Part edits, not a copy.
   */
  CoreMutablePart getInternal() {
    return mCoreMutablePart;
  }

  /**
   * This returns the given reference when it is non-null. Otherwise it returns the first point's
   * reference, or null for a null or empty collection. Only the first element is read.
   */
  private static SpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> points, SpatialReference spatialReference) {
    SpatialReference retVal = spatialReference;
    if (retVal == null && points != null) {
      Iterator<Point> iterator = points.iterator();
      if (iterator.hasNext()) {
        retVal = iterator.next().getSpatialReference();
      }
    }
    return retVal;
  }

  /**
   * This returns the given reference when it is non-null. Otherwise it returns the first segment's
   * reference, or null for a null or empty iterable.
   */
  private static SpatialReference getNonNullSpatialRefFromSegments(Iterable<Segment> segments, SpatialReference spatialReference) {
    SpatialReference retVal = spatialReference;
    if (retVal == null && segments != null) {
      Iterator<Segment> iterator = segments.iterator();
      if (iterator.hasNext()) {
        retVal = iterator.next().getSpatialReference();
      }
    }
    return retVal;
  }

  /*
   * AbstractList wrapper to handle underlying Point View
   */
  private final class PointsCollectionImpl extends AbstractList<Point> {

    /**
     * Gets a point at a particular index.
     *
     * @param index
     *          - index of point to get.
     *
     * @return point at index
     */
    public Point get(int index) {
      Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
      // Each access builds a new Point from the core, so two calls for one index give separate
      // objects.
      return Point.createFromInternal(mCoreMutablePart.getPoint(index));
    }

    /**
     * Returns the number of points in the part.
     *
     * @return the number of points in the Part
     */
    @Override
    public int size() {
      return (int) mCoreMutablePart.getPointCount();
    }

    /**
     * Determines if an item is contained in the part.
     *
     * @param o
     *          - item to search for
     *
     * @return true if part contains o.
     */
    @Override
    public boolean contains(Object o) {
      Iterator<Point> it = iterator();
      if (o == null) {
        while (it.hasNext()) {
          if (it.next() == null) {
            return true;
          }
        }
      } else {
        // Objects that are not Points never match. Points are compared by value through
        // pointsEqual.
        if (o instanceof Point) {
          Point toFind = (Point)o;
          while (it.hasNext()) {
            if (GeometryCollectionHelpers.pointsEqual(toFind, it.next())) {
              return true;
            }
          }
        }
      }
      return false;
    }

    /**
     * Replaces the point at a given index. Returns the replaced point.
     *
     * @param index
     *          - of point to replace.
     * @param point
     *          - to replace with.
     *
     * @return the replaced point
     */
    public Point set(int index, Point point) {
      if (point == null) {
        throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
      }
      Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
      // The old point is captured before setPoint overwrites it.
      Point retVal = get(index);
      mCoreMutablePart.setPoint(index, point.getInternal());
      return retVal;
    }

    /**
     * Adds a point to the end of the part.
     *
     * @param point
     *          - to add
     *
     * @return true as AbstractList is specified to return true (no indication of success is available)
     */
    public boolean add(Point point) {
      if (point == null) {
        throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
      }
      mCoreMutablePart.addPoint(point.getInternal());
      return true;
    }

    /**
     * Adds a point at the given index.
     *
     * @param index
     *          - to insert at
     * @param point
     *          - to insert
     *
     */
    public void add(int index, Point point) {
      if (point == null) {
        throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
      }
      // index == size() is accepted and appends at the end.
      Check.throwIfIndexOutOfBounds(index, "index", 0.0, size());
      mCoreMutablePart.insertPoint(index, point.getInternal());
    }

    /**
     * Removes the point at a given index.
     *
     * @param index
     *          - of point to remove
     *
     * @return the removed point
     */
    public Point remove(int index) {
      // get checks the index and captures the point before removal.
      Point retVal = get(index);
      mCoreMutablePart.removePoint(index);
      return retVal;
    }

    /**
     * Clears the part of all points.
     */
    public void clear() {
      // This empties the whole part, segments included, just like Part.clear.
      mCoreMutablePart.removeAll();
    }
  }
}
