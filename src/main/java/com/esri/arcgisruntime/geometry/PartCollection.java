package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a list of Parts over a CoreMutablePartCollection. Part wrappers are cached by index in
 * mPartCache, so repeated get calls return the same Part object. Slots hold null until they are
 * fetched, and the cache must stay index-aligned with the core.
 */
public final class PartCollection extends AbstractList<Part> {

  private final CoreMutablePartCollection mCoreMutablePartCollection;

  //cache of parts that get accessed
  private final List<Part> mPartCache;

  //spatialReference cached at the part collection level
  private SpatialReference mSpatialReference;

  /**
   * Create an empty part collection.
   *
   * @param spatialReference
   *          - for all parts in the collection
   */
  public PartCollection(SpatialReference spatialReference) {
    this(new CoreMutablePartCollection(spatialReference != null ?
        spatialReference.getInternal() : null));
    // This is assigned after this(...) so the cache holds the caller's object. A null value leaves
    // it to be read lazily from the core.
    mSpatialReference = spatialReference;
  }

  /**
   * Create a part collection from a single part.
   *
   * @param part
   *          - to add
   */
  public PartCollection(Part part) {
    this(part, null);
  }

  /**
   * Create a part collection from a single part.
   *
   * @param part
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(Part part, SpatialReference spatialReference) {
    // The spatial reference is resolved before the core is built, falling back to the part's first
    // segment. A null part then throws in add.
    this(getNonNullSpatialRefFromSegments(part, spatialReference));
    add(part);
  }

  /**
   * Create a part collection from a single part.
   *
   * @param part
   *          - to add
   */
  public PartCollection(ImmutablePart part){
    this(new Part(part), null);
  }

  /**
   * Create a part collection from a single ImmutablePart.
   *
   * @param part
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(ImmutablePart part, SpatialReference spatialReference){
    this(new Part(part), spatialReference);
  }

  /**
   * Create a part collection from a single part.
   *
   * @param partAsPoints
   *          - to add
   */
  public PartCollection(PointCollection partAsPoints){
    this(partAsPoints, null);
  }

  /**
   * Create a part collection from a single part.
   *
   * @param partAsPoints
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(PointCollection partAsPoints, SpatialReference spatialReference){
    this(new Part(partAsPoints), spatialReference);
  }

  /**
   * Create a part collection from a single part.
   *
   * @param partAsPoints
   *          - to add
   */
  public PartCollection(ImmutablePointCollection partAsPoints){
    this(new PointCollection(partAsPoints), null);
  }

  /**
   * Create a part collection from a single ImmutablePointCollection.
   *
   * @param partAsPoints
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(ImmutablePointCollection partAsPoints, SpatialReference spatialReference){
    this(new PointCollection(partAsPoints), spatialReference);
  }

  /**
   * Create a part collection from a collection of parts.
   *
   * @param parts
   *          - to add
   */
  public PartCollection(PartCollection parts){
    this(parts, null);
  }

  /**
   * Create a part collection from a collection of parts.
   *
   * @param parts
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(PartCollection parts, SpatialReference spatialReference){
    this(spatialReference != null || parts == null ? spatialReference : parts.getSpatialReference());
    // AbstractCollection.addAll calls add(Part) for each element. The given Part objects
    // themselves go into the cache, and a null argument throws NullPointerException.
    addAll(parts);
  }

  /**
   * Create a part collection from a collection of parts.
   *
   * @param parts
   *          - to add
   */
  public PartCollection(ImmutablePartCollection parts){
    this(parts, null);
  }

  /**
   * Create a part collection from an ImmutablePartCollection.
   *
   * @param parts
   *          - to add
   * @param spatialReference
   *          - for all parts in the collection.
   */
  public PartCollection(ImmutablePartCollection parts, SpatialReference spatialReference){
    this(getNonNullSpatialRefFromParts(parts, spatialReference));
    if (parts != null) {
      for (ImmutablePart curPart : parts) {
        // Each ImmutablePart is wrapped in a new mutable Part before it is added.
        add(new Part(curPart));
      }
    }
  }

  /**
   * Returns the SpatialReference for all points in the part collection.
   *
   * @return the SpatialReference
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePartCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets a part at a particular index.
   *
   * @param index
   *          - index of part to get.
   *
   * @return part at index
   */
  public Part get(int index) {
    //verify index is valid
    int size = size();
    // The bound is checked against the core size here, because the cache may be shorter.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    //get from cache if present
    int cacheSize = mPartCache.size();
    //check for null in index of part that has not been added
    if(cacheSize < size) {
      // This pads the cache to the core size, so mPartCache.get(index) cannot fail when the core
      // has grown through the object from getInternal. For example, with a cache of 2 and a core
      // of 5, three nulls are added and indices 2 to 4 are filled lazily.
      for(int count = cacheSize; count < size; count++) {
      mPartCache.add(null);
    }
  }

    Part retVal = mPartCache.get(index);
    // A null slot means not fetched yet. The new wrapper is stored so that later calls return this
    // same instance.
    if (retVal == null) {
      //it was not cached, get from core part
      retVal = Part.createFromInternal(mCoreMutablePartCollection.getPart(index));
      //put in cache
      mPartCache.set(index, retVal);
    }
    return retVal;
  }

  /**
   * Get all points in this part collection.
   *
   * @return Iterable point
   */
  public Iterable<Point> getPartsAsPoints() {
    return new AllPointsIterable();
  }

  /**
   * Returns the number of parts in the part collection.
   *
   * @return the number of parts in the PartCollection
   */
  public int size() {
    return (int) mCoreMutablePartCollection.getSize();
  }

  /**
   * Determines if the PartCollection is empty.
   *
   * @return true if part collection has no parts.
   */
  public boolean isEmpty() {
    return mCoreMutablePartCollection.getIsEmpty();
  }

  /**
   * Gets the index of a given part.
   *
   * @param o
   *          - item to get index for
   *
   * @return index of provided item.
   */
  public int indexOf(Object o) {
    return (int) mCoreMutablePartCollection.indexOf((((Part)o).getInternal()));
  }

  /**
   * Replaces the part at a given index. Returns the replaced part.
   *
   * @param index
   *          - of part to replace.
   * @param part
   *          - to replace with.
   *
   * @return the replaced part
   */
  public Part set(int index, Part part) {
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    // get checks the index and returns the old wrapper, cached or new, before it is replaced.
    Part retVal = get(index);
    // because we insert another part into the list, we should update the part cache
    // so we do not get the old part on subsequent 'get' calls
    mPartCache.set(index, part);
    mCoreMutablePartCollection.setPart(index, part.getInternal());
    return retVal;
  }

  /**
   * Adds a part to the end of the collection.
   *
   * @param part
   *          - to add
   *
   * @return true if the part was added
   */
  public boolean add(Part part) {
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    //check for null in index of part that has not been added
    int cacheSize = mPartCache.size();
    int size = size();
    if (cacheSize < size) {
      for(int count = cacheSize; count < size; count++) {
        mPartCache.add(null);
      }
    }
    // Padding first puts the new part at cache index size, which matches where the core appends
    // it. For example, with size 3 and cache 1, two nulls go in and the part lands at index 3.
    mPartCache.add(part);
    // The cache is appended before the core call. The result is true when the core returns an
    // index of 0 or more.
    return mCoreMutablePartCollection.addPart(part.getInternal()) > -1;
  }

  /**
   * Adds a part at the given index.
   *
   * @param index
   *          - to insert at
   * @param part
   *          - to insert
   *
   */
  public void add(int index, Part part) {
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    //verify index is valid
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    //check for null in index of part that has not been added
    int cacheSize = mPartCache.size();
    int size = size();
    if (cacheSize < size) {
      for(int count = cacheSize; count < size; count++) {
        mPartCache.add(null);
      }
    }
    // Padding comes first, then the part is inserted at the same index in both the cache and the
    // core, so they stay aligned.
    mPartCache.add(index, part);
    mCoreMutablePartCollection.insertPart(index, part.getInternal());
  }

  /**
   * Adds a part to the end of the collection.
   *
   * @param pointCollection
   *          - to add (computed from PointCollection)
   *
   * @return true if the part was added
   */
  public boolean add(PointCollection pointCollection) {
    if (pointCollection == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
    }
    //add as part from points
    Part part = new Part(pointCollection);
    return add(part);
  }

  /**
   * Adds a part at the given index.
   *
   * @param index
   *          - to insert at
   * @param pointCollection
   *          - to insert (computed from PointCollection)
   *
   */
  public void add(int index, PointCollection pointCollection) {
    if (pointCollection == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
    }
    //verify index is valid
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    //add as part from points
    Part part = new Part(pointCollection);
    add(index, part);
  }

  /**
   * Removes the part at a given index.
   *
   * @param index
   *          - of part to remove
   *
   * @return the removed part
   */
  public Part remove(int index) {
    Part retVal = get(index);
    // Removing the cache slot shifts later entries down in step with the core removal.
    mPartCache.remove(index);
    mCoreMutablePartCollection.removePart(index);
    return retVal;
  }

  /**
   * Removes all parts from the part collection.
   */
  public void clear() {
    // Both are cleared together, so the cache stays aligned with an empty core.
    mPartCache.clear();
    mCoreMutablePartCollection.removeAll();
  }

  /**
   * Changes made directly to this core object bypass mPartCache. resetPartCache rebuilds the cache
   * from the core.
   */
  public CoreMutablePartCollection getInternal() {
    return mCoreMutablePartCollection;
  }

  PartCollection(CoreMutablePartCollection parts) {
    mCoreMutablePartCollection = parts;
    // size() reads the core, so the field must be assigned first. The cache starts with one null
    // per existing part.
    mPartCache = new ArrayList<>(size());
    initCacheWithNulls();
  }

  /**
   * This drops every cached wrapper. Later get calls build new Parts from the core, and Part
   * objects held by callers are no longer the ones returned.
   */
  void resetPartCache() {
    mPartCache.clear();
    initCacheWithNulls();
  }

  /*
 * Return the provided spatial ref if not null, otherwise the one of the first segment, or null if none found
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
  * Return the provided spatial ref if not null, otherwise the one found in the first part, or null if none found
  */

  private static SpatialReference getNonNullSpatialRefFromParts(Iterable<ImmutablePart> parts, SpatialReference spatialReference) {
    // With parts present, the result comes from the first part's segments. A non-null
    // spatialReference is still returned unchanged.
    SpatialReference retVal = spatialReference;
    if (parts != null) {
      Iterator<ImmutablePart> iterator = parts.iterator();
      if (iterator.hasNext()) {
        retVal = getNonNullSpatialRefFromSegments(iterator.next(), spatialReference);
      }
    }
    return retVal;
  }

  /*
   * Init cache with nulls
   */

  private void initCacheWithNulls() {
    // size() is read from the core on each pass.
    for(int count = 0; count < size(); count++) {
      mPartCache.add(null);
    }
  }

  public static PartCollection createFromInternal(CoreMutablePartCollection coreMutablePartCollection) {
    return coreMutablePartCollection == null ? null : new PartCollection(coreMutablePartCollection);
  }

  /*
   * Iterable wrapper for concrete iterator
   */

  private class AllPointsIterable implements Iterable<Point> {

    /*
     * Concrete iterator implementation.
     */

    @Override
    public Iterator<Point> iterator() {
      // Every call returns a new iterator that starts at the first point of the first part.
      return new AllPointsIterator();
    }
  }

  /*
   * Iterator that hops between the parts and the points within each part
   * Maintains current part collection index and point index within the current part
   */
  private class AllPointsIterator implements Iterator<Point> {


    /*
     * Maintain iterator state.
     */
    private int mPartCount = 0;
    private int mPointCount = 0;

    /**
     * hasNext calls get, so iterating fills the part cache with wrappers.
     */
    @Override
    public boolean hasNext() {
        //skip parts with no points left, then check part count in bounds
        while (mPartCount < size() && mPointCount >= get(mPartCount).getPointCount()) {
          mPointCount = 0;
          mPartCount++;
        }
        return mPartCount < size();
    }

    @Override
    public Point next() {
      Point retVal = null;
      // When hasNext is false, this returns null.
      if (hasNext()) {
        //advance to next point
        Part part = get(mPartCount);
        // The point at the current index is read, then the index moves on. At the end of a part it
        // wraps to 0 on the next part. For parts of 2 and 3 points, after reading point 1 of part
        // 0 the state becomes part 1, point 0.
        retVal = part.getPoint(mPointCount++);
        //if we are done with this part then move to the next
        if (mPointCount >=  part.getPointCount()) {
           mPointCount =  0;
           mPartCount++;
        }
      }
      return retVal;
    }

    @Override
    public void remove() {
      // Points cannot be removed through this iterator.
      throw new UnsupportedOperationException("Read only iterator");
    }
  }
}
