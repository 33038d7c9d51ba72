package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.collections.ListChangeListener;

/**
 * A Surface represents a reference surface in a 3D scene. By default, the globe is displayed without any elevation.
 * ElevationSources can be added to display real-world elevation in a scene. Added ElevationSources are used to create
 * an elevation surface from which buildings and other 3D content can be placed.
 */
public final class Surface implements Loadable {

  /**
   * mElevationSources is a list wrapper over the core surface's source vector. mBackgroundGrid
   * caches the wrapper returned by getBackgroundGrid.
   */
  private final CoreSurface mCoreSurface;
  private final ElevationSourceList mElevationSources;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableImpl mLoadableInner;

  private BackgroundGrid mBackgroundGrid;

  /**
   * Creates a Surface with an empty list of elevation sources.
   */
  public Surface() {
    // A fresh core surface starts with no elevation sources.
    this(new CoreSurface());
  }

  /**
   * Creates a Surface with the provided elevation sources.
   *
   * @param elevationSources the initial elevation sources
   */
  public Surface(Iterable<ElevationSource> elevationSources) {
    // this() must run first so that mElevationSources exists before anything is added to it.
    this();

    // A null iterable is treated the same as an empty one. Unlike the raster source paths, no
    // exception is thrown.
    if (elevationSources != null) {
      for (ElevationSource elevationSource : elevationSources) {
        // Each source goes through the same list the public getter returns, so the per-item rules
        // of add apply. For example, a source already in another ElevationSourceList is invalid.
        mElevationSources.add(elevationSource);
      }
    }
  }

  /**
   * Creates an instance of the public Surface with the specified Core object.
   *
   * @param surface Core surface
   */
  private Surface(CoreSurface surface) {
    // The core object is stored first because both the loadable helper and the source list below
    // are built from it.
    mCoreSurface = surface;
    // Requests raised by the core during loading are routed to onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreSurface,
        (CoreRequest request) -> onRequestRequired(request));
    // The list wraps the core vector as it is now. For a surface created from a core object, this
    // vector may already hold sources.
    mElevationSources = new ElevationSourceList(mCoreSurface.getElevationSources());
    // Forces a wrapper to be created for every source already present, instead of lazily on first
    // access.
    mElevationSources.initializeWrappers();
  }

  /**
   * Returns the underlying Core object.
   *
   * @return CoreSurface Core object
   */
  public CoreSurface getInternal() {
    return mCoreSurface;
  }

  /**
   * Returns an instance of Surface given a Core object.
   *
   * @param coreSurface a Core Surface
   * @return Surface new instance of Surface
   */
  public static Surface createFromInternal(CoreSurface coreSurface) {
    // A null core object maps to null.
    return (coreSurface != null) ? new Surface(coreSurface) : null;
  }

  /**
   * The list of elevation sources at the surface. The elevation sources produce a service describing relative 
   * elevation which is used to create a 3D surface from which scene content can be placed. Access to the elevation 
   * sources is thread-safe.
   *
   * @return the list of elevation sources
   */
  public ElevationSourceList getElevationSources() {
    // The same list instance is returned on every call, so listeners added to it stay attached.
    return mElevationSources;
  }

  /**
   * Returns the exaggeration factor for this surface. The exaggeration factor scales the height values when
   * visualizing this surface, affecting elevation data from surface elevation sources, local scenes, and scene layers
   * with the integrated mesh layer type. An exaggeration factor above 1.0 will exaggerate or raise elevation values,
   * and a factor less than 1.0 will lower elevation values.
   *
   * @return the exaggeration factor of this surface
   */
  public float getElevationExaggeration() {
    return mCoreSurface.getElevationExaggeration();
  }

  /**
   * Sets the exaggeration factor for this surface. The exaggeration factor scales the height values when visualizing
   * this surface, affecting elevation data from surface elevation sources, local scenes, and scene layers with the
   * integrated mesh layer type. An exaggeration factor above 1.0 will exaggerate or raise elevation values, and a
   * factor less than 1.0 will lower elevation values.
   *
   * @param elevationExaggeration a non-negative factor
   * @throws IllegalArgumentException if {@code elevationExaggeration < 0}
   */
  public void setElevationExaggeration(float elevationExaggeration) {
    // Negative factors are rejected before reaching the core. Zero passes this check. For example,
    // a factor of 2.0 draws a 100 m rise as 200 m.
    Check.throwIfNegative(elevationExaggeration, "exaggeration");
    mCoreSurface.setElevationExaggeration(elevationExaggeration);
  }

  /**
   * Return true when this surface is enabled.
   *
   * @return true when this surface is enabled
   */
  public boolean isEnabled() {
    return mCoreSurface.getIsEnabled();
  }

  /**
   * Sets whether or not this surface is enabled.
   *
   * @param enabled if enabled
   */
  public void setEnabled(boolean enabled) {
    mCoreSurface.setIsEnabled(enabled);
  }

  /**
   * The name of the surface used for identification purposes. If the name property is not set, the name will come from
   * the item info of a loaded elevation source instead.
   *
   * @return name of the surface
   */
  public String getName() {
    return mCoreSurface.getName();
  }

  /**
   * Sets the name.
   *
   * @see #getName()
   */
  public void setName(String name) {
    mCoreSurface.setName(name);
  }

  /**
   * The background grid displayed on the surface of a 3D scene.
   *
   * @return the background grid displayed on the surface of a 3D scene
   */
  public BackgroundGrid getBackgroundGrid() {
    // The core grid is wrapped once and cached, so repeated calls return the same BackgroundGrid.
    if (mBackgroundGrid == null) {
      mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreSurface.getBackgroundGrid());
    }
    return mBackgroundGrid;
  }
  
  /**
   * Sets the background grid for the surface of a 3D scene.
   *
   * @param backgroundGrid the background grid that will be displayed on the surface of the scene.
   */
  public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    // Null is rejected before either the cache or the core is touched.
    Check.throwIfNull(backgroundGrid, "backgroundGrid");
    // The caller's instance is cached before the core is set, so getBackgroundGrid returns that
    // exact object without wrapping again.
    mBackgroundGrid = backgroundGrid;
    mCoreSurface.setBackgroundGrid(mBackgroundGrid.getInternal());
  }

  /**
   * Returns the elevation of the Point's coordinates combined with the current set of elevation sources
   * asynchronously.
   * <p>
   * If the returned elevation is {@link Double#NaN}, either the point is outside the coverage of the combined set of
   * elevation sources in the surface, or the elevation is unknown as not all surfaces in the coverage area have
   * loaded.
   *
   * @param point a Point (can be any geometry or coordinate system)
   * @return a ListenableFuture that returns a Double representing the elevation of the Point's coordinates
   */
  public ListenableFuture<Double> getElevationAsync(Point point) {
    // Null is rejected before the asynchronous core task is started.
    Check.throwIfNull(point, "point");

    // The future converts the core result when the task completes. The caller is not blocked here.
    return new CoreTaskListenableFuture<Double>(mCoreSurface.getElevationAsync(point.getInternal())) {
      @Override
      protected Double convertElement(CoreElement element) {
        // The 64-bit float is boxed unchanged, so a NaN from the core reaches the caller as
        // Double.NaN. As documented above, NaN means no coverage or not yet loaded.
        return new Double(element.getValueAsFloat64());
      }
    };
  }

  /**
   * Sets the navigation constraint that will be used to control movement around the scene with the mouse or touch.
   *
   * @param navigationConstraint the navigation constraint to be used
   */
  public void setNavigationConstraint(NavigationConstraint navigationConstraint) {
    // Null is rejected. The enum is converted to its core equivalent before it is set.
    Check.throwIfNull(navigationConstraint, "navigationConstraint");
    mCoreSurface.setNavigationConstraint(CoreTypeConverterUtil.convertToInternal(navigationConstraint));
  }
  
  /**
   * Returns the navigation constraint used to control movement around the scene with the mouse or touch.
   *
   * @return navigationConstraint the navigation constraint to be used
   */
  public NavigationConstraint getNavigationConstraint() {
    // The core value is converted back to the public enum on every call and is not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreSurface.getNavigationConstraint());
  }

  /**
   * Sets the opacity of this surface. An opacity value between 0 and 1 will make the surface transparent. When set to
   * 1, the surface renders opaquely.
   * <p>
   * The default opacity is 1.
   *
   * @param opacity the opacity of the surface
   */
  public void setOpacity(float opacity) {
    mCoreSurface.setOpacity(opacity);
  }

  /**
   * Returns the opacity of this surface. An opacity value between 0 and 1 will make the surface transparent. When set
   * to 1, the surface renders opaquely.
   * <p>
   * The default opacity is 1.
   *
   * @return the opacity of this surface
   */
  public float getOpacity() {
    return mCoreSurface.getOpacity();
  }

  /**
   * Callback from core layer to signal a request.
   * @param coreRequest Core layer Request
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    // A request raised by the surface has no known owning resource, so it is wrapped using only
    // the request's URI.
    mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
  }

  /**
   * Returns the current loadable state. Initially a loadable is NotLoaded by default. Each time the load or retry loade
   * methods are called this returns Loading until it has either loaded successfully or failed.
   *
   * @return the state of the loadable.
   */
  @Override
  public LoadStatus getLoadStatus() {
    // This and the Loadable methods that follow delegate to mLoadableInner, which holds load
    // state, errors and listeners for the core surface.
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns any error when the loadable has failed to load.
   *
   * @return the error if the loadable has failed to load, or null if no error.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels the current load request.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Loads (or reloads) the object asynchronously.
   */
  @Override
  public void loadAsync() {
    // Calling this again after loading does not restart a finished load. retryLoadAsync is the
    // entry point for another attempt.
    mLoadableInner.loadAsync();
  }

  /**
   * Attempts to re-load the loadable.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a DoneLoadingListener that is called when the loadable finishes loading. Note that this will only be called
   * once: the first time the loadable finishes loading. Once the loadable has finished loading, the listener will be
   * called immediately. This method may be called on any thread. The doneLoading method of the given listener will only
   * be called on the UI thread unless the UseAsyncCallbacks system property is set to true. Async callbacks may prove
   * helpful when applications are not concerned with user interface responsiveness.
   *
   * @param doneLoadingListener to add
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes a DoneLoadingListener that was previously added.
   *
   * @param listener to remove
   * @return {@code true} when the listener was successfully removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a LoadStatusChangedListener that is called when the loadable changes status, for example, when it begins
   * loading, loads successfully, fails to load, etc. The loadStatusChanged method of the listener will be called on the
   * UI thread unless the UseAsyncCallbacks system property is set to true. Async callbacks may prove helpful when
   * applications are not concerned with user interface responsiveness.
   *
   * @param loadStatusChangedListener to add
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes a LoadStatusChangedListener that was previously added.
   *
   * @param listener to remove
   * @return {@code true} when the listener was successfully removed
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * The status of the loadable.
   *
   * @return the state of the loadable
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * The load error of the loadable.
   *
   * @return any error if the loadable has failed to load. Returns null if no error.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * A list of ElevationSources. Listeners can be added to this list to be
   * notified of any subsequent updates.
   */
  public static final class ElevationSourceList implements ListenableList<ElevationSource> {

    /**
     * Every operation delegates to this inner list, which was built over the core vector passed to
     * the constructor.
     */
    private final ListenableListImpl<ElevationSource> mListenableListImpl;

    /**
     * Creates a new instance of the Java API Object based on the specified Core API Object.
     * @param elevationSources Core API Object
     */
    ElevationSourceList(CoreVector elevationSources) {
      // The list passes itself to the inner list as the owning public list.
      mListenableListImpl = new ListenableListImpl<>(this, elevationSources);
    }

    /**
     * Adds a ListChangedListener. The listener will be notified of changes to the list.
     *
     * @param listener a ListChangedListener
     */
    @Override
    public void addListChangedListener(ListChangedListener<ElevationSource> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    /**
     * Removes a ListChangedListener.
     *
     * @param listener a ListChangedListener
     * @return true when the listener was successfully removed
     */
    @Override
    public boolean removeListChangedListener(ListChangedListener<ElevationSource> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    /**
     * Returns the current size of the list.
     *
     * @return the number of elements in the list
     */
    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    /**
     * Returns whether this collection is empty or not.
     *
     * @return true if this list is empty, otherwise false
     */
    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    /**
     * Returns whether this collection contains the specified value.
     *
     * @param o value to locate in the collection
     * @return true if this list contains the value, otherwise false
     */
    @Override
    public boolean contains(Object o) {
      return mListenableListImpl.contains(o);
    }

    /**
     * Returns the contents of this list as an iterator for processing all the elements as a group. Note, any
     * modifications to the collection should be done via the {@code addAll} and {@code removeAll} methods in
     * {@link ElevationSourceList}.
     *
     * @return an iterator over this list
     */
    @Override
    public Iterator<ElevationSource> iterator() {
      return mListenableListImpl.iterator();
    }

    /**
     * Returns an array containing all of the elements in this list.
     *
     * @return an array containing all of the elements in this list
     */
    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    /**
     * Returns an array containing all of the elements in this list; the runtime type of the returned array is that of
     * the specified array.
     *
     * @param ts the array into which the elements of this list are to be stored, if it is big enough; otherwise, a new
     *          array of the same type is allocated for this purpose
     * @param <T> the type of the array
     * @return an array containing all of the elements in the collection, if the collection fits in the specified array,
     *         it is returned therein. Otherwise, a new array is allocated with the runtime type of the specified array
     *         and the size of the collection.
     */
    @Override
    public <T> T[] toArray(T[] ts) {
      return mListenableListImpl.toArray(ts);
    }

    /**
     * Appends the specified ElevationSource to the end of this list.
     *
     * @param elevationSource ElevationSource to be appended. The provided ElevationSource instance must not be
     *          currently be a member of an existing ElevationSourceList.
     * @return true if the ElevationSource was added
     */
    @Override
    public boolean add(ElevationSource elevationSource) {
      return mListenableListImpl.add(elevationSource);
    }

    /**
     * Removes the first occurrence of the specified ElevationSource from this list, if it is present. If the
     * ElevationSource is not in this collection, the call is ignored and no exception is thrown.
     *
     * @param o Object corresponding to an ElevationSource to remove from the list.
     * @return true if the value was removed
     */
    @Override
    public boolean remove(Object o) {
      return mListenableListImpl.remove(o);
    }

    /**
     * Returns true if this collection contains all the elements from a specified collection.
     *
     * @param collection a collection of ElevationSources that are tested against this collection of ElevationSources
     *          for containment
     * @return true if this collection contains all the elements from a specified collection
     */
    @Override
    public boolean containsAll(Collection<?> collection) {
      return mListenableListImpl.containsAll(collection);
    }

    /**
     * Adds all of the specified collection of ElevationSources to the end of this list.
     *
     * <p>The order of the ElevationSources added will be the order traversed by the specified collection's iterator.
     *
     * @param collection collection of ElevationSources to be added to the list
     * @return returns true if the ElevationSources were added to the list
     */
    @Override
    public boolean addAll(Collection<? extends ElevationSource> collection) {
      return mListenableListImpl.addAll(collection);
    }

    /**
     * Inserting a collection at a given index is not supported; the list is left unchanged.
     *
     * @param i the index at which to insert the first element from the specified collection
     * @param collection collection of ElevationSources to be added to the list
     * @return always false
     */
    @Override
    public boolean addAll(int i, Collection<? extends ElevationSource> collection) {
      // The arguments are ignored, and neither the list nor the core vector changes.
      return false;
    }

    /**
     * Removes all of this collection's ElevationSources that are also contained in the specified collection.
     *
     * @param collection collection of elements to be removed from the collection
     * @return returns true if any of the ElevationSources from the specified collection were removed
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
      return mListenableListImpl.removeAll(collection);
    }

    /**
     * Retains only the elements in this collection that are contained in the specified collection.
     *
     * @param collection collection of elements to be retained in this collection
     * @return returns true if this collection changed
     */
    @Override
    public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    /**
     * Removes all of the ElevationSources from this list.
     */
    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    /**
     * Returns the ElevationSource at the specified position in this list.
     *
     * @param i index of the ElevationSource to return
     * @return the ElevationSource at the specified position in this list
     */
    @Override
    public ElevationSource get(int i) {
      return mListenableListImpl.get(i);
    }

    /**
     * Replaces the ElevationSource at the specified position in this list with the specified ElevationSource.
     *
     * @param index index of the ElevationSource to replace
     * @param elevationSource ElevationSource to be stored in the specified position
     * @return the ElevationSource previously at the specified position.
     *  <p>Note: If the ElevationSource specified for replacement or the ElevationSource currently at the specified
     *   position is an invalid instance (for instance, not of the same type as the specialized instance of
     *   ElevationSourceList), then IllegalArgumentException will be thrown.
     */
    @Override
    public ElevationSource set(int index, ElevationSource elevationSource) {
      // An invalid replacement causes IllegalArgumentException, as noted above, rather than a
      // silent no-op.
      return mListenableListImpl.set(index, elevationSource);
    }

    /**
     * Inserts the specified ElevationSource at the specified position in this list. A null ElevationSource, or an
     * ElevationSource currently added to a ElevationSourceList, is an invalid argument.
     *
     * @param index index at which the specified ElevationSource is to be inserted
     * @param elevationSource ElevationSource to be inserted
     *  <p>Note: If either index is not within the allowed range or the ElevationSource to be added is an invalid
     *     instance (ie. null is not considered a valid value), then IllegalArgumentException will be thrown.
     */
    @Override
    public void add(int index, ElevationSource elevationSource) {
      // A null source, an index outside the list, or a source already in another list causes
      // IllegalArgumentException.
      mListenableListImpl.add(index, elevationSource);
    }

    /**
     * Removes the ElevationSource at the specified position from this list.
     *
     * @param index the index of the ElevationSource to be removed
     * @return the ElevationSource that was removed from the ElevationSourceList
     */
    @Override
    public ElevationSource remove(int index) {
      // The removed source is returned and is then free to be added to another list.
      return mListenableListImpl.remove(index);
    }

    /**
     * Returns the index of the first occurrence of the specified value in this collection, or -1 if the collection does
     * not contain the specified value.
     *
     * @param o ElevationSource instance to find
     * @return the index of the first occurrence of the specified value in this collection, or -1 if the collection does
     *         not contain the specified value
     */
    @Override
    public int indexOf(Object o) {
      return mListenableListImpl.indexOf(o);
    }

    /**
     * Returns the index in this collection of the last occurrence of the specified value in this collection, or -1 if
     * the collection does not contain the specified value.
     *
     * @param o ElevationSource instance to find
     * @return the index in this collection of the last occurrence of the specified value in this collection, or -1 if
     *         the collection does not contain the specified value
     */
    @Override
    public int lastIndexOf(Object o) {
      return mListenableListImpl.lastIndexOf(o);
    }

    /**
     * Returns the contents of this list as an iterator for processing all the elements as a group.
     *
     * @return the contents of this list as an iterator
     */
    @Override
    public ListIterator<ElevationSource> listIterator() {
      return mListenableListImpl.listIterator();
    }

    /**
     * Returns a list iterator of the elements in this list (in proper sequence), starting at the specified position in
     * this list.
     *
     * @param i index of the first element to be returned from the list iterator.
     * @return a list iterator of the elements in this list (in proper sequence), starting at the specified position in
     *         this list
     */
    @Override
    public ListIterator<ElevationSource> listIterator(int i) {
      return mListenableListImpl.listIterator(i);
    }

    /**
     * Returns a view of the portion of the elevation sources backed by this list between the specified
     * {@code fromIndex}, inclusive, and {@code toIndex}, exclusive. (If {@code fromIndex} and {@code toIndex} are
     * equal, the returned list is empty.)
     *
     * @param fromIndex low endpoint (inclusive) of the subList.
     * @param toIndex high endpoint (exclusive) of the subList.
     * @return a view of the specified range within this list
     */
    @Override
    public List<ElevationSource> subList(int fromIndex, int toIndex) {
      return mListenableListImpl.subList(fromIndex, toIndex);
    }

    /**
     * Initializes the wrappers for the ElevationSource items.
     * <p>
     * A wrapper is created for each ElevationSource, exactly once, upon first access of the item. This call accesses
     * all the items and thereby forces creation of all the wrappers at once.
     */
    void initializeWrappers() {
      // Each get result is discarded, because only the side effect of creating the wrapper
      // matters. The size is read again on each pass.
      for (int i = 0; i < mListenableListImpl.size(); i++) {
        mListenableListImpl.get(i);
      }
    }

    /**
     * Adds a listener that will be notified when the elevation sources change.
     * @param listener the listener to add
     */
    @Override
    public void addListener(ListChangeListener<? super ElevationSource> listener) {
      // A JavaFX ListChangeListener receives details of what changed. The InvalidationListener
      // overload below only receives notice that something changed.
      mListenableListImpl.addListener(listener);
    }

    /**
     * Removes a previously added listener.
     * @param listener the listener to remove
     */
    @Override
    public void removeListener(ListChangeListener<? super ElevationSource> listener) {
      mListenableListImpl.removeListener(listener);
    }

    /**
     * Adds all the specified items to the list.
     * @param ts items to add
     */
    @Override
    public boolean addAll(ElevationSource... ts) {
      // The varargs form adds the items in argument order to the end of the list.
      return mListenableListImpl.addAll(ts);
    }

    /**
     * Sets the list to contain the specified items, clearing out any previous items.
     * @param ts the the items in the list
     */
    @Override
    public boolean setAll(ElevationSource... ts) {
      // Replaces the whole contents, so previous items leave the list even if they are not among
      // the new ones.
      return mListenableListImpl.setAll(ts);
    }

    /**
     * Sets the list to contain the items in the specified collection.
     * @param collection the items in the list
     */
    @Override public boolean setAll(Collection<? extends ElevationSource> collection) {
      // Same as the varargs form, but the order is the collection's iteration order.
      return mListenableListImpl.setAll(collection);
    }

    /**
     * Removes the specified items from the list.
     * @param ts the items to remove
     */
    @Override
    public boolean removeAll(ElevationSource... ts) {
      return mListenableListImpl.removeAll(ts);
    }

    /**
     * Retains only the specified items in the list, removing the other items from the list.
     * @param ts the items to retain
     */
    @Override
    public boolean retainAll(ElevationSource... ts) {
      return mListenableListImpl.retainAll(ts);
    }

    /**
     * Removes the range of items specified, like subList(from, to).clear().
     * @param from inclusive index of first item to remove
     * @param to exclusive index of final item to remove
     */
    @Override
    public void remove(int from, int to) {
      // The start index is inclusive and the end index exclusive. For example, remove(1, 3) on
      // five sources removes those at indices 1 and 2 and leaves three.
      mListenableListImpl.remove(from, to);
    }

    /**
     * Adds a listener that will be notified when the elevation sources change.
     * @param listener the listener to add
     */
    @Override
    public void addListener(InvalidationListener listener) {
      mListenableListImpl.addListener(listener);
    }

    /**
     * Removes a previously added listener.
     * @param listener the listener to remove
     */
    @Override
    public void removeListener(InvalidationListener listener) {
      mListenableListImpl.removeListener(listener);
    }
  }
}
