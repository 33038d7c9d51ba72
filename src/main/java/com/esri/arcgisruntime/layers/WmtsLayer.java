package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

/**
 * Represents a tile layer that references a tile matrix service hosted by an OGC Web Map Tile Service (WMTS) server.
 *
 * <p>
 * The {@code WmtsLayer} can be created directly from one of {@link #WmtsLayer(String, String)} overloaded
 * constructors, from an existing {@link WmtsLayerInfo} object, or an existing {@link WmtsServiceInfo} object.
 * Setting the {@link WmtsTileMatrixSet} is also supported
 * using the available {@link #WmtsLayer(WmtsLayerInfo, WmtsTileMatrixSet) } or
 * {@link #WmtsLayer(WmtsLayerInfo, WmtsTileMatrixSet, TileInfo.ImageFormat) } constructors.
 * The {@link #WmtsLayer(WmtsLayerInfo, WmtsTileMatrixSet) } constructor requires a valid instance of the
 * {@link WmtsLayerInfo} class because the constructor will reference different tile matrix layer collections and
 * image formats depending on the {@link WmtsLayerInfo} and  input tile matrix set.</p>
 *
 * <p>
 * Certain instances of OGC WMTS servers may not contain {@link WmtsLayerInfo} and {@link WmtsServiceInfo} in the
 * getCapabilities response. In these cases, users need at least the URI of WMTS services and
 * the layer ID. {@code WmtsLayer} requests image tiles based on the layer identifier of the
 * WMTS service. The layer identifier is required input when constructing {@code WmtsLayera}.
 * The layer identifier can be obtained from the {@link WmtsLayerInfo#getId() } property of the {@link WmtsLayerInfo}
 *  object.</p>
 *
 *  <h3>Preferred image format</h3>
 *
 * Users can optionally specify the desired image format using one of many available constructors.
 * If not specified {@code WmtsLayer} will first return a list of allowable formats from the
 * {@link WmtsLayerInfo} static collection. If that collection is not available, the service, via
 * getCapabilities retrieval, will be probed to identify allowable formats.
 * The code example below shows how to create a {@code WmtsLayer} from a
 * {@link WmtsLayerInfo} and {@link TileInfo.ImageFormat}.
 *
 * <pre>
 * {@code
 *
 * WmtsLayer wmtsLayer = new WmtsLayer(wmtsLayerInfo, ImageFormat.JPGPNG);
 *}</pre>
 *
 */
public final class WmtsLayer extends ImageTiledLayer implements RemoteResource {

  /**
   * Runs when the cache holds no wrapper for a core layer. Self-registration is skipped because
   * the cache itself requested this wrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMTSLayer, WmtsLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreWMTSLayer, WmtsLayer>() {
    @Override
    public WmtsLayer wrap(CoreWMTSLayer internal) {
      return new WmtsLayer(internal, false /* addToCache */);
    }
  };
  /**
   * Maps each core layer to its wrapper, so repeated lookups of the same core layer yield the same
   * WmtsLayer instance.
   */
  private static final WeakRefWrapperCache<CoreWMTSLayer, WmtsLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreWMTSLayer mCoreWMTSLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private WmtsLayerInfo mLayerInfo;
  private WmtsTileMatrixSet mTileMatrixSet;
  private DictionaryImpl<String, String> mCustomParameters;

  //region Static
  /**
   * Creates and returns an instance of the class with a core object.
   *
   * @param coreLayer the instance of the core layer
   */
  public static WmtsLayer createFromInternal(CoreWMTSLayer coreLayer) {
    // Null in gives null out. Otherwise the cached wrapper for this core layer is returned, or one
    // is created.
    return coreLayer != null ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
  }
  //endregion

  //region Constructors

  private WmtsLayer(CoreWMTSLayer coreWmtsLayer, boolean addToCache) {
    super(coreWmtsLayer, false);
    mCoreWMTSLayer = coreWmtsLayer;
    if (addToCache) {
      // Public constructors register here so createFromInternal for the same core layer returns
      // this instance, not a second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCoreWMTSLayer);
    }
  }

  /**
   * Constructs a {@code WmtsLayer} with with the URL of the getCapabilities response and layer identifier.
   * Use this constructor when your WMTS server does not contain a {@link WmtsLayerInfo} object or in the
   * getCapabilities requests as per OGC Open Geospatial Consortium Inc., 2010.
   *
   * @param url URL of the service
   * @param layerId identifier of the layer
   */
  public WmtsLayer(String url, String layerId) {
    this(create(url, layerId), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with with the URL of the getCapabilities response, layer identifier and
   * a preferred image format.
   *
   * @param url URL of the service
   * @param layerId identifier of the layer. Use WmtsLayerInfo.getId()
   *        to obtain the identifier.
   * @param preferredImageFormat image format.
   */
  public WmtsLayer(String url, String layerId, TileInfo.ImageFormat preferredImageFormat) {
    this(create(url, layerId, preferredImageFormat), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with with the URL of the getCapabilities response, layer identifier and
   * tile matrix set identifier.
   *
   * @param url URL of the service
   * @param layerId identifier of the layer. Use WmtsLayerInfo.getId() to obtain the identifier.
   * @param tileMatrixSetId identifier of the tile matrix set.
   */
  public WmtsLayer(String url, String layerId, String tileMatrixSetId) {
    this(create(url, layerId, tileMatrixSetId), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with with the URL of the getCapabilities response, layer identifier, tile matrix
   * set identifier, and a preferred image format.
   *
   * @param url URL of the service
   * @param layerId identifier of the layer. Use WmtsLayerInfo.getId() to obtain the identifier.
   * @param tileMatrixSetId identifier of the tile matrix set.
   * @param preferredImageFormat image format.
   */
  public WmtsLayer(String url, String layerId, String tileMatrixSetId, TileInfo.ImageFormat preferredImageFormat) {
    this(create(url, layerId, tileMatrixSetId, preferredImageFormat), true);
  }


  /**
   * Constructs a {@code WmtsLayer} with the specified {@link WmtsLayerInfo} object.
   *
   * @param layerInfo a WmtsLayerInfo instance.
   */
  public WmtsLayer(WmtsLayerInfo layerInfo) {
    this(create(layerInfo), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with the specified {@link WmtsLayerInfo} and {@link TileInfo.ImageFormat}.
   *
   * @param layerInfo a WmtsLayerInfo instance.
   * @param preferredImageFormat a preferred image format.
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, TileInfo.ImageFormat preferredImageFormat) {
    this(create(layerInfo, preferredImageFormat), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with the specified {@link WmtsLayerInfo} and {@link WmtsTileMatrixSet} object.
   * The tile matrix set is used to set the coordinate reference system.
   *
   * @param layerInfo a WmtsLayerInfo instance.
   * @param tileMatrixSet a WmtsTileMatrixSet instance.
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet) {
    this(create(layerInfo, tileMatrixSet), true);
  }

  /**
   * Constructs a {@code WmtsLayer} with the specified {@link WmtsLayerInfo}, {@link WmtsTileMatrixSet},
   * and {@link TileInfo.ImageFormat} object.
   * The tile matrix set is used to set the coordinate reference system.
   * @param layerInfo a WmtsLayerInfo instance.
   * @param tileMatrixSet a WmtsTileMatrixSet instance.
   * @param preferredImageFormat a preferred image format.
   */
  public WmtsLayer(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet, TileInfo.ImageFormat preferredImageFormat) {
    this(create(layerInfo, tileMatrixSet, preferredImageFormat), true);
  }


  /**
   * Each create overload validates its arguments before building a core layer, so bad input never
   * produces a core object. Strings must be neither null nor empty, while info, matrix set and
   * format arguments need only be non-null.
   */
  private static CoreWMTSLayer create(String url, String layerId) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    return new CoreWMTSLayer(url, layerId);
  }

  private static CoreWMTSLayer create(String url, String layerId, TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId, CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * The tile matrix set id gets the same null-or-empty rule as url and layer id.
   */
  private static CoreWMTSLayer create(String url, String layerId, String tileMatrixSetId) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    Check.throwIfNullOrEmpty(tileMatrixSetId, "tileMatrixSetId");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetId);
  }

  private static CoreWMTSLayer create(String url, String layerId, String tileMatrixSetId,
      TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerId, "layerId");
    Check.throwIfNullOrEmpty(tileMatrixSetId, "tileMatrixSetId");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(url, layerId, tileMatrixSetId,
        CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Only null is rejected. The info is handed to the core layer through its internal object.
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo) {
    Check.throwIfNull(layerInfo, "layerInfo");
    return new CoreWMTSLayer(layerInfo.getInternal());
  }

  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo, TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNull(layerInfo, "layerInfo");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(layerInfo.getInternal(), CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  /**
   * Both objects are required. Neither has a default here.
   */
  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet) {
    Check.throwIfNull(layerInfo, "layerInfo");
    Check.throwIfNull(tileMatrixSet, "tileMatrixSet");
    return new CoreWMTSLayer(layerInfo.getInternal(), tileMatrixSet.getInternal());
  }

  private static CoreWMTSLayer create(WmtsLayerInfo layerInfo, WmtsTileMatrixSet tileMatrixSet,
      TileInfo.ImageFormat preferredImageFormat) {
    Check.throwIfNull(layerInfo, "layerInfo");
    Check.throwIfNull(tileMatrixSet, "tileMatrixSet");
    Check.throwIfNull(preferredImageFormat, "preferredImageFormat");
    return new CoreWMTSLayer(layerInfo.getInternal(), tileMatrixSet.getInternal(),
        CoreTypeConverterUtil.convertToInternal(preferredImageFormat));
  }

  //endregion

  //region Methods
  public WmtsLayer copy() {
    // The clone is a new core object, so the cache lookup builds a fresh wrapper through
    // WRAPPER_CALLBACK. Layer info, tile matrix set and custom parameters are re-read lazily from
    // the clone.
    WmtsLayer copy = createFromInternal((CoreWMTSLayer) mCoreWMTSLayer.clone());
    // Credential and request configuration exist only in Java fields, so they are copied by hand.
    // Without these lines the copy would have neither. A null stays null.
    copy.mCredential = mCredential == null ? null : mCredential.copy();
    copy.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
    return copy;
  }

  /**
   * Returns the preferred image format used for the WMTS layer service.
   *
   * @return the preferred image format used for the WMTS layer service.
   */
  public TileInfo.ImageFormat getPreferredImageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWMTSLayer.getPreferredImageFormat());
  }

  /**
   * Returns the WmtsLayerInfo instance used for the WMTS layer service.
   *
   * @return the WmtsLayerInfo instance used for the WMTS layer service.
   */
  public WmtsLayerInfo getLayerInfo() {
    // Created on first call and cached. The same WmtsLayerInfo is returned afterwards.
    if(mLayerInfo == null) {
      mLayerInfo = WmtsLayerInfo.createFromInternal(mCoreWMTSLayer.getLayerInfo());
    }
    return mLayerInfo;
  }

  /**
   * Returns the layer identifier used for the WMTS layer service.
   *
   * @return the layer identifier used for the WMTS layer service.
   */
  public String getLayerId() {
    return mCoreWMTSLayer.getLayerId();
  }

  /**
   * Returns the WmtsTileMatrixSet instance used for the WMTS layer service.
   *
   * @return the WmtsTileMatrixSet instance used for the WMTS layer service.
   */
  public WmtsTileMatrixSet getTileMatrixSet() {
    // Created on first call and cached. The same WmtsTileMatrixSet is returned afterwards.
    if(mTileMatrixSet == null) {
      mTileMatrixSet = WmtsTileMatrixSet.createFromInternal(mCoreWMTSLayer.getTileMatrixSet());
    }
    return mTileMatrixSet;
  }

  /**
   * Returns the map of custom parameters (as needed for the desired WMTS server) used for requests to this tile layer.
   *
   * @return the map of custom parameters used for requests.
   */
  public Map<String, String> getCustomParameters() {
    // Built once and reused, so all callers share one map instance.
    if(mCustomParameters == null) {
      mCustomParameters = new DictionaryImpl<>(mCoreWMTSLayer.getCustomParameters());
    }
    return mCustomParameters;
  }

  @Override
  public void setCredential(Credential credential) {
    // Kept only on this wrapper. The request handler reaches it through RemoteResource, and copy
    // duplicates it.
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
   * {@inheritDoc}
   */
  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // This layer is handed over with the request, so the handler can use its credential and
    // request configuration.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  @Override
  public String getUri() {
    return mCoreWMTSLayer.getURL();
  }

  @Override
  protected byte[] getTile(TileKey tileKey) {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Exposes the core layer held by this wrapper. It is the same object used as the cache key.
   */
  @Override
  public CoreWMTSLayer getInternal() {
    return mCoreWMTSLayer;
  }
  //endregion
}
