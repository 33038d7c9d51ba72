package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * List of Part objects representing the parts of a ImmutablePoint collection,
 * polygon, polyline or multipoint.
 */
public final class ImmutablePartCollection extends AbstractList<ImmutablePart> {

  private final CoreImmutablePartCollection mCoreImmutablePartCollection;
  /**
   * Per-index wrapper cache, so get returns the same ImmutablePart instance for repeated calls.
   */
  private final Map<Integer, ImmutablePart> mCacheParts;

  private SpatialReference mSpatialReference;

  ImmutablePartCollection(CoreImmutablePartCollection corePartCollection) {
    this.mCoreImmutablePartCollection = corePartCollection;
    mCacheParts = new HashMap<>();
  }

  /**
   * Gets the spatial reference of the parts in the collection.
   *
   * @return The spatial reference.
   */
  public SpatialReference getSpatialReference() {
    if( mSpatialReference == null ){
      mSpatialReference = SpatialReference.createFromInternal(  mCoreImmutablePartCollection.getSpatialReference() );
    }

    return mSpatialReference;
  }

  /**
   * Returns the item at the index.
   *
   * @param index The index of the part.
   * @return The part at the index.
   * @throws IndexOutOfBoundsException if index is out of range
   */
  @Override
  public ImmutablePart get(int index) {
    // Throws IndexOutOfBoundsException directly for an index below 0 or at or above size().
    if (index < 0 || index >= this.size())
      throw new IndexOutOfBoundsException(
              String.format("Parameter %s is out of bounds", "index"));

    ImmutablePart retVal = mCacheParts.get(index);
    if (retVal == null) {
      retVal = ImmutablePart.createFromInternal(mCoreImmutablePartCollection.getPart(index));
      mCacheParts.put(index, retVal);
    }
    return retVal;
  }

  /**
   * Gets an Iterable field which can be iterated to retrieve the points in all
   * the parts in the collection.
   *
   * @return An iterator to go over all the Point
   * objects in all the parts in the collection.
   */
  public Iterable<Point> getPartsAsPoints() {
    // A new iterable is returned on each call, and each iterator starts at the first point of part
    // 0.
    return new AllPointsIterable();
  }

  /**
   * Gets the number of parts in the collection.
   *
   * @return The number of parts in the collection of parts.
   */
  @Override
  public int size() {
    return (int) mCoreImmutablePartCollection.getSize();
  }

  /**
   * Returns the index of the specified ImmutablePart.
   *
   * @return Index of the requested part.
   */
  @Override
  public int indexOf(Object part) {
    // The argument is cast to ImmutablePart, so any other type throws ClassCastException and null
    // throws NullPointerException.
    return (int) mCoreImmutablePartCollection.indexOf(((ImmutablePart) part).getInternal());
  }

  public boolean isEmpty() {
    return mCoreImmutablePartCollection.getIsEmpty();
  }

  CoreImmutablePartCollection getInternal() {
    return mCoreImmutablePartCollection;
  }

  public static ImmutablePartCollection createFromInternal(CoreImmutablePartCollection coreImmutablePartCollection) {
    return coreImmutablePartCollection != null? new ImmutablePartCollection(coreImmutablePartCollection): null;
  }
  private class AllPointsIterable implements Iterable<Point> {

    @Override
    public Iterator<Point> iterator() {
      return new AllPointsIterator();
    }
  }

  private class AllPointsIterator implements Iterator<Point> {

    /**
     * Cursor position: the index of the current part and the index of the point within that part.
     */
    private int mPartCount = 0;
    private int mPointCount = 0;

    public AllPointsIterator() {
    }

    @Override
    public boolean hasNext() {
      // Parts with no points left are skipped before the part count is checked.
      while (mPartCount < size() && mPointCount >= get(mPartCount).getPointCount()) {
        mPointCount = 0;
        mPartCount++;
      }
      return mPartCount < size();
    }

    @Override
    public Point next() {
      Point retVal = null;
      if (hasNext()) {
        ImmutablePart currentPart = get(mPartCount);
        retVal = currentPart.getPoint(mPointCount);
        mPointCount++;
        // After a part's last point, the cursor moves to point 0 of the next part. With parts of 3
        // and 2 points it visits (0,0),(0,1),(0,2),(1,0),(1,1).
        if (mPointCount >= currentPart.getPointCount()) {
          mPointCount = 0;
          mPartCount++;
        }
      }
      return retVal;
    }

    @Override
    public void remove() {
      // Points cannot be removed through this iterator.
      throw new java.lang.UnsupportedOperationException(
              "Read only iterator");
    }
  }
}
