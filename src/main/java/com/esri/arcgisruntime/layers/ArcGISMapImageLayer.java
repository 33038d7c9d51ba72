package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A layer that displays map images from an ArcGIS map image service and its sublayers.
 *
 * @see ArcGISMapServiceInfo
 */
public final class ArcGISMapImageLayer extends ImageAdjustmentLayer implements RemoteResource, TimeAware {

  /**
   * The cache calls this when it holds no wrapper for a core layer. It passes false so the
   * constructor does not register the wrapper itself, unlike the public constructors.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISMapImageLayer, ArcGISMapImageLayer>() {
    @Override
    public ArcGISMapImageLayer wrap(CoreArcGISMapImageLayer coreArcGISMapImageLayer) {
      return new ArcGISMapImageLayer(coreArcGISMapImageLayer, null, false);
    }
  };
  private final CoreArcGISMapImageLayer mCoreArcGISMapImageLayer;
  private static final WeakRefWrapperCache<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private ArcGISMapServiceInfo mMapServiceInfo;
  private final SublayerList mSublayers;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final TimeAwareImpl mTimeAwareImpl;

  /**
   * Creates a public object based on the internal object.
   */
  public static ArcGISMapImageLayer createFromInternal(CoreArcGISMapImageLayer coreLayer) {
    // A null core layer gives null rather than a wrapper. Other requests go through the cache, so
    // the same core layer keeps yielding the wrapper already made for it.
    return (coreLayer != null) ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
  }


  /**
   * Constructs an image layer using the internal Core layer and the portal item passed (if not {@code null}.
   *
   * @param coreLayer the internal Core layer
   * @param portalItem The portal item to associate with this layer. If not specified (i.e. {@code null}), this portal item will be obtained from the internal object
   */
  private ArcGISMapImageLayer(CoreArcGISMapImageLayer coreLayer, PortalItem portalItem, boolean addToCache) {
    super(coreLayer);
    mCoreArcGISMapImageLayer = coreLayer;

    // A null item is passed by the URL constructor, by the cache callback and so by copy(). In
    // those cases the item comes from the core layer.
    if (portalItem == null) {
      // Get the PortalItem from the internal
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageLayer.getItem());
    } else {
      mItem = portalItem;
    }

    // The public constructors pass true so that a later createFromInternal on this core layer
    // finds this instance instead of building a second wrapper.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISMapImageLayer);
    }

    // Built once per wrapper over the core sublayer collection. getSublayers() always returns this
    // same list.
    mSublayers = new SublayerList(mCoreArcGISMapImageLayer.getMapImageSublayers());

    mTimeAwareImpl = new TimeAwareImpl(this, mCoreArcGISMapImageLayer);
  }

  /**
   * Creates a new instance using the specified portal item.
   *
   * @param portalItem the portal item of the layer
   */
  public ArcGISMapImageLayer(PortalItem portalItem) {
    // The helper runs before this(...), so a null item is rejected before any superclass setup.
    this(createCoreArcGISMapImageLayerFromPortalItem(portalItem), portalItem, true);
  }

  private static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromPortalItem(PortalItem portalItem) {
    // The check has to sit in a static helper because a constructor must call this(...) first.
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreArcGISMapImageLayer(portalItem.getInternal());
  }

  /**
   * Creates a new instance using the specified URL.
   *
   * @param url the url of the image service
   */
  public ArcGISMapImageLayer(String url) {
    this(createCoreArcGISMapImageLayerFromUrl(url), null, true);
  }

  private static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromUrl(String url) {
    // Both null and "" are rejected before a core layer is created.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreArcGISMapImageLayer(url);
  }

  /**
   * The core layer is cloned and wrapped through the cache, so the copy gets a new wrapper whose
   * portal item is read from the clone.
   */
  public ArcGISMapImageLayer copy() {
    final ArcGISMapImageLayer copy = createFromInternal((CoreArcGISMapImageLayer) mCoreArcGISMapImageLayer.clone());

    // Credential and request configuration live only on this wrapper, so they are copied
    // separately. A null value stays null in the copy.
    copy.mCredential = mCredential == null ? null : mCredential.copy();
    copy.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();

    return copy;
  }

  @Override
  public CoreArcGISMapImageLayer getInternal() {
    return mCoreArcGISMapImageLayer;
  }

  /**
   * Only stored on this wrapper; nothing is passed to the core layer here.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the branch version of the geodatabase for the data to be displayed in the {@link ArcGISMapImageLayer}.
   *
   * @return the geodatabase version
   */
  public String getGeodatabaseVersion() {
    return mCoreArcGISMapImageLayer.getGeodatabaseVersion();
  }

  /**
   * Sets the branch version of the geodatabase. If an empty string is set then the default version will be displayed.
   *
   * @param geodatabaseVersion the geodatabase version
   */
  public void setGeodatabaseVersion(String geodatabaseVersion) {
    mCoreArcGISMapImageLayer.setGeodatabaseVersion(geodatabaseVersion);
  }

  @Override
  public String getUri() {
    return mCoreArcGISMapImageLayer.getURI();
  }

  /**
   * Returns the format of the images to be fetched from the ArcGIS Map Service. Default value is
   * {@link ArcGISMapImageLayer.ImageFormat#DEFAULT}.
   * <p/>
   * The image format returned by this method may differ from the image format set by
   * {@link ArcGISMapImageLayer#setImageFormat(ArcGISMapImageLayer.ImageFormat)}}. For instance the ArcGIS Runtime may
   * not support requested image format.
   *
   * @return the current image format.
   * @see ImageFormat
   */
  public ImageFormat getImageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageLayer.getImageFormat());
  }

  /**
   * Sets the format of the images to be fetched from the ArcGIS Map Service.
   *
   * @param imageFormat the new image format.
   * @see ImageFormat
   */
  public void setImageFormat(ImageFormat imageFormat) {
    mCoreArcGISMapImageLayer.setImageFormat(CoreTypeConverterUtil.convertToInternal(imageFormat));
  }

  /**
   * Specifies the format of the image fetched from the map service.
   */
  public enum ImageFormat {

    /**
     * Let the service decide the format.
     */
    DEFAULT,

    /**
     * Portable Networks Graphics (.png) with 48-bit true color.
     */
    PNG,

    /**
     * Portable Networks Graphics (.png) with 8-bit palette type color.
     */
    PNG8,

    /**
     * Portable Networks Graphics (.png) with 24-bit RGB.
     */
    PNG24,

    /**
     * Portable Networks Graphics (.png) with 32-bit RGB, including transparency.
     */
    PNG32,

    /**
     * Joint Photographic Expert Group (.jpg) graphics.
     */
    JPG,

    /**
     * PNG and JPG multi-resolution tile caches.
     */
    JPG_PNG,

    /**
     * Device bitmap (.bmp) file.
     */
    BMP,

    /**
     * Compuserve (.gif) graphics.
     */
    GIF,

    /**
     * Tagged image file format (.tiff)
     */
    TIFF,

    /**
     * File format unknown.
     */
    UNKNOWN
  }


  /**
   * Returns the map service information. Map service information includes a variety of information such as the layers
   * and tables published with the map service, and many more properties.
   * <p/>
   * <p>Call {@link com.esri.arcgisruntime.layers.ArcGISMapImageLayer#addDoneLoadingListener(Runnable listener)}
   * to add listener for when the map service information has loaded or failed to load. Due to the metadata load
   * errors, you may have to also check {@link #getLoadError()} which gives you the error details from the metadata
   * load.</p>
   *
   * @return the map service info
   * @see com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo
   */
  public ArcGISMapServiceInfo getMapServiceInfo() {
    // Built on first call and reused after that. A null result is not kept, so the next call asks
    // the core layer again.
    if (mMapServiceInfo == null) {
      mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISMapImageLayer.getMapServiceInfo());
    }
    return mMapServiceInfo;
  }

  /**
   * Returns the sublayers of the image layer.
   *
   * @return list of image sublayers
   */
  public SublayerList getSublayers() {
    return mSublayers;
  }

  /**
   * Resets the sublayers to their default state defined by the service. All changes made to the list of sublayers are
   * discarded. Note: calling this method only has an effect when sublayers have already been loaded. For example - if
   * {@link #loadAsync()} has completed on this layer.
   */
  public void resetSublayers() {
    mCoreArcGISMapImageLayer.resetSublayers();
  }

  /**
   * Returns the time interval after which the layer is scheduled to be refreshed.
   *
   * @return the time interval in milliseconds
   */
  public long getRefreshInterval() {
    return mCoreArcGISMapImageLayer.getRefreshInterval();
  }

  /**
   * Sets the time interval at which the layer is scheduled to be refreshed. An interval of 0 ( the default) means that
   * the layer will not refresh. For a value of 0 or greater, the layer is scheduled to refresh the image at that
   * interval. Any negative value will throw an exception.
   *
   * @param refreshIntervalMilliseconds the time interval in milliseconds
   * @throws IllegalArgumentException - if the refresh interval is less than 0
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    // Negative values throw before reaching the core layer. 0 is allowed and, as documented, turns
    // refresh off.
    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
    mCoreArcGISMapImageLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }
  /**
   * Returns a {@code List} of {@link ServiceFeatureTable}s for this {@link ArcGISMapImageLayer}.
   *
   * @return a {@link List} of {@link ServiceFeatureTable}s
   */
  private List<ServiceFeatureTable> mServiceFeatureTables;
  public List<ServiceFeatureTable> getTables() {
    // Wrapped on first call and reused, so callers share one unmodifiable list.
    if (mServiceFeatureTables == null) {
      mServiceFeatureTables = UnmodifiableListImpl.createFromInternal(mCoreArcGISMapImageLayer.getTables());
    }
    return mServiceFeatureTables;
  }

  /**
   * Asynchronously loads the tables and layers for the {@link ArcGISMapImageLayer}.
   * @return a ListenableFuture implementation
   */
  public ListenableFuture<Void> loadTablesAndLayersAsync() {
    // The core task has no useful result. Only completion or failure matters, so every element
    // converts to null.
    return new CoreTaskListenableFuture<Void>(mCoreArcGISMapImageLayer.loadTablesAndLayers()) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  @Override
  public TimeExtent getFullTimeExtent() {
    // All time-aware members delegate to mTimeAwareImpl, which was built with this layer and its
    // core layer.
    return mTimeAwareImpl.getFullTimeExtent();
  }

  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean enabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(enabled);
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Passes this layer as the RemoteResource for the request, so the request is tied to this
    // layer.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
