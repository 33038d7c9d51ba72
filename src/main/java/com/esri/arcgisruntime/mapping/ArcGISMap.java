package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.loadable.LoadableUtil;
import com.esri.arcgisruntime.internal.mapping.BasemapChangedListenerRunner;
import com.esri.arcgisruntime.internal.mapping.BasemapChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.WrappedListenableList;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;
import com.esri.arcgisruntime.symbology.ColorUtil;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.io.IOException;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javafx.scene.paint.Color;

/**
 * A map, containing a basemap, layers and utility networks.
 * <p>
 * <b>Construction</b>
 * <p>
 * Maps can be created in any of the following ways:
 * <ul>
 * <li> From a {@link Basemap}
 * <li> Directly specifying a {@link BasemapStyle}.
 * <li> From a {@link SpatialReference}.
 * <li> From a {@link PortalItem} or a web map URL.
 * <li> From JSON.
 * <li> An empty map with no reference to a basemap or spatial reference.
 * </ul>
 * <p>
 * <b>Save</b>
 * <p>
 * A map can be saved to a new portal item using
 * {@link #saveAsAsync(Portal, PortalFolder, String, Iterable, String, byte[], boolean) saveAsAsync}.
 * A map that has a {@link PortalItem} can be saved to that item by {@link #saveAsync saveAsync}.
 */
public final class ArcGISMap extends GeoModel implements JsonSerializable {

  /**
   * Argument check utility method throwing an IllegalArgumentException when the given argument is less than zero.
   *
   * @param levelOfDetail to be checked
   * @return levelOfDetail unmodified
   * @throws IllegalArgumentException if the level of detail is less than zero
   */
  static private int checkLod(int levelOfDetail) {

    // Zero is a valid level of detail. Only negative values are rejected.
    if (levelOfDetail < 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_LOD_ARG);
    }
    return levelOfDetail;
  }

  /**
   * Registered basemap changed listeners, each wrapped in a runner that delivers the BasemapChangedEvent.
   */
  private final List<BasemapChangedListenerRunner> mBasemapChangedListeners = new CopyOnWriteArrayList<BasemapChangedListenerRunner>();
  private final CoreMap mCoreMap;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private Envelope mMaxExtent;

  /**
   * Creates map wrappers for the wrapper cache. Wrappers created by this callback are not added to the cache again.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMap, ArcGISMap> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreMap, ArcGISMap>() {
    @Override
    public ArcGISMap wrap(CoreMap coreMap) {
      // The cache creates wrappers through this callback and stores them itself, so the
      // constructor is told not to add the wrapper a second time.
      return new ArcGISMap(coreMap, false);
    }
  };
  private static final WeakRefWrapperCache<CoreMap, ArcGISMap> WRAPPER_CACHE = new WeakRefWrapperCache<CoreMap, ArcGISMap>(WRAPPER_CALLBACK);
  private final WrappedListenableList<UtilityNetwork> mUtilityNetworks;
  private static final String EXCEPTION_MSG_MAP_MUST_BE_LOADED = "Map must be loaded before calling this method";
  private static final String EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM = "Map must have a PortalItem object before calling save()";
  private static final String EXCEPTION_MSG_INVALID_LOD_ARG = "levelOfDetail must not be less than zero";

  private Color mBackgroundColor;

  private ArcGISMap(final CoreMap coreMap, boolean addToCache) {
    super(coreMap);
    mCoreMap = coreMap;

    // The list is wrapped once per map, so every call to getUtilityNetworks returns the same list
    // object.
    mUtilityNetworks = new WrappedListenableList<>(mCoreMap.getUtilityNetworks());

    // Public constructors pass true, so createFromInternal on the same CoreMap returns this
    // instance rather than a new wrapper.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreMap);
    }
  }

  /**
   * The map has no child requestable wrappers of its own to initialize.
   */
  @Override
  protected void initializeChildRequestableWrappers() {

  }

  @Override
  protected void initializeChildRequestableWrapperCollections() {

    // Utility networks are the only child collection whose wrappers the map initializes.
    mUtilityNetworks.initializeWrappers();
  }

  /**
   * Sends a BasemapChangedEvent to every registered listener.
   *
   * @param oldBasemap the basemap before the change
   */
  @Override
  protected void invokeBasemapChangedListener(Basemap oldBasemap) {

    // The event is built only when at least one listener is registered. Iteration works on a
    // snapshot of the copy-on-write list, so listeners added or removed during dispatch take
    // effect from the next event.
    if (!mBasemapChangedListeners.isEmpty()) {
      final BasemapChangedEvent event = new BasemapChangedEvent(this, oldBasemap);

      for (BasemapChangedListenerRunner BasemapChangedListenerRunner : mBasemapChangedListeners) {

        BasemapChangedListenerRunner.run(event);
      }
    }
  }

  /**
   * Creates an empty map.
   */
  public ArcGISMap() {

    this(new CoreMap(), true);
  }

  /**
   * Creates a map using the supplied Basemap.
   *
   * @param basemap the basemap
   * @throws IllegalArgumentException if basemap is null
   */
  public ArcGISMap(Basemap basemap) {

    this(new CoreMap(getInternal(basemap)), true);
    // getInternal runs inside this(...), so a null basemap throws before any wrapper state exists
    // and before setBasemap is reached.
    setBasemap(basemap);
  }

  /**
   * Creates a map using the given {@link BasemapStyle}.
   *
   * @param basemapStyle style or type of a basemap
   */
  public ArcGISMap(BasemapStyle basemapStyle) {
    // Argument checks live in static helpers because this(...) must be the first statement of a
    // constructor. The check therefore runs before any CoreMap is created.
    this(createCoreFromStyle(basemapStyle), true);
  }

  /**
   * Creates a CoreMap instance from the given BasemapStyle. This method performs an argument null-check
   * on basemapStyle.
   *
   * @param basemapStyle style or type of a basemap
   *
   * @return CoreMap with a basemap of the given style
   */
  private static CoreMap createCoreFromStyle(BasemapStyle basemapStyle) {

    Check.throwIfNull(basemapStyle, "basemapStyle");
    return new CoreMap(CoreTypeConverterUtil.convertToInternal(basemapStyle));
  }

  /**
   * Creates a map from a portal item.
   *
   * @param portalItem portal item
   * @see #getLoadStatus() Loadable.getLoadStatus
   */
  public ArcGISMap(PortalItem portalItem) {

    this(createCoreMapFromPortalItem(portalItem), true);
    // This runs only after this(...) has set mCoreMap and mUtilityNetworks.
    initializeRequestableWrappers();
  }

  /**
   * Creates a CoreMap instance from a PortalItem
   *
   * @param portalItem portalItem
   * @return CoreMap with an attached portal item
   */
  private static CoreMap createCoreMapFromPortalItem(PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");
    return new CoreMap(portalItem.getInternal());
  }

  /**
   * Creates a map with the given spatial reference, which may be null.
   *
   * @param spatialReference a spatial reference
   */
  public ArcGISMap(SpatialReference spatialReference) {

    // A null spatial reference is passed to the core map as null instead of being rejected.
    this(new CoreMap((spatialReference != null) ? spatialReference.getInternal() : null), true);
    initializeRequestableWrappers();
  }

  /**
   * Creates a map from the URL of a web map portal item.
   *
   * @param webMapUrl Url to a portal item in the format,
   *                  http[s]://webadaptoraddress/portalName/sharing/rest/content/items/itemID
   * @throws IllegalArgumentException if webMapUrl is null or empty, or does not refer to a portal item
   */
  public ArcGISMap(String webMapUrl) {

    this(createCoreMapFromUrl(webMapUrl), true);
    final CoreItem coreItem = mCoreMap.getItem();
    // The core map resolves the URL. Only a URL that yields a CorePortalItem is accepted, and any
    // other item type is rejected here.
    if (! (coreItem instanceof CorePortalItem)) {
      throw new IllegalArgumentException("Unable to instantiate ArcGISMap from this webMapUrl");
    }
    // The public PortalItem wrapper is set as the item so that saveAsync's instanceof PortalItem
    // check passes for maps built from a URL.
    setItem(PortalItem.createFromInternal((CorePortalItem) coreItem));
    initializeRequestableWrappers();
  }

  /**
   * Generates a CoreMap instance from a URL
   *
   * @param webMapUrl Url to a portal item in the format,
   *                  http[s]://webadaptoraddress/portalName/sharing/rest/content/items/itemID
   * @return CoreMap
   * @see com.esri.arcgisruntime.mapping.ArcGISMap#ArcGISMap(String) constructor
   */
  private static CoreMap createCoreMapFromUrl(String webMapUrl) {

    Check.throwIfNullOrEmpty(webMapUrl, "webMapUrl");
    return new CoreMap(webMapUrl);
  }

  /**
   * Returns the internal basemap after checking that the basemap is not null.
   *
   * @param basemap the basemap
   * @return the internal basemap
   */
  private static CoreBasemap getInternal(Basemap basemap) {

    Check.throwIfNull(basemap, "basemap");
    return basemap.getInternal();
  }

  /**
   * Returns the minimum scale at which the Map content is intended to be visualized.
   *
   * @see #setMinScale(double)
   */
  public double getMinScale() { return mCoreMap.getMinScale(); }

  /**
   * Sets the minimum scale at which the Map content is intended to be visualized.
   *
   * @param minScale the new minimum scale
   * @throws IllegalArgumentException if minScale is negative
   */
  public void setMinScale(double minScale) {

    // Zero is allowed and only negative values are rejected. Only the sign is checked here.
    Check.throwIfNegative(minScale, "minScale");
    mCoreMap.setMinScale(minScale);
  }

  /**
   * Returns the maximum scale at which the map content is intended to be visualized.
   *
   * @see #setMaxScale(double)
   */
  public double getMaxScale() {

    return mCoreMap.getMaxScale();
  }

  /**
   * Sets the maximum scale at which the map content is intended to be visualized.
   *
   * @param maxScale the new maximum scale
   * @throws IllegalArgumentException if maxScale is negative
   */
  public void setMaxScale(double maxScale) {
    Check.throwIfNegative(maxScale, "maxScale");
    mCoreMap.setMaxScale(maxScale);
  }

  /**
   * Returns the maximum extent of the map.
   *
   * @return Envelope max extent that could be presented on the map
   */
  public Envelope getMaxExtent() {

    // The envelope is wrapped once and reused. setMaxExtent writes both this field and the core
    // map, so the two stay consistent.
    if (mMaxExtent == null) {
      mMaxExtent = Envelope.createFromInternal(mCoreMap.getMaxExtent());
    }
    return mMaxExtent;
  }

  /**
   * Sets the maximum extent of the map.
   * A value of null removes the max extent.
   *
   * @see #getMaxExtent()
   *
   * @param maxExtent maximum extent that could be presented on the map
   */
  public void setMaxExtent(Envelope maxExtent) {
    // Null clears both the cached extent and the core map's max extent.
    mMaxExtent = maxExtent;
    mCoreMap.setMaxExtent((maxExtent == null) ? null : maxExtent.getInternal());
  }

  /**
   * Returns the reference scale of the map.
   *
   * @see #setReferenceScale(double)
   */
  public double getReferenceScale() { return mCoreMap.getReferenceScale(); }

  /**
   * Sets the reference scale of the map.
   *
   * @param referenceScale the new reference scale
   * @throws IllegalArgumentException if referenceScale is negative
   */
  public void setReferenceScale(double referenceScale) {
    Check.throwIfNegative(referenceScale, "referenceScale");
    mCoreMap.setReferenceScale(referenceScale);
  }

  /**
   * Returns a copy of this map.
   *
   * @return copy of the current map.
   */
  public ArcGISMap copy() {
    // The core map is cloned first, so the result wraps a different CoreMap and is a separate
    // ArcGISMap.
    return (ArcGISMap) CoreTypeConverterUtil.convertToPublic(mCoreMap.clone());
  }

  /**
   * Creates a map from its JSON representation.
   *
   * @param json JSON representing the serialized map
   * @return the map, or null if no map could be created from the JSON
   * @throws IllegalArgumentException if json is null or empty
   */
  public static ArcGISMap fromJson(String json) {
    Check.throwIfNullOrEmpty(json, "json");
    final CoreMap coreMap = CoreMap.fromJSON(json);
    ArcGISMap arcGISMap = null;
    // CoreMap.fromJSON may give null for JSON it cannot turn into a map. In that case null is
    // returned instead of throwing.
    if (coreMap != null) {
      arcGISMap = new ArcGISMap(coreMap, true);
      arcGISMap.initializeRequestableWrappers();
    }
    return arcGISMap;
}

  @Override
  public String toJson () {
    return mCoreMap.toJSON();
  }

  /**
   * Returns a dictionary of any unrecognized content from a serialized version of this class
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The dictionary is built on the first call and reused afterwards. Callers receive a read-only
    // view.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreMap.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns a dictionary of any unsupported content from a serialized version of this class
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    // The dictionary is built on the first call and reused afterwards. Callers receive a read-only
    // view.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<String, Object>(mCoreMap.getUnsupportedJSON()));
    }
    return mUnsupportedJson;

  }

  /**
   * The utility networks assigned to the map.
   */
  public ListenableList<UtilityNetwork> getUtilityNetworks() {

    return mUtilityNetworks;
  }

  /**
   * Adds a listener that is notified when the basemap of this map changes.
   *
   * @param listener the listener to add
   * @throws IllegalArgumentException if listener is null
   */
  public void addBasemapChangedListener(BasemapChangedListener listener) {

    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }

    // Each call adds a new runner, so adding the same listener twice makes it notified twice per
    // change.
    final BasemapChangedListenerRunnerImpl BasemapChangedListenerRunnerImpl = new BasemapChangedListenerRunnerImpl(listener);
    mBasemapChangedListeners.add(BasemapChangedListenerRunnerImpl);
  }


  /**
   * Removes a listener that was added with addBasemapChangedListener.
   *
   * @param listener the listener to remove
   *
   * @return true if a listener was removed as a result of this call; false if the listener was not registered
   */
  public boolean removeBasemapChangedListener(BasemapChangedListener listener) {

    Check.throwIfNull(listener, "listener");

    for (BasemapChangedListenerRunner BasemapChangedListenerRunner : mBasemapChangedListeners) {

      // Matching uses identity, not equals. Only the first matching runner is removed per call, so
      // a listener added twice needs two removals.
      if (BasemapChangedListenerRunner.getBasemapChangedListener() == listener) {
        // Removing from a CopyOnWriteArrayList while iterating it is allowed, because the loop
        // walks the earlier snapshot.
        return mBasemapChangedListeners.remove(BasemapChangedListenerRunner);
      }
    }

    return false;
  }

  /**
   * Saves this map to its associated {@link PortalItem} by updating the item's data with the JSON of this map.
   * If the map contains data that cannot be saved and forceSaveToSupportedVersion is false, an
   * IllegalStateException is thrown.
   *
   * @param forceSaveToSupportedVersion flag indicating if data that cannot be saved should be discarded
   * @return the updated portal item
   */
  private PortalItem save(boolean forceSaveToSupportedVersion) throws IOException {
    if (!forceSaveToSupportedVersion && !mCoreMap.canSaveWithoutForce()) {
      throw new IllegalStateException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.");
    }

    // Update the item's extent and type keywords before uploading the map definition
    PortalUtil.setItemExtentToMapViewpoint(getItem(), getInitialViewpoint());
    // The cast relies on saveAsync having already checked that the item is a PortalItem.
    updateKeywordsForUtilityNetworks((PortalItem) getItem());

    ((PortalItem) getItem()).updateData(this.toJson());
    return (PortalItem) getItem();
  }

  /**
   * Saves this map to its associated {@link PortalItem} and uploads its definition. If the map does not have an
   * associated PortalItem, an IllegalStateException will be thrown. If saving the map would discard unsupported
   * data and forceSaveToSupportedVersion is false, the save fails with an IllegalStateException.
   * <p>
   * The load status of this Map must be {@link LoadStatus#LOADED loaded}.
   *
   * @param forceSaveToSupportedVersion flag indicating if data that cannot be saved should be discarded
   * @return a ListenableFuture with the saved portal item
   * @throws IllegalStateException if the map is not loaded or has no PortalItem
   */
  public ListenableFuture<PortalItem> saveAsync(boolean forceSaveToSupportedVersion) {

    // The license, load status and item checks run on the calling thread, so these failures throw
    // directly instead of through the returned future.
    PortalUtil.checkLicenseLevelAllowsEditing();
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    } else if (!(getItem() instanceof PortalItem)) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM);
    }

    final ListenableFutureTask<PortalItem> futureTask = new ListenableFutureTask<>(new Callable<PortalItem>() {
      @Override
      public PortalItem call() throws IOException {
        return save(forceSaveToSupportedVersion);
      }
    });
    // The save runs on the API executor, not on the caller's thread.
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  private PortalItem saveAs(Portal portal, PortalFolder folder, String title, Iterable<String> tags,
      String description, byte[] thumbnailData, boolean forceSaveToSupportedVersion) throws IOException {

    // Confirm the map doesn't contain unsaveable data and client didn't choose to ignore
    if (!forceSaveToSupportedVersion && !mCoreMap.canSaveWithoutForce()) {
      throw new IllegalStateException("Map contains data that cannot be saved. To save this map, which will remove this data, pass true for forceSaveToSupportedVersion.");
    }
    // load portal object if not loaded
    if (portal.getLoadStatus() != LoadStatus.LOADED) {
      // saveAs already runs on an API executor thread, so this thread blocks on the latch while a
      // separate task starts the portal load. The done-loading listener counts down on both
      // success and failure, so the wait ends either way and the status is checked afterwards.
      final CountDownLatch countDownLatch = new CountDownLatch(1);//Wait until done loading has been received
      ThreadPools.getApiExecutorService().execute(new Runnable() {
        @Override
        public void run() {
          // load portal
          portal.loadAsync();

          // wait on the portal to load or fail to load
          portal.addDoneLoadingListener(new Runnable() {
            @Override
            public void run() {
              countDownLatch.countDown();
              // The listener removes itself after its first call, so it counts the latch down only
              // once and is not kept on the portal.
              portal.removeDoneLoadingListener(this);
            }
          });
        }
      });
      try {
        countDownLatch.await();//Wait for the done loading listener to get called
      } catch (InterruptedException e) {
        throw new IOException("Thread interrupted while waiting for Portal to load", e);
      }
      // After the wait the portal has either loaded or failed to load. Only a failure is turned
      // into an IOException, carrying the underlying cause of the load error.
      if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
        // raise exception if portal load failed
        throw new IOException("Portal load failed",
            LoadableUtil.getCauseOfLoadError(portal.getLoadError()));
      }
    }
    // portal must have a user to save to
    if (portal.getUser() == null) {
      throw new IllegalStateException("Map cannot be saved to a portal that is loaded anonymously");
    }

    // create the new item
    PortalItem newPortalItem =
        new PortalItem(portal, PortalItem.Type.WEBMAP, title, description, null, tags);

    // set the new item's extent using the map's initial viewpoint
    PortalUtil.setItemExtentToMapViewpoint(newPortalItem, getInitialViewpoint());

    // set the thumbnail if it is valid
    if (thumbnailData != null) {
      // With null thumbnail data the new item is created without a thumbnail.
      newPortalItem.setThumbnailData(thumbnailData);
    }

    // update keyword with utility networks restriction
    updateKeywordsForUtilityNetworks(newPortalItem);

    // set the content of the item to be the JSON representation of the map
    PortalItemContentParameters contentParams =
        PortalItemContentParameters.createJsonContent(this.toJson());

    // add portal item to portal
    portal.getUser().addPortalItem(newPortalItem, contentParams, folder);

    // set the map's portal item to the new item
    setItem(newPortalItem);
    mCoreMap.setItem(newPortalItem.getInternal());

    return newPortalItem;
  }

  private void updateKeywordsForUtilityNetworks(PortalItem portalItem) {
    // The item has the type keyword "UtilityNetwork" if and only if the map contains utility networks
    List<UtilityNetwork> utilityNetworks = getUtilityNetworks();
    List<String> typeKeywords = portalItem.getTypeKeywords();
    String keyword = "UtilityNetwork";
    // The "UtilityNetwork" keyword is kept present exactly when the map has utility networks. The
    // contains checks stop it being added twice. Matching is exact and case-sensitive.
    if (!utilityNetworks.isEmpty() && !portalItem.getTypeKeywords().contains(keyword)) {
      typeKeywords.add(keyword);
    } else if (utilityNetworks.isEmpty() && portalItem.getTypeKeywords().contains(keyword)) {
      typeKeywords.remove(keyword);
    }
  }

  /**
   * Saves this map to a new {@link PortalItem}. The portal item properties are set according
   * to the parameter values. The portal is loaded first if it is not loaded yet, and it must have a user.
   * <p>
   * The load status of this Map must be {@link LoadStatus#LOADED loaded}.
   *
   * @param portal            the portal to save to
   * @param folder            the folder to save the item to
   * @param title             title of the new portal item
   * @param tags              tags describing the map
   * @param description       a description of the map
   * @param thumbnailData     a byte[] containing an image, or null
   * @param forceSaveToSupportedVersion is a flag indicating if data that cannot be saved should be discarded
   * @return ListenableFuture containing the newly created PortalItem
   * @throws IllegalArgumentException if portal is null or title is null or empty
   * @throws IllegalStateException if the map is not loaded
   * @see #getItem() getItem()
   * @see #saveAsync(boolean) saveAsync(boolean)
   */
  public ListenableFuture<PortalItem> saveAsAsync(Portal portal, PortalFolder folder, String title,
      Iterable<String> tags, String description, byte[] thumbnailData, boolean forceSaveToSupportedVersion) {

    // Only portal and title are validated here. Folder, tags, description and thumbnailData are
    // passed on unchecked, and a null thumbnail is skipped later.
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(title, "title");
    PortalUtil.checkLicenseLevelAllowsEditing();
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    }

    // wrap the execution of this Callable in a ListenableFuture an run it
    final ListenableFutureTask<PortalItem> futureTask = new ListenableFutureTask<>(new Callable<PortalItem>() {
      @Override
      public PortalItem call() throws IOException {
        return saveAs(portal, folder, title, tags, description, thumbnailData, forceSaveToSupportedVersion);
      }
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the named trace configurations of the map that belong to the given utility network.
   *
   * @param utilityNetwork a UtilityNetwork of this map
   * @return a ListenableFuture with a list of {@link UtilityNamedTraceConfiguration}
   * that belong to the given utility network
   */
  public ListenableFuture<List<UtilityNamedTraceConfiguration>> getNamedTraceConfigurationsFromUtilityNetworkAsync(UtilityNetwork utilityNetwork) {
    Check.throwIfNull(utilityNetwork, "utilityNetwork");
    return new CoreTaskListenableFuture<List<UtilityNamedTraceConfiguration>>(
        mCoreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.getInternal())){
      @Override
      protected List<UtilityNamedTraceConfiguration> convertElement(CoreElement serviceElement) {
        // The converted collection is cast unchecked to the list element type.
        return (List)
            CoreCollectionTypeConverterUtil.convertToPublic(serviceElement);
      }

    };
  }

  /**
   * Returns the wrapped CoreMap instance.
   *
   */
  @Override
  public CoreMap getInternal() { return mCoreMap; }

  public static ArcGISMap createFromInternal(CoreMap arcGISMap) {
    // A null core map gives null. Otherwise it returns the cached wrapper for this CoreMap, or one
    // built through WRAPPER_CALLBACK if none is cached.
    return (arcGISMap != null) ? WRAPPER_CACHE.getWrapper(arcGISMap): null;
  }

  /**
   * Returns the offline settings of the map.
   */
  public OfflineSettings getOfflineSettings() {
      return OfflineSettings.createFromInternal(mCoreMap.getOfflineSettings());
  }

  /**
   * Defines the background color of the map as an ARGB integer, or null.
   *
   * @deprecated Map background color is now defined as {@link Color}. Provide a
   * {@link javafx.scene.paint.Color} using {@link #setBackgroundColor(Color)}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setBackgroundColor(Integer color) {

    // The Integer is read as ARGB. For example, 0xFF0000FF gives alpha 255, red 0, green 0, blue
    // 255, which is opaque blue. Null clears the color.
    setBackgroundColor(color != null ? ColorUtil.argbToColor(color) : null);
  }

  /**
   * Returns the background color of the map.
   *
   * @return Color background color of the map, or null.
   */
  public Color getBackgroundColor() {

    // The color is cached after the first read. If the core map has no color, the cache stays null
    // and every call queries the core map again until a color is set.
    if (mBackgroundColor == null) {
      final CoreColor coreColor = mCoreMap.getBackgroundColor();
      mBackgroundColor = coreColor != null ? CoreTypeConverterUtil.convertToPublic(coreColor)
          : null;
    }
    return mBackgroundColor;
  }

  /**
   * Defines the background color of the map.
   */
  public void setBackgroundColor(Color color) {
    // The cached color and the core map are updated together so getBackgroundColor never returns a
    // stale value. Null clears both.
    mBackgroundColor = color;
    mCoreMap.setBackgroundColor(color != null ? CoreTypeConverterUtil.convertToInternal(color) : null);
  }

  /**
   * Event raised by a map when its basemap changes.
   */
  public static final class BasemapChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * Holds reference to the map that originated the basemap changed event.
     */
    private final ArcGISMap mSource;

    /**
     * The basemap of the map before the change.
     */
    private final Basemap mOldBasemap;

    /**
     * Creates a new instance of BasemapChangedEvent.
     *
     * @param source the map whose basemap changed
     * @param oldBasemap the basemap before the change
     */
    public BasemapChangedEvent(ArcGISMap source, Basemap oldBasemap) {

      super(source);
      // The source is also kept with its own type, so getSource returns an ArcGISMap without a
      // cast.
      mSource = source;
      mOldBasemap = oldBasemap;
    }

    /**
     * The map where the basemap notification originated.
     *
     * @return the value of source
     */
    @Override
    public ArcGISMap getSource() { return mSource; }

    /**
     * The old basemap.
     *
     * @return the value of oldBasemap
     */
    public Basemap getOldBasemap() { return mOldBasemap; }
  }

  /**
   * Listener for receiving notifications when the basemap of a map changes.
   */
  public interface BasemapChangedListener {

    /**
     * Called when the basemap of a map has changed.
     *
     * @param event the basemap changed event
     */
    void basemapChanged(final BasemapChangedEvent event);
  }
}
