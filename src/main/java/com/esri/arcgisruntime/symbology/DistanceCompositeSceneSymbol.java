package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreDistanceSymbolRange;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * A scene symbol type which provides a collection of symbols to use and a range for each symbol.
 */
public final class DistanceCompositeSceneSymbol extends SceneSymbol {

  private RangeCollection mRangeCollection;
  /**
   * This is the same object super holds, kept with its specific type so range access needs no
   * cast.
   */
  private final CoreDistanceCompositeSceneSymbol mCoreDistanceCompositeSymbol;

  /**
   * Creates a new DistanceCompositeSceneSymbol.
   */
  public DistanceCompositeSceneSymbol() {
    this(new CoreDistanceCompositeSceneSymbol());
  }

  /**
   * Returns the list of ranges defining the symbols to use and their respective ranges.
   *
   * @return ranges
   */
  public RangeCollection getRangeCollection() {
    // The range collection is created lazily and then reused, so every caller gets the same
    // collection and listeners added to it stay attached.
    if (mRangeCollection == null) {
      mRangeCollection = new RangeCollection(mCoreDistanceCompositeSymbol.getRanges());
    }
    return mRangeCollection;
  }

  /**
   * Constructs a public wrapper for the internal DistanceCompositeSymbol.
   *
   * @param coreDistanceCompositeSceneSymbol internal DistanceCompositeSymbol to be wrapped
   */
  private DistanceCompositeSceneSymbol(CoreDistanceCompositeSceneSymbol coreDistanceCompositeSceneSymbol) {
    super(coreDistanceCompositeSceneSymbol);
    mCoreDistanceCompositeSymbol = coreDistanceCompositeSceneSymbol;
  }

  /**
   * Creates a public wrapper for the internal DistanceCompositeSymbol.
   *
   * @param coreSymbol internal DistanceCompositeSymbol to be wrapped
   * @return DistanceCompositeSymbol
   */
  public static DistanceCompositeSceneSymbol createFromInternal(CoreDistanceCompositeSceneSymbol coreSymbol) {
    // Null in gives null out.
    return coreSymbol != null ? new DistanceCompositeSceneSymbol(coreSymbol) : null;
  }

  /**
   * Represents an observable ordered collection of the 'Range' class.
   */
  public static final class RangeCollection implements
    ListenableList<DistanceCompositeSceneSymbol.Range> {

    /**
     * This impl holds all list state. Every method below forwards to it, so this class adds no
     * behaviour of its own.
     */
    private final ListenableListImpl<DistanceCompositeSceneSymbol.Range> mListenableListImpl;

    RangeCollection(CoreVector coreVector) {
      // The impl is built over the core vector from the owning symbol, with this list passed in
      // alongside it.
      mListenableListImpl = new ListenableListImpl<>(this, coreVector);
    }

    // size

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    // contains

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(Object o) {
      return mListenableListImpl.contains(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsAll(Collection<?> c) {
      return mListenableListImpl.containsAll(c);
    }

    // get

    /**
     * {@inheritDoc}
     */
    @Override
    public DistanceCompositeSceneSymbol.Range get(int index) {
      return mListenableListImpl.get(index);
    }

    // index

    /**
     * {@inheritDoc}
     */
    @Override
    public int indexOf(Object o) {
      return mListenableListImpl.indexOf(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int lastIndexOf(Object o) {
      return mListenableListImpl.lastIndexOf(o);
    }

    // iterator

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator<DistanceCompositeSceneSymbol.Range> iterator() {
      return mListenableListImpl.iterator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListIterator<DistanceCompositeSceneSymbol.Range> listIterator() {
      return mListenableListImpl.listIterator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ListIterator<DistanceCompositeSceneSymbol.Range> listIterator(int index) {
      return mListenableListImpl.listIterator(index);
    }

    // subList
    /**
     * {@inheritDoc}
     */
    @Override
    public List<DistanceCompositeSceneSymbol.Range> subList(int start, int end) {
      return mListenableListImpl.subList(start, end);
    }

    // toArray

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T[] toArray(T[] a) {
      return mListenableListImpl.toArray(a);
    }

    // add

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean add(DistanceCompositeSceneSymbol.Range oRange) {
      return mListenableListImpl.add(oRange);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(int index, DistanceCompositeSceneSymbol.Range element) {
      mListenableListImpl.add(index, element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Collection<? extends DistanceCompositeSceneSymbol.Range> c) {
      return mListenableListImpl.addAll(c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(int index, Collection<? extends DistanceCompositeSceneSymbol.Range> c) {
      return mListenableListImpl.addAll(index, c);
    }

    // remove

    /**
     * {@inheritDoc}
     */
    @Override
    public DistanceCompositeSceneSymbol.Range remove(int index) {
      return mListenableListImpl.remove(index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean remove(Object o) {
      return mListenableListImpl.remove(o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAll(Collection<?> c) {
      return mListenableListImpl.removeAll(c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean retainAll(Collection<?> c) {
      return mListenableListImpl.retainAll(c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    // set

    /**
     * {@inheritDoc}
     */
    @Override
    public DistanceCompositeSceneSymbol.Range set(int index, DistanceCompositeSceneSymbol.Range element) {
      return mListenableListImpl.set(index, element);
    }

    // ListChangedListeners

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol.Range> listChangedListener) {
      // This is the library listener type. The JavaFX ListChangeListener and InvalidationListener
      // below are held by the same impl, so all three kinds are registered in one place.
      mListenableListImpl.addListChangedListener(listChangedListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeListChangedListener(ListChangedListener<DistanceCompositeSceneSymbol.Range> listChangedListener) {
      return mListenableListImpl.removeListChangedListener(listChangedListener);
    }

    // ObservableList and ListChangeListeners

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListener(ListChangeListener<? super DistanceCompositeSceneSymbol.Range> listChangeListener) {
      mListenableListImpl.addListener(listChangeListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeListener(ListChangeListener<? super DistanceCompositeSceneSymbol.Range> listChangeListener) {
      mListenableListImpl.removeListener(listChangeListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Range... elements) {
      return mListenableListImpl.addAll(elements);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setAll(Range... elements) {
      // This replaces the entire contents per the ObservableList contract; e.g. setAll(a, b) on a
      // list of 5 ranges leaves 2.
      return mListenableListImpl.setAll(elements);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setAll(Collection<? extends Range> col) {
      return mListenableListImpl.setAll(col);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAll(Range... elements) {
      return mListenableListImpl.removeAll(elements);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean retainAll(Range... elements) {
      return mListenableListImpl.retainAll(elements);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove(int from, int to) {
      // The start index is inclusive and the end index exclusive; e.g. remove(1, 3) on 5 ranges
      // drops indexes 1 and 2 and leaves 3.
      mListenableListImpl.remove(from, to);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addListener(InvalidationListener invalidationListener) {
      mListenableListImpl.addListener(invalidationListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeListener(InvalidationListener invalidationListener) {
      mListenableListImpl.removeListener(invalidationListener);
    }

  }

  /**
   * Represents a distance range along with a respective scene symbol used to display the range.
   */
  public static final class Range {

    /**
     * Distances are read and written straight through this core range and are never cached.
     */
    private final CoreDistanceSymbolRange mCoreDistanceSymbolRange;
    /**
     * This is the cached public wrapper of the core symbol, filled on the first getSymbol call or
     * by setSymbol.
     */
    private Symbol mSymbol;

    /**
     * Creates a public wrapper for the internal DistanceSymbolRange.
     *
     * @param coreDistanceSymbolRange internal DistanceSymbolRange to be wrapped
     * @return DistanceSymbolRange
     */
    public static DistanceCompositeSceneSymbol.Range createFromInternal(CoreDistanceSymbolRange coreDistanceSymbolRange) {
      // Null in gives null out.
      return coreDistanceSymbolRange != null ? new DistanceCompositeSceneSymbol.Range(coreDistanceSymbolRange) : null;
    }

    /**
     * Constructs a symbol range.
     *
     * @param symbol to be used within the range
     */
    public Range(Symbol symbol) {
      // The check runs first so symbol.getInternal() below never runs on null. No distances are
      // passed, so the core object decides them.
      Check.throwIfNull(symbol, "symbol");

      // mSymbol is left unset here, so getSymbol builds its value from the core symbol rather than
      // from the argument.
      mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal());
    }

    /**
     * Constructs a symbol range given a min and max distance range and a symbol to be used within the range.
     *
     * @param symbol      to be used within the range
     * @param minDistance of the range
     * @param maxDistance of the range
     * @throws IllegalArgumentException if either distance is negative
     */
    public Range(Symbol symbol, double minDistance, double maxDistance) {
      Check.throwIfNull(symbol, "symbol");
      // Only the sign of each distance is checked; min and max are not compared with each other
      // here.
      Check.throwIfNegative(minDistance, "minDistance");
      Check.throwIfNegative(maxDistance, "maxDistance");

      mCoreDistanceSymbolRange = new CoreDistanceSymbolRange(symbol.getInternal(), minDistance, maxDistance);
    }

    /**
     * Constructs a symbol range given an internal object.
     *
     * @param coreDistanceSymbolRange internal object
     */
    private Range(CoreDistanceSymbolRange coreDistanceSymbolRange) {
      // There are no checks here; createFromInternal, the only caller, already rejects null.
      mCoreDistanceSymbolRange = coreDistanceSymbolRange;
    }

    /**
     * Gets the symbol to be displayed within this range.
     *
     * @return symbol
     */
    public Symbol getSymbol() {
      if (mSymbol == null) {
        // The symbol is converted once and then reused until setSymbol replaces it.
        mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreDistanceSymbolRange.getSymbol());
      }
      return mSymbol;
    }

    /**
     * Sets the symbol to be displayed within this range.
     *
     * @param symbol symbol to display within the range
     * @throws IllegalArgumentException if {@code symbol} is null
     */
    public void setSymbol(Symbol symbol) {
      Check.throwIfNull(symbol, "symbol");

      // The core is updated before the cache, so if the core call throws, getSymbol still reports
      // the old symbol.
      mCoreDistanceSymbolRange.setSymbol(symbol.getInternal());
      mSymbol = symbol;
    }

    /**
     * Gets the minimum distance of the range.
     *
     * @return minimum distance
     */
    public double getMinDistance() {
      return mCoreDistanceSymbolRange.getMinDistance();
    }

    /**
     * Sets the minimum distance of the range.
     *
     * @param minDistance minimum distance
     * @throws IllegalArgumentException if the distance is negative
     */
    public void setMinDistance(double minDistance) {
      // A negative value is rejected before it reaches the core, so it never replaces the stored
      // distance.
      Check.throwIfNegative(minDistance, "minDistance");

      mCoreDistanceSymbolRange.setMinDistance(minDistance);
    }

    /**
     * Gets the maximum distance of the range.
     *
     * @return maximum distance
     */
    public double getMaxDistance() {
      return mCoreDistanceSymbolRange.getMaxDistance();
    }

    /**
     * Sets the maximum distance of the range.
     *
     * @param maxDistance maximum distance
     * @throws IllegalArgumentException if the distance is negative
     */
    public void setMaxDistance(double maxDistance) {
      Check.throwIfNegative(maxDistance, "maxDistance");

      mCoreDistanceSymbolRange.setMaxDistance(maxDistance);
    }

    /**
     * Gets the internal DistanceSymbolRange.
     *
     * @return internal DistanceSymbolRange
     */
    public CoreDistanceSymbolRange getInternal() {
      return mCoreDistanceSymbolRange;
    }
  }
}
