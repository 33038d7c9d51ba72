/*
 * Wraps a native geo model so that maps and scenes share one implementation of basemap, layers,
 * tables, bookmarks, floors, viewpoint, item and load settings. Getters build a public wrapper
 * from the core value on first use and keep it, and setters update that cached wrapper and the
 * core together. Loading is delegated to a LoadableImpl, and any network request the core raises
 * during loading is passed to a RequestHandler along with the model's portal item. Once the load
 * succeeds, wrappers for the basemap, operational layers, tables and subclass children are
 * created. Basemap swaps reported by the core reach subclasses through
 * invokeBasemapChangedListener.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreBasemapChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

public abstract class GeoModel implements Loadable {

  /**
   * Loading delegate; every Loadable method below forwards to it.
   */
  private final LoadableImpl mLoadableInner;

  /**
   * The single native object that every getter reads from and every setter writes through to.
   */
  private final CoreGeoModel mCoreGeoModel;

  // Requestable.
  private final RequestHandler mRequestHandler = new RequestHandler();

  // Properties.
  private Basemap mBasemap;
  /**
   * Built once in the constructor around the core vector, so getBookmarks returns the same
   * instance on every call.
   */
  private final BookmarkList mBookmarks;
  /**
   * Cached wrapper; null means it has not yet been fetched from the core or set.
   */
  private GeoModelFloorDefinition mFloorDefinition;
  /**
   * Cleared by setFloorDefinition so that the next getFloorManager call rebuilds it from the core.
   */
  private FloorManager mFloorManager;
  private GeotriggersInfo mGeotriggersInfo;
  private Viewpoint mInitialViewpoint;
  private Item mItem;
  private LoadSettings mLoadSettings;
  /**
   * Like the bookmark and table lists, created once around the core vector and never replaced.
   */
  private final LayerList mOperationalLayers;
  private SpatialReference mSpatialReference;
  /**
   * Wraps the core table vector, so changes made through this list reach the core model.
   */
  private final List<FeatureTable> mTables;

  /**
   * Wraps the old core basemap and passes it on to the basemap changed listener.
   */
  private final CoreBasemapChangedCallbackListener mCoreBasemapChangedCallbackListener = new CoreBasemapChangedCallbackListener() {
    @Override
    public void basemapChanged(CoreBasemap oldCoreBasemap) {
      // The argument is the basemap that was replaced, not the new one, so listeners receive the
      // previous basemap.
      Basemap basemap = Basemap.createFromInternal(oldCoreBasemap);
      invokeBasemapChangedListener(basemap);
    }
  };

  /**
   * The done-loading listener is registered last because its callback reads the layer, table and
   * bookmark wrappers built in the steps above.
   */
  protected GeoModel(CoreGeoModel coreGeoModel) {
    // Initialize core instance.
    mCoreGeoModel = coreGeoModel;

    // Initialize Loadable delegate.
    mLoadableInner = new LoadableImpl(this, mCoreGeoModel, coreRequest -> onRequestRequired(coreRequest));

    // Initialize list properties.
    mOperationalLayers = new LayerList(mCoreGeoModel.getOperationalLayers());
    mTables = new ListImpl<>(mCoreGeoModel.getTables());
    mBookmarks = new BookmarkList(mCoreGeoModel.getBookmarks());

    // Register core listeners.
    mCoreGeoModel.setBasemapChangedCallback(mCoreBasemapChangedCallbackListener);

    // Register Loadable done-loading listener last.
    mLoadableInner.setDoneLoadingListenerInternal(() -> {

      // After the super Loadable is done loading, initialize the wrappers only if it loaded OK.
      if (CoreTypeConverterUtil.convertToPublic(mCoreGeoModel.getLoadStatus()) == LoadStatus.LOADED) {
        // Basemap and child wrappers are built first because the collection step below calls
        // initializeLayerWrappers on mBasemap.
        initializeRequestableWrappers();
        initializeRequestableWrapperCollections();
      }
    });
  }

  /**
   * Call upon successful load operation to initialize requestable wrapper
   * instances.
   */
  protected final void initializeRequestableWrappers() {
    // An existing wrapper, such as one passed to setBasemap or already returned by getBasemap, is
    // kept so callers go on seeing the same instance.
    if (mBasemap == null) {
      mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
    }

    initializeChildRequestableWrappers();
  }

  /**
   * Call upon successful load operation to initialize requestable wrapper
   * collection instances.
   */
  protected final void initializeRequestableWrapperCollections() {
    // Initialize property collections.
    if (mBasemap != null) {
      // Skipped while no basemap wrapper exists.
      mBasemap.initializeLayerWrappers();
    }
    mOperationalLayers.initializeWrappers();
    // Calls get for each table and discards the result, in the same way as
    // LayerList.initializeWrappers, so that a wrapper exists for every table once loading is done.
    for (int i = 0; i < mTables.size(); i++) {
      mTables.get(i);
    }

    initializeChildRequestableWrapperCollections();
  }

  /**
   * Subclass hook, run after this class has initialized its own collections.
   */
  protected abstract void initializeChildRequestableWrapperCollections();

  /**
   * Subclass hook, run after the basemap wrapper is in place.
   */
  protected abstract void initializeChildRequestableWrappers();

  /**
   * Called from the core basemap-changed callback with the wrapped old basemap.
   */
  protected abstract void invokeBasemapChangedListener(Basemap basemap);

  /**
   * Lazily wraps the core basemap on the first call and returns the cached wrapper on later calls.
   */
  public Basemap getBasemap() {
    if (mBasemap == null) {
      mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
    }
    return mBasemap;
  }

  public void setBasemap(Basemap basemap) {
    // No load() here.
    mBasemap = basemap;
    // A null basemap is allowed and clears the core's basemap as well as the cache.
    mCoreGeoModel.setBasemap(basemap == null ? null : basemap.getInternal());
  }

  public BookmarkList getBookmarks() {
    return mBookmarks;
  }

  public GeoModelFloorDefinition getFloorDefinition() {
    if (mFloorDefinition == null) {
      mFloorDefinition = GeoModelFloorDefinition.createFromInternal(mCoreGeoModel.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
    // A new floor definition makes any cached floor manager out of date, so it is dropped and
    // recreated on the next getFloorManager call.
    mFloorManager = null;
    mFloorDefinition = floorDefinition;
    mCoreGeoModel.setFloorDefinition(floorDefinition == null ? null : floorDefinition.getInternal());
  }

  public FloorManager getFloorManager() {
    if (mFloorManager == null) {
      mFloorManager = FloorManager.createFromInternal(mCoreGeoModel.getFloorManager());
    }
    return mFloorManager;
  }

  public GeotriggersInfo getGeotriggersInfo() {
    if (mGeotriggersInfo == null) {
      mGeotriggersInfo = GeotriggersInfo.createFromInternal(mCoreGeoModel.getGeotriggersInfo());
    }
    return mGeotriggersInfo;
  }

  public Viewpoint getInitialViewpoint() {
    if (mInitialViewpoint == null) {
      mInitialViewpoint = Viewpoint.createFromInternal(mCoreGeoModel.getInitialViewpoint());
    }
    return mInitialViewpoint;
  }

  public void setInitialViewpoint(Viewpoint initialViewpoint) {
    // Unlike setBasemap and setItem, null is rejected here, so the core never receives a null
    // viewpoint.
    Check.throwIfNull(initialViewpoint, "initialViewpoint");

    mInitialViewpoint = initialViewpoint;
    mCoreGeoModel.setInitialViewpoint(initialViewpoint.getInternal());
  }

  public Item getItem() {
    if (mItem == null) {
      // The converter chooses the concrete public Item subtype for the core item.
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreGeoModel.getItem());
    }
    return mItem;
  }

  public void setItem(Item item) {
    mItem = item;
    // A null item clears the core's item; onRequestRequired then has no portal item to pass.
    mCoreGeoModel.setItem(item == null ? null : item.getInternal());
  }

  public LoadSettings getLoadSettings() {
    if (mLoadSettings == null) {
      mLoadSettings = LoadSettings.createFromInternal(mCoreGeoModel.getLoadSettings());
    }
    return mLoadSettings;
  }

  public void setLoadSettings(LoadSettings loadSettings) {
    // Null is rejected before the cache or the core is changed.
    Check.throwIfNull(loadSettings, "loadSettings");

    mLoadSettings = loadSettings;
    mCoreGeoModel.setLoadSettings(loadSettings.getInternal());
  }

  public LayerList getOperationalLayers() {
    return mOperationalLayers;
  }

  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeoModel.getSpatialReference());
    }
    return mSpatialReference;
  }

  public List<FeatureTable> getTables() {
    return mTables;
  }

  public List<TransportationNetworkDataset> getTransportationNetworks() {
    // Builds a new unmodifiable wrapper on every call instead of caching one.
    return UnmodifiableListImpl.createFromInternal(mCoreGeoModel.getTransportationNetworks());
  }

  public String getVersion() {
    return mCoreGeoModel.getVersion();
  }

  public CoreGeoModel getInternal() {
    return mCoreGeoModel;
  }

  public static GeoModel createFromInternal(CoreGeoModel coreGeoModel) {
    // The converter decides which concrete subclass is returned.
    return CoreTypeConverterUtil.convertToPublic(coreGeoModel);
  }

  // Loadable Implementation.

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable runner) {
    mLoadableInner.addDoneLoadingListener(runner);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runner) {
    return mLoadableInner.removeDoneLoadingListener(runner);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  // Private.

  private void onRequestRequired(CoreRequest request) {
    // Only a PortalItem is passed on; any other Item type, or no item at all, gives null. The
    // field is read directly, so an item that getItem has not yet cached also gives null.
    PortalItem portalItem = (mItem instanceof PortalItem) ? (PortalItem) mItem : null;

    UnknownRemoteResource unknownRemoteResource = RequestableUtil.createUnknownRemoteResource(request, portalItem);

    // Runs the request asynchronously, so this callback returns before the request finishes.
    mRequestHandler.executeRequestAsync(request, unknownRemoteResource);
  }

}
