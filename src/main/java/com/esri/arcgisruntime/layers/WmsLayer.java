package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A layer of map images obtained from the specified URL using the Web Map Service (WMS) specification.
 * See {@link #WmsLayer(String, Iterable)} for details about specifying a catalog URL.
 *
 * <p>Use the {@link #WmsLayer(String, Iterable)} constructor or {@link #WmsLayer(PortalItem)}} constructor to
 * construct a {@code WmsLayer}.
 *
 * <p>If initialized from a data service, see {@link #getLayerInfos()} for information about the map services
 * included in this layer.  See {@link #getSublayers()} for sub-layer representations of all of the map services
 * in this layer.
 *
 * <p>If multiple map service layers already exist in the URL provided, the user can identify which of those
 * services to use in a given layer by using the {@link #WmsLayer(String, Iterable)} constructor.
 *
 * <p>It is also possible to construct a {@code WmsLayer} from a {@link PortalItem} representing a WMS service.
 * See {@link ArcGISMapImageLayer#ArcGISMapImageLayer(PortalItem)} for detailed explanation of the capabilities of
 * this constructor.
 *
 * <p>In all cases where a URL is used and authentication to that URL is required, a {@link Credential} can be set
 * using {@link ArcGISMapImageLayer#setCredential(Credential)} to facilitate handling of any authentication challenges
 * or it is possible to intercept all authentication challenges using an {@link DefaultAuthenticationChallengeHandler}.
 *
 * <p>The code example below shows how to create a {@code WmsLayer} from a URL.
 *
 * <pre>
 * {@code
 *
 * Layer wmsLayer = new WmsLayer(url, layerNames);
 *}</pre>
 */
public final class WmsLayer extends ImageAdjustmentLayer implements RemoteResource, TimeAware {
  //region Fields
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayer, WmsLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayer, WmsLayer>() {
    // Runs when the cache holds no wrapper for a core layer. No portal item is given, so the item
    // is read from the core layer. Self-registration is skipped because the cache itself requested
    // this wrapper.
    @Override
    public WmsLayer wrap(CoreWMSLayer internal) {
      return new WmsLayer(internal, null /* portalItem */, false /* addToCache */);
    }
  };
  /**
   * Maps each core layer to its wrapper, so repeated lookups of the same core layer yield the same
   * WmsLayer instance and no duplicate wrappers.
   */
  private static final WeakRefWrapperCache<CoreWMSLayer, WmsLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreWMSLayer mCoreWmsLayer;
  private DictionaryImpl<String, String> mCustomParameters;
  private ListenableList<WmsSublayer> mSublayerList;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final TimeAwareImpl mTimeAwareImpl;
  //endregion

  //region Static
  public static WmsLayer createFromInternal(CoreWMSLayer internal) {
    // Null in gives null out. Otherwise the wrapper already cached for this core layer is
    // returned, or one is created for it.
    return internal != null ? WRAPPER_CACHE.getWrapper(internal) : null;
  }
  //endregion

  //region Constructors
  private WmsLayer(CoreWMSLayer coreWmsLayer, PortalItem portalItem, boolean addToCache) {
    super(coreWmsLayer);
    mCoreWmsLayer = coreWmsLayer;
    // A given portal item is used as is. Without one, the item is taken from the core layer.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(coreWmsLayer.getItem());
    } else {
      mItem = portalItem;
    }
    // Public constructors register here so a later createFromInternal for the same core layer
    // returns this instance instead of building a second wrapper.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreWmsLayer);
    }
    // Time queries and listeners are delegated to a helper bound to this same core layer.
    mTimeAwareImpl = new TimeAwareImpl(this, mCoreWmsLayer);
  }

  /**
   * Create an instance of the layer with a PortalItem.
   *
   * @param portalItem portal item to create layer from
   */
  public WmsLayer(PortalItem portalItem) {
    // createCore runs before the chained constructor. A null portal item therefore fails with
    // NullPointerException before any core layer is built.
    this(createCore(portalItem), portalItem, true);
  }

  /**
   * Must be static because it runs before super, when no instance fields exist yet.
   */
  private static CoreWMSLayer createCore(PortalItem portalItem) {
    Objects.requireNonNull(portalItem, Check.nullMessage("portalItem"));
    return new CoreWMSLayer(portalItem.getInternal());
  }

  /**
   * Creates a new WMS layer from the specified URL and selected layer names.  The URL
   * should contain all of the parameters necessary to identify the WMS layers that
   * should be used within this layer.  This includes the domain and WMS endpoint in
   * addition to any parameters required by the service.
   * <p>
   * In addition to the parameters defined for the WMS service, the following parameters can be
   * specified.
   * <table>
   *   <tr>
   *     <tr>Name</tr>
   *     <td>Description</td>
   *   </tr>
   *   <tr>
   *     <td>refresh</td>
   *     <td>
   *       The refresh parameter informs ArcGIS Runtime that the layer should refresh itself at a regular
   *       interval. The value defines the number of milliseconds between refresh events. Only positive integer
   *       values are supported and any invalid values are ignored.
   *     </td>
   *   </tr>
   *   <tr>
   *     <td>version</td>
   *     <td>
   *       The version parameter can be used to specify which WMS version to use. By default, WmsLayer will negotiate
   *       the capabilities document and use the highest version supported by the server and the client. When the version
   *       parameter is specified, be sure to ensure that the WMS specification is compatible with that found in the capabilities
   *       document.
   *     </td>
   *   </tr>
   * </table>
   * <p>
   * The code example below shows how to create a {@code WmsLayer} from a URL.
   *
   * <pre>
   * {@code
   *
   * Layer wmsLayer = new WmsLayer(url, layerNames);
   *}</pre>
   *
   * @param url the URL from which the WMS layer should be constructed
   * @param layerNames a list of WMS layers that should be included in this {@code WmsLayer}
   */
  public WmsLayer(String url, Iterable<String> layerNames) {
    // No portal item is given, so mItem comes from the core layer.
    this(create(url, layerNames), null, true);
  }

  /**
   * Creates a new WMS layer.
   *
   * @param layerInfos a list of {@link WmsLayerInfo} that should be included in this {@code WmsLayer}
   */
  public WmsLayer(Iterable<WmsLayerInfo> layerInfos) {
    this(create(layerInfos), null, true);
  }

  private static CoreWMSLayer create(String url, Iterable<String> layerNames) {
    // A null or empty url or name list is rejected here, before any core layer is created.
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerNames, "layerNames");
    return new CoreWMSLayer(url, CoreCollectionTypeConverterUtil.convertToInternal(layerNames, String.class));
  }

  private static CoreWMSLayer create(Iterable<WmsLayerInfo> layerInfos) {
    // A null or empty info list is rejected before the core layer is built.
    Check.throwIfNullOrEmpty(layerInfos, "layerInfos");
    return new CoreWMSLayer(CoreCollectionTypeConverterUtil.convertToInternal(layerInfos, WmsLayerInfo.class));
  }
  //endregion

  //region Methods
  @Override public void setCredential(Credential credential) {
    // Stored only on this wrapper and never passed to the core layer here. The request handler
    // reads it through RemoteResource, and copy duplicates it.
    mCredential = credential;
  }

  @Override public Credential getCredential() {
    return mCredential;
  }

  @Override public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override public String getUri() {
    return mCoreWmsLayer.getURL();
  }

  /**
   * Get additional parameters to submit as part of getMap requests. This should include any parameter that starts with
   * "customparameter:" when creating {@code WmsLayer}. These additional parameters are submitted as additional
   * parameters in all getMap requests.
   *
   * @return a map of custom parameters
   */
  public Map<String, String> getCustomParameters() {
    // Built on first call and then reused, so every caller gets the same map instance.
    if (mCustomParameters == null) {
      mCustomParameters = new DictionaryImpl<>(mCoreWmsLayer.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   * Returns the names of the WMS sublayers that were requested.
   *
   * @return the names of the WMS sublayers that were requested
   */
  public List<String> getLayerNames() {
    // A fresh read-only view on each call. Calling add, set or remove on it throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayer.getLayerNames()));
  }

  /**
   * The {@link WmsLayerInfo} list representing all of the map services provided by this {@code WmsLayer}.  Each
   * element in the list returned represents one of the {@link WmsLayerInfo} objects that were specified when this WMS
   * layer was constructed.  If instead, this layer was constructed using a {@link PortalItem}, then this method will
   * return all available layers for this service.
   * <p>
   * Note: this method should not be needed for most apps.  If you would like to interact with these map service layers
   * please use the {@link #getSublayers()} method.
   *
   * @return a list of {@link WmsLayerInfo} objects
   */
  public List<WmsLayerInfo> getLayerInfos() {
    // A fresh read-only view on each call. Callers cannot change the layer's infos through it.
    return Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayer.getLayerInfos()));
  }

  /**
   * Sets the desired image format for the map image requests.
   * <p>
   * Note, the default {@link ArcGISMapImageLayer.ImageFormat} is {@link ArcGISMapImageLayer.ImageFormat#PNG24} which displays
   * the best map quality on the screen.
   *
   * @param imageFormat the desired image format for map image requests
   */
  public void setPreferredImageFormat(ArcGISMapImageLayer.ImageFormat imageFormat) {
    // A null format is rejected before conversion, so the core layer never receives a null format.
    com.esri.arcgisruntime.internal.util.Check.throwIfNull(imageFormat, "imageFormat");
    mCoreWmsLayer.setPreferredImageFormat(CoreTypeConverterUtil.convertToInternal(imageFormat));
  }

  /**
   * Returns the desired image format for the map image requests.
   *
   * @return the desired image format for map image requests
   */
  public ArcGISMapImageLayer.ImageFormat getPreferredImageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWmsLayer.getPreferredImageFormat());
  }

  /**
   * The collection of sublayer representations of all of the map service layers included in this {@code WmsLayer}.  If
   * this layer was constructed using a collection of {@link WmsLayerInfo} objects, then only those layers will be
   * represented.  If this layer was constructed using a {@link PortalItem}, then representations for all
   * available layers will be included.
   *
   * @return a listenable list of sublayers
   */
  public ListenableList<WmsSublayer> getSublayers() {
    // Created once and reused, so listeners attached to the returned list stay attached across
    // calls.
    if (mSublayerList == null) {
      mSublayerList = new UnmodifiableListenableListImpl<>(null, mCoreWmsLayer.getSublayers());
    }
    return mSublayerList;
  }

  /**
   * Creates an independent copy of this layer. Subsequent changes to the original layer do not affect the clone, and
   * vice versa.
   */
  public WmsLayer copy() {
    // The clone is a new core object, so the cache lookup builds a fresh wrapper through
    // WRAPPER_CALLBACK. Its item therefore comes from the cloned core layer, not from any portal
    // item held here.
    WmsLayer copy = createFromInternal((CoreWMSLayer) mCoreWmsLayer.clone());
    // Credential and request configuration live only in Java fields, so they are copied by hand.
    // Without these two lines the copy would start with neither. A null stays null.
    copy.mCredential = mCredential == null ? null : mCredential.copy();
    copy.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
    return copy;
  }

  /**
   * Returns the layer refresh interval in milliseconds.
   *
   * @return the refresh interval in milliseconds
   */
  public long getRefreshInterval() {
    return mCoreWmsLayer.getRefreshInterval();
  }

  /**
   * Sets the layer refresh interval in milliseconds. By default, the layer is not refreshed.
   * <p>
   * Note that this property is read when the load() method is called, resulting in the layer being refreshed at the provided
   * frequency. This property should be set before a map view is set to call load, after which time any changes have no effect.
   *
   * @param refreshIntervalMilliseconds the refresh interval in milliseconds
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    // Negative intervals are rejected here before they reach the core layer.
    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
    mCoreWmsLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  /**
   * Returns the version being used by this layer.
   *
   * @return the version being used by this layer.
   */
  public WmsVersion getVersion() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWmsLayer.getVersion());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setIsTimeFilteringEnabled(boolean filteringEnabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(filteringEnabled);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }
  //endregion

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // This layer is handed over with the request, so the handler can use its credential and
    // request configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }
}
