package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Map;

/**
 * List of point objects representing a list of {@code Point} objects accessible
 * by an index.
 */
public final class ImmutablePointCollection extends AbstractList<Point> {

  private final CoreImmutablePointCollection mCoreImmutablePointCollection;
  /**
   * Per-index cache, so get returns the same Point instance for repeated calls with the same
   * index.
   */
  private final Map<Integer, Point> mCachePoints = new HashMap<>();

  private SpatialReference mSpatialReference;

  ImmutablePointCollection(CoreImmutablePointCollection coreImmutablePointCollection) {
    mCoreImmutablePointCollection = coreImmutablePointCollection;
  }

  /**
   * Gets the spatial reference of the geometry.
   *
   * @return The spatial reference.
   */
  public SpatialReference getSpatialReference() {
    if( mSpatialReference == null ){
      mSpatialReference = SpatialReference.createFromInternal(  mCoreImmutablePointCollection.getSpatialReference() );
    }

    return mSpatialReference;
  }

  public static ImmutablePointCollection createFromInternal(CoreImmutablePointCollection coreImmutablePointCollection) {
    return coreImmutablePointCollection != null? new ImmutablePointCollection(coreImmutablePointCollection): null;
  }

  /**
   * Returns the item at the index.
   *
   * @param index The zero-based index of the point.
   * @return The Point at the index.
   * @throws IndexOutOfBoundsException if index is less than zero or greater
   * or equal to the number of points in the collection
   */
  @Override
  public Point get(int index) {
    // Valid range is 0 to size()-1; an empty collection rejects every index.
    if (index < 0 || index >= size())
      throw new IndexOutOfBoundsException(
              String.format("Parameter %s is out of bounds", "index"));

    Point retVal = mCachePoints.get(index);
    if (retVal == null) {
      // Converted from the core only on the first request for this index.
      retVal = Point.createFromInternal(mCoreImmutablePointCollection.getPoint(index));
      mCachePoints.put(index, retVal);
    }

    return retVal;
  }

  /**
   * Gets the number of points in the collection of points.
   *
   * @return The number of points in the collection.
   */
  @Override
  public int size() {
    return (int) mCoreImmutablePointCollection.getSize();
  }

  /**
   * Returns the index of the specified point.
   *
   * @return Index of the requested point.
   */
  public int indexOf(Object point) {
    // The argument is cast to Point, so any other type throws ClassCastException and null throws
    // NullPointerException. The index comes from the core.
    return (int) mCoreImmutablePointCollection.indexOf(((Point) point).getInternal());
  }

  public boolean isEmpty() {
    // Asks the core directly instead of checking size()==0.
    return mCoreImmutablePointCollection.getIsEmpty();
  }

  CoreImmutablePointCollection getInternal() {
    return mCoreImmutablePointCollection;
  }

}
