package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.util.ListenableList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Provides information about a single preplanned map area, such as its area of interest and package items.
 */
public final class PreplannedMapArea implements Loadable {

  /**
   * All state and loading delegate to this core object.
   */
  private final CorePreplannedMapArea mCorePreplannedMapArea;
  private final LoadableImpl mLoadableInner;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private Geometry mAreaOfInterest;
  /**
   * Fixed at construction: either the caller's instance or one wrapped from the core.
   */
  private final PortalItem mPortalItem;
  /**
   * Built once. It gives an unmodifiable view over the core's package item list.
   */
  private final ListenableList<PortalItem> mPackageItems;
  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;

  /**
   * Creates a wrapper callback that will be called when there is a need to create a new wrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePreplannedMapArea, PreplannedMapArea> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CorePreplannedMapArea, PreplannedMapArea>() {
        @Override
        public PreplannedMapArea wrap(CorePreplannedMapArea coreObject) {
          return new PreplannedMapArea(coreObject, null /* portalItem */, false /* addToCache */);
        }
      };

  /**
   * Caches a mapping from core objects to their Java wrappers.
   */
  private static final WeakRefWrapperCache<CorePreplannedMapArea, PreplannedMapArea> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Constructs a PreplannedMapArea with a PortalItem.
   *
   * @param portalItem the portal item
   * @throws IllegalArgumentException if portalItem is null.
   */
  public PreplannedMapArea(PortalItem portalItem) {
    // addToCache is true, so a later createFromInternal for this core object returns this same
    // instance.
    this(createCorePreplannedMapArea(portalItem), portalItem, true);

  }

  /**
   * Creates the core PreplannedMapArea.
   */
  private static CorePreplannedMapArea createCorePreplannedMapArea(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CorePreplannedMapArea(portalItem.getInternal());
  }

  /**
   * Creates a PreplannedMapArea from the specified core object.
   */
  private PreplannedMapArea(CorePreplannedMapArea corePreplannedMapArea, PortalItem portalItem, boolean addToCache) {

    mCorePreplannedMapArea = corePreplannedMapArea;

    // Only wrappers created through the cache pass null. The public constructor keeps the caller's
    // PortalItem instance.
    if (portalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCorePreplannedMapArea.getPortalItem());
    } else {
      mPortalItem = portalItem;
    }

    mLoadableInner = new LoadableImpl(this, mCorePreplannedMapArea, request -> onRequestRequired(request));

    mPackageItems = new UnmodifiableListenableListImpl<>(null, mCorePreplannedMapArea.getPackageItems());

    if (addToCache) {
      // Registration comes last, so a wrapper found through the cache is always fully constructed.
      WRAPPER_CACHE.addWrapper(this, corePreplannedMapArea);
    }
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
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
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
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
   * @return the geometry defining the spatial extent of the preplanned map area
   */
  public Geometry getAreaOfInterest() {
    // Converted once and cached. A null result is retried on the next call.
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCorePreplannedMapArea.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * @return the list of package portal items
   */
  public ListenableList<PortalItem> getPackageItems() {
    return mPackageItems;
  }

  /**
   * @return the portal item for the preplanned map area
   */
  public PortalItem getPortalItem() {
    return mPortalItem;
  }

  /**
   * @return the update capabilities for the preplanned map area
   */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Cached after the first non-null result.
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities
          .createFromInternal(mCorePreplannedMapArea.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  /**
   * @return the packaging status of the map area
   */
  public PreplannedPackagingStatus getPackagingStatus() {
    // Unlike the other getters, the status is read and converted on every call.
    return CoreTypeConverterUtil.convertToPublic(mCorePreplannedMapArea.getPackagingStatus());
  }

  /**
   * Gets the internal representation of the preplanned map area.
   */
  public CorePreplannedMapArea getInternal() {
    return mCorePreplannedMapArea;
  }

  /**
   * Creates a public preplanned map area object from an internal one.
   */
  public static PreplannedMapArea createFromInternal(CorePreplannedMapArea corePreplannedMapArea) {
    // Null in gives null out. Otherwise the cached wrapper is returned, so identity holds for the
    // same core object.
    return corePreplannedMapArea != null ? WRAPPER_CACHE.getWrapper(corePreplannedMapArea) : null;
  }

  /**
   * Called when the core needs a request to be executed.
   */
  private void onRequestRequired(CoreRequest request) {
    // Unlike OfflineMapTask, requests here use a resource built from the request URI with no
    // credential and no request configuration.
    mRequestHandler.executeRequestAsync(request,
        new UnknownRemoteResource(request.getURI(), null /* credential */, null /* requestConfiguration */));
  }
}
