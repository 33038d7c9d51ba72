package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Represents a collection of Points. A PointCollection is mutable - it has
 * methods to add, remove, and edit the Points within the collection.
 * <p>
 * When constructed with an Iterable of Points, any additional points that are
 * subsequently added to the PointCollection must be of the same dimension
 * (hasM, hasZ) as all the others. When constructing the PointCollection a spatial
 * reference can be supplied. Any Points subsequently added must (if present) be
 * in the same Spatial Reference. Some update operations on the collection will
 * only succeed if the Point already exists in the same spatial reference.
 *
 * <p>
 * Retrieving a specific point from the Point Collection is demonstrated below:
 * 
 * <pre>
 * {@code
 * //Creating a PointCollection
 * public PointCollection createPointCollection(Iterable<Point> points, SpatialReference spatialRef) {
 * 
 *   PointCollection ptCollection = new PointCollection(points, spatialRef);
 *   return ptCollection;
 * }
 * 
 * public void getPoint (PointCollection ptCollection, int index) {
 * 
 *   //Get a point from the Point Collection
 *   Point point = ptCollection.get(index);
 * }
 * }
 * </pre>
 */
public final class PointCollection extends AbstractList<Point> {

  /**
   * The points are held only by the core collection. get builds a new Point wrapper on every call.
   */
  private final CoreMutablePointCollection mCoreMutablePointCollection;
  /**
   * Filled lazily by getSpatialReference; no constructor sets it.
   */
  private SpatialReference mSpatialReference;

  /**
   * Creates a PointCollection from a CoreMutablePointCollection.
   *
   * @param coreMutablePointCollection CoreMutablePointCollection
   * @return PointCollection
   */
  public static PointCollection createFromInternal(
      CoreMutablePointCollection coreMutablePointCollection) {
    // Null in, null out.
    return coreMutablePointCollection != null ? new PointCollection(coreMutablePointCollection) :
        null;
  }

  /**
   * Construct a new empty PointCollection, that will be associated with
   * the given spatial reference. Any Points subsequently added must be in the
   * same Spatial Reference.
   *
   * @param spatialReference the spatial reference
   */
  public PointCollection(SpatialReference spatialReference) {
    // A null spatial reference is passed as null, giving a collection without one.
    this(new CoreMutablePointCollection(spatialReference != null ? spatialReference.getInternal() :
        null));
  }

  /**
   * Construct a new PointCollection from the Points (and optional spatial
   * reference). Any additional points that are subsequently added to the
   * PointCollection must be of the same dimension (hasM, hasZ) as all the
   * others. Any Points subsequently added must (if present) be in the same
   * Spatial Reference. Some update operations on the collection will only
   * succeed if the Point already exists in the same spatial reference.
   *
   * @param points a collection of points
   */
  public PointCollection(Iterable<Point> points) {
    // With no spatial reference given, the first point's is used, if there is a first point.
    this(points, null);
  }

  /**
   * Construct a new PointCollection from the Points, associated with the
   * given spatial reference. Any additional points that are subsequently added
   * to the PointCollection must be of the same dimension (hasM, hasZ) as all
   * the others. Any Points subsequently added must (if present) be in the same
   * Spatial Reference. Some update operations on the collection will only
   * succeed if the Point already exists in the same spatial reference.
   *
   * @param points a collection of points
   * @param spatialReference the spatial reference
   */
  public PointCollection(Iterable<Point> points, SpatialReference spatialReference) {
    // The spatial reference is settled before the core collection exists, because it can only be
    // given when the core is created.
    this(getNonNullSpatialRefFromPoints(points, spatialReference));
    if (points != null) {
      // PointCollection and ImmutablePointCollection input is copied core to core in one call. Any
      // other iterable goes point by point through add(Point), so a null element throws
      // NullPointerException.
      if (points instanceof PointCollection) {
        mCoreMutablePointCollection.addPoints(((PointCollection) points).getInternal());
      } else if (points instanceof ImmutablePointCollection) {
        mCoreMutablePointCollection
            .addPointsFromImmutable(((ImmutablePointCollection) points).getInternal());
      } else {
        for (Point point : points) {
          add(point);
        }
      }
    }
  }

  /**
   * Construct a PointCollection from a Part. Any additional points that are
   * subsequently added to the PointCollection must be of the same dimension
   * (hasM, hasZ) as the Part.
   *
   * @param part to construct PointCollection from
   */
  public PointCollection(Part part) {
    // A null part gives an empty collection with no spatial reference.
    this(part != null ? part.getPoints() : null);
  }

  /**
   * Construct a PointCollection from a Part (and optional spatial reference).
   * Any additional points that are subsequently added to the PointCollection
   * must be of the same dimension (hasM, hasZ) as all the others. Any Points
   * subsequently added must (if present) be in the same Spatial Reference. Some
   * update operations on the collection will only succeed if the Point already
   * exists in the same spatial reference.
   *
   * @param part to construct PointCollection from
   * @param spatialReference the spatial reference
   */
  public PointCollection(Part part, SpatialReference spatialReference) {
    this(part != null ? part.getPoints() : null, spatialReference);
  }

  /**
   * Wraps the given core collection without copying, so changes made through either side are seen
   * by both.
   */
  private PointCollection(CoreMutablePointCollection coreMutablePointCollection) {
    mCoreMutablePointCollection = coreMutablePointCollection;
  }

  /**
   * Returns the spatial reference associated with this PointCollection.
   *
   * @return SpatialReference
   */
  public SpatialReference getSpatialReference() {
    // Read from the core on the first call and reused afterwards.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreMutablePointCollection.getSpatialReference());
    }

    return mSpatialReference;

  }

  /**
   * Get the Point at the specified index.
   *
   * @param index of the Point to get from the PointCollection
   * @return Point
   */
  @Override
  public Point get(int index) {
    // The bounds check makes a bad index throw IndexOutOfBoundsException, as List requires, before
    // the core is called.
    if (index >= 0 && index < size()) {
      return Point.createFromInternal(mCoreMutablePointCollection.getPoint(index));
    }

    throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
  }

  /**
   * No. of Points in the PointCollection.
   *
   * @return number of Points
   */
  @Override
  public int size() {
    // The core reports a long; the cast keeps only its low 32 bits.
    return (int) mCoreMutablePointCollection.getSize();
  }

  /**
   * Tests if the PointCollection is empty or not.
   * 
   * @return boolean indicating if the PointCollection is empty
   */
  @Override
  public boolean isEmpty() {
    return mCoreMutablePointCollection.getIsEmpty();
  }

  /**
   * Replace the Point at the specified index with a new one.
   *
   * @param index that specifies the position of the Point
   * @param point to replace the existing Point
   * @return point the Point at the specified index
   */
  @Override
  public Point set(int index, Point point) {
    // Null is rejected before anything is changed.
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    // Reading the old point first also validates the index, so an out-of-range index throws before
    // the core is touched.
    Point retVal = get(index);
    mCoreMutablePointCollection.setPoint(index, point.getInternal());

    return retVal;
  }

  /**
   * Replace the Point at the specified index with the one calculated from the
   * given x,y coordinates.
   *
   * @param index that specifies the position of the Point
   * @param x coordinate of the Point
   * @param y coordinate of the Point
   * @return the Point at the specified index
   */
  public Point set(int index, double x, double y) {
    // The new point has no z, no m and no spatial reference of its own.
    return set(index, new Point(x, y));
  }

  /**
   * Appends a point to the end of this PointCollection.
   *
   * @param point a point
   * @return true if the point was added, otherwise false
   */
  @Override
  public boolean add(Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    // Any non-negative result from the core counts as added; -1 or lower returns false.
    return mCoreMutablePointCollection.addPoint(point.getInternal()) > -1L;
  }

  /**
   * Appends an (x,y) coordinate pair. Any subsequent Points that are appended
   * must be of the same dimension type (hasM, hasZ) as the point first added.
   *
   * @param x coordinate value
   * @param y coordinate value
   * @return true if the point was added, otherwise false
   */
  public boolean add(double x, double y) {
    // No Point is built here, so the added coordinate carries no spatial reference of its own.
    return mCoreMutablePointCollection.addPointXY(x, y) > -1L;
  }

  /**
   * Appends an (x,y,z) coordinate. Any subsequent Points that are appended must
   * be of the same dimension type (hasM, hasZ) as the point first added.
   *
   * @param x coordinate value
   * @param y coordinate value
   * @param z coordinate value
   * @return true if the point was added, otherwise false
   */
  public boolean add(double x, double y, double z) {
    return mCoreMutablePointCollection.addPointXYZ(x, y, z) > -1L;
  }

  /**
   * Adds a new Point at the specified index.
   *
   * @param index an index into this PointCollection
   * @param point a point
   */
  @Override
  public void add(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // index may equal size, which appends. For size 3 the valid range is 0 to 3.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPoint(index, point.getInternal());
  }

  /**
   * Adds a new Point at the specified index from the x,y coordinates supplied
   * calculated from the given x,y coordinates.
   *
   * @param index an index into this PointCollection
   * @param x coordinate value
   * @param y coordinate value
   */
  public void add(int index, double x, double y) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPointXY(index, x, y);
  }

  /**
   * Adds a new Point at the specified index from the x,y,z coordinates supplied
   * calculated from the given x,y, z coordinates.
   *
   * @param index an index into this PointCollection
   * @param x coordinate value
   * @param y coordinate value
   * @param z coordinate value
   */
  public void add(int index, double x, double y, double z) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPointXYZ(index, x, y, z);
  }

  /**
   * Removes a Point at the specified index.
   *
   * @param index an index into this PointCollection
   * @return Point at the specified index
   */
  @Override
  public Point remove(int index) {
    // The point is read before removal so a bad index throws before anything is removed, and so it
    // can be returned.
    Point retVal = get(index);
    mCoreMutablePointCollection.removePoint(index);

    return retVal;
  }

  /**
   * Removes all the Points in this PointCollection.
   */
  @Override
  public void clear() {
    mCoreMutablePointCollection.removeAll();

  }

  /**
   * Returns the index of the Point specified in the PointCollection, otherwise
   * -1.
   *
   * @param object input object, castable to a Point
   * @return the position of the point in the collection, or -1
   */
  @Override
  public int indexOf(Object object) {
    // Null throws NullPointerException instead of returning -1, and an object that is not a Point
    // throws ClassCastException.
    if (object == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "object"));
    }

    return (int) mCoreMutablePointCollection
        .indexOf(((Point) object).getInternal());
  }

  /**
   * This method is not part of the public API, and is for internal use only.
   *
   * @return the internal CoreMutablePointCollection
   */
  public CoreMutablePointCollection getInternal() {
    // Returns the live core collection, not a copy; changes made through it show in this
    // collection.
    return mCoreMutablePointCollection;
  }

  /**
   * Checks whether the parameter SpatialReference is null, and if so retrieves
   * the SpatialReference from the first point in the list.
   * 
   * @param points a collection of points
   * @param spatialReference the spatial reference
   * @return the SpatialReference
   */
  static SpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> points,
      SpatialReference spatialReference) {

    // An explicit spatial reference always wins.
    SpatialReference spReferenceToReturn = spatialReference;

    // Otherwise only the first point is looked at, and its spatial reference may itself be null. A
    // null or empty iterable returns the argument unchanged.
    if (spReferenceToReturn == null && points != null) {
      Iterator<Point> iterator = points.iterator();
      if (iterator.hasNext()) {
        spReferenceToReturn = iterator.next().getSpatialReference();
      }
    }

    return spReferenceToReturn;
  }
}
