package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Facilities, sites, and levels for a mobile map package. The floor manager provides site, facility, and level data as
 * well as helper functions for getting information on specific facilities and levels.
 */
public final class FloorManager implements Loadable {

  private final CoreFloorManager mCoreFloorManager;
  /**
   * Tracks load status and errors. Every Loadable method below delegates to it unchanged.
   */
  private final LoadableImpl mLoadableInner;

  /**
   * Layer wrappers are cached after the first non-null conversion. A null result is not cached, so
   * the next call asks the core again.
   */
  private Layer mFacilityLayer;
  private Layer mLevelLayer;
  private Layer mSiteLayer;

  /**
   * One request handler per manager, shared by every request the core raises while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Passes false so the constructor does not register the wrapper with the cache itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorManager, FloorManager> WRAPPER_CALLBACK =
      coreFloorManager -> new FloorManager(coreFloorManager, false);
  private static final WeakRefWrapperCache<CoreFloorManager, FloorManager> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private FloorManager(CoreFloorManager coreFloorManager, boolean addToCache) {
    mCoreFloorManager = coreFloorManager;
    // onRequestRequired is handed to the loadable so that requests raised by the core during
    // loading go through mRequestHandler. mRequestHandler is initialised before this line runs.
    mLoadableInner = new LoadableImpl(this, mCoreFloorManager, this::onRequestRequired);
    // Only a true flag registers the instance here. The cache callback always passes false.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreFloorManager);
    }
  }

  /**
   * Returns the facilities in the floor-aware web map.
   *
   * @return the facilities
   */
  public List<FloorFacility> getFacilities() {
    // A new list is built from the core on every call, so its contents reflect the core at call
    // time.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getFacilities());
  }

  /**
   * Returns the facility layer used for opening facilities.
   *
   * @return the facility layer
   */
  public Layer getFacilityLayer() {
    if (mFacilityLayer == null) {
      mFacilityLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getFacilityLayer());
    }

    return mFacilityLayer;
  }

  /**
   * Returns the level layer used for opening levels.
   *
   * @return the level layer
   */
  public Layer getLevelLayer() {
    if (mLevelLayer == null) {
      mLevelLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getLevelLayer());
    }

    return mLevelLayer;
  }

  /**
   * Returns the levels in the floor-aware web map.
   *
   * @return the levels
   */
  public List<FloorLevel> getLevels() {
    // A new list per call, read from the core like getFacilities.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getLevels());
  }

  /**
   * Returns the site layer used for opening sites.
   *
   * @return the site layer
   */
  public Layer getSiteLayer() {
    if (mSiteLayer == null) {
      mSiteLayer = CoreTypeConverterUtil.convertToPublic(mCoreFloorManager.getSiteLayer());
    }

    return mSiteLayer;
  }

  /**
   * Returns the sites in the floor-aware web map.
   *
   * @return the sites
   */
  public List<FloorSite> getSites() {
    return UnmodifiableListImpl.createFromInternal(mCoreFloorManager.getSites());
  }

  /**
   * Returns this wrapper's internal counterpart.
   *
   * @return the internal counterpart
   */
  public CoreFloorManager getInternal() {
    return mCoreFloorManager;
  }

  /**
   * Creates a wrapper for the given internal counterpart.
   *
   * @param coreFloorManager the value of the internal counterpart
   * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
   */
  public static FloorManager createFromInternal(CoreFloorManager coreFloorManager) {
    // Wrappers are obtained from the static cache, which creates missing ones through
    // WRAPPER_CALLBACK.
    return coreFloorManager == null ? null : WRAPPER_CACHE.getWrapper(coreFloorManager);
  }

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
    // Delegated to LoadableImpl, which owns the load state and listeners.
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

  /**
   * Each core request is wrapped as an unknown remote resource and executed asynchronously. This
   * method returns before the request completes.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    final UnknownRemoteResource unknownRemoteResource =
        RequestableUtil.createUnknownRemoteResource(coreRequest, null);
    mRequestHandler.executeRequestAsync(coreRequest, unknownRemoteResource);
  }
}
