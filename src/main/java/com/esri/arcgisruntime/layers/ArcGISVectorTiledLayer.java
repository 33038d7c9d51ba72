package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.arcgisservices.VectorTileStyle;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.util.FileDownloadHelper;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A layer that displays vector tiles from a service or a vector tile cache.
 */
public final class ArcGISVectorTiledLayer extends Layer implements RemoteResource, ApiKeyResource {

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISVectorTiledLayer,
			ArcGISVectorTiledLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISVectorTiledLayer,
			ArcGISVectorTiledLayer>() {
		@Override
		public ArcGISVectorTiledLayer wrap(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer) {
			// Called by WRAPPER_CACHE when it has no wrapper for a core layer. It passes false so
			// the constructor skips addWrapper; only the public constructors pass true.
			return new ArcGISVectorTiledLayer(coreArcGISVectorTiledLayer, null, /*isCachedInternally*/ false);
		}
	};

	private static final WeakRefWrapperCache<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>
			WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreArcGISVectorTiledLayer mCoreArcGISVectorTiledLayer;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private VectorTileSourceInfo mVectorTileSourceInfo;
	private VectorTileStyle mVectorTileStyle;
	private VectorTileCache mVectorTileCache;
	private ItemResourceCache mItemResourceCache;
	private FileDownloadHelper mFileDownloadHelper;

	private final ApiKeyResourceImpl mApiKeyResourceImpl;

	/**
	 * Returns the ArcGISVectorTiledLayer wrapper for {@code coreArcGISVectorTiledLayer} from {@link
	 * #WRAPPER_CACHE}.
	 *
	 * @param coreArcGISVectorTiledLayer a CoreArcGISVectorTiledLayer
	 * @return the ArcGISVectorTiledLayer wrapper for {@code coreArcGISVectorTiledLayer}, or {@code null} if it is
	 * {@code null}
	 */
	public static ArcGISVectorTiledLayer createFromInternal(final CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer) {
		// A null core layer maps to null without touching the cache.
		return coreArcGISVectorTiledLayer == null ? null : WRAPPER_CACHE.getWrapper(coreArcGISVectorTiledLayer);
	}

	/**
	 * Creates an instance of this class using {@code coreArcGISVectorTiledLayer}. If {@code portalItem} is {@code null},
	 * the item of {@code coreArcGISVectorTiledLayer} is used. If {@code isCachedInternally} is {@code true}, this
	 * {@link ArcGISVectorTiledLayer} will be added to {@link #WRAPPER_CACHE}.
	 *
	 * @param coreArcGISVectorTiledLayer the internal vector tiled layer
	 */
	private ArcGISVectorTiledLayer(final CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer,
			final PortalItem portalItem, final boolean isCachedInternally) {

		super(coreArcGISVectorTiledLayer);
		mCoreArcGISVectorTiledLayer = coreArcGISVectorTiledLayer;
		// Built from the core layer, so the API key is read from and written to that core object.
		mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISVectorTiledLayer);

		if (portalItem == null) {
			// share the item with the core vector tiled layer
			mItem = CoreTypeConverterUtil.convertToPublic(coreArcGISVectorTiledLayer.getItem());
		} else {
			// A layer built from a portal item keeps the caller's own PortalItem instance as
			// mItem.
			mItem = portalItem;
		}

		// Registers this instance so createFromInternal returns it, rather than a second wrapper,
		// for the same core layer.
		if (isCachedInternally) {
			WRAPPER_CACHE.addWrapper(this, mCoreArcGISVectorTiledLayer);
		}
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from a data source URI.
	 *
	 * @param dataSourceUri the URI of the vector tile data source
	 * @throws IllegalArgumentException if {@code dataSourceUri} is {@code null} or empty
	 */
	public ArcGISVectorTiledLayer(final String dataSourceUri) {
		// Validation lives in a static helper because it must run before the this(...) call.
		this(checkAndCreate(dataSourceUri), null, /*isCachedInternally*/ true);
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from a portal item.
	 *
	 * @param portalItem the portal item of type "Vector Tile Service"
	 */
	public ArcGISVectorTiledLayer(final PortalItem portalItem) {
		this(createCoreArcGISVectorTiledLayerFromPortalItem(portalItem), portalItem, /*isCachedInternally*/ true);
	}

	public ArcGISVectorTiledLayer(final VectorTileCache vectorTileCache){
		// Both tile cache constructors share one helper; this one passes no item resource cache.
		this(checkAndCreateCore(vectorTileCache, null), null, true);
	}

	public ArcGISVectorTiledLayer(final VectorTileCache vectorTileCache, final ItemResourceCache itemResourceCache){
		this(checkAndCreateCore(vectorTileCache, itemResourceCache), null, true);
	}

	/**
	 * Checks {@code vectorTileCache} and returns a CoreArcGISVectorTiledLayer created from it and, if given,
	 * {@code itemResourceCache}.
	 * @param vectorTileCache the vector tile cache, must not be {@code null}
	 * @param itemResourceCache the item resource cache, or {@code null}
	 * @return a CoreArcGISVectorTiledLayer for constructing an ArcGISVectorTiledLayer
	 */
	private static CoreArcGISVectorTiledLayer checkAndCreateCore(VectorTileCache vectorTileCache, ItemResourceCache itemResourceCache) {
		// Only vectorTileCache is required; itemResourceCache may be null.
		Check.throwIfNull(vectorTileCache, "vectorTileCache");
		// A null itemResourceCache selects the core constructor that takes the tile cache alone.
		if (itemResourceCache == null) {
			return new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal());
		} else {
			return new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal(), itemResourceCache.getInternal());
		}
	}

	/**
	 * Creates a CoreArcGISVectorTiledLayer for constructing an ArcGISVectorTiledLayer from a portal item.
	 *
	 * @param portalItem the portal item of type "Vector Tile Service" with which to create a
	 * CoreArcGISVectorTiledLayer
	 * @throws IllegalArgumentException if {@code portalItem} is {@code null}
	 */
	private static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromPortalItem(final PortalItem
			portalItem) {

		Check.throwIfNull(portalItem, "portalItem");
		return new CoreArcGISVectorTiledLayer(portalItem.getInternal());
	}

	/**
	 * Checks {@code dataSourceUri} and returns a CoreArcGISVectorTiledLayer created from it.
	 *
	 * @param dataSourceUri the URL of the Service
	 * @throws IllegalArgumentException if {@code dataSourceUri} is {@code null} or empty
	 */
	private static CoreArcGISVectorTiledLayer checkAndCreate(String dataSourceUri) {
		// Empty strings are rejected as well as null.
		Check.throwIfNullOrEmpty(dataSourceUri, "dataSourceUri");
		return new CoreArcGISVectorTiledLayer(dataSourceUri);
	}

	/**
	 * Returns a VectorTileSourceInfo object for the {@code ArcGISVectorTiledLayer}
	 *
	 * @return the <code>ArcGISVectorTiledLayer's</code> VectorTileSourceInfo.
	 */
	public VectorTileSourceInfo getSourceInfo() {
		// Converted on first call and kept; later calls return the same object.
		if (mVectorTileSourceInfo == null) {
			mVectorTileSourceInfo =
					VectorTileSourceInfo.createFromInternal(mCoreArcGISVectorTiledLayer.getSourceInfo());
		}
		return mVectorTileSourceInfo;
	}

	/**
	 * Returns a VectorTileStyle object for the {@code ArcGISVectorTiledLayer}
	 *
	 * @return the <code>ArcGISVectorTiledLayer's</code> VectorTileStyle.
	 */
	public VectorTileStyle getStyle() {
		if (mVectorTileStyle == null) {
			mVectorTileStyle = VectorTileStyle.createFromInternal(mCoreArcGISVectorTiledLayer.getStyle());
		}
		return mVectorTileStyle;
	}

	/**
	 * Returns a copy of this {@link ArcGISVectorTiledLayer}, including copies of its credential and request
	 * configuration.
	 *
	 * @return a copy of this ArcGISVectorTiledLayer
	 */
	public ArcGISVectorTiledLayer copy() {
		// The clone is wrapped through createFromInternal, so the copy comes from the cache path.
		// Only the credential and request configuration are copied on the Java side. Source info,
		// style and caches are read lazily from the cloned core layer.
		final ArcGISVectorTiledLayer copy = ArcGISVectorTiledLayer.createFromInternal(
				(CoreArcGISVectorTiledLayer) mCoreArcGISVectorTiledLayer.clone());
		copy.mCredential = (mCredential == null) ? null : mCredential.copy();
		copy.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
		return copy;
	}

	public VectorTileCache getVectorTileCache(){
		// Converted on first call and kept; later calls return the same wrapper.
		if (mVectorTileCache == null){
			mVectorTileCache = VectorTileCache.createFromInternal(mCoreArcGISVectorTiledLayer.getVectorTileCache());
		}
		return mVectorTileCache;
	}

	public ItemResourceCache getItemResourceCache(){
		if (mItemResourceCache == null){
			mItemResourceCache = ItemResourceCache.createFromInternal(mCoreArcGISVectorTiledLayer.getItemResourceCache());
		}
		return mItemResourceCache;
	}

	/**
	 * Returns the credential used to authenticate with the ArcGIS Vector Tiled Service.
	 *
	 * @return the credential to use when accessing or logging into the ArcGIS Vector Tiled Service
	 */
	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Sets the credential to authenticate with the ArcGIS Vector Tiled Service.
	 *
	 * @param credential the credential to use when accessing or logging into the ArcGIS Vector Tiled Service
	 */
	@Override
	public void setCredential(final Credential credential) {
		mCredential = credential;
	}

	/**
	 * Returns the request configuration which applies to requests to the server.
	 *
	 * @return the request configuration that applies to every HTTP request sent to the server
	 */
	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Sets the request configuration with which to authenticate to the server.
	 *
	 * @param requestConfiguration the request configuration with which to authenticate to the server
	 */
	@Override
	public void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Returns the URL of the Service
	 *
	 * @return the Vector Tiled Layer URI
	 */
	@Override
	public String getUri() {
		return mCoreArcGISVectorTiledLayer.getURI();
	}

	/**
	 * Execute a request.
	 *
	 * @param request the request to execute
	 */
	@Override
	protected void onRequestRequired(final CoreRequest request) {
		// All request types, tiles included, go to the shared request handler. This layer has no
		// separate tile fetch path.
		mRequestHandler.executeRequestAsync(request, this);
	}

	/**
	 * Returns the CoreArcGISVectorTiledLayer associated with this ArcGISVectorTiledLayer.
	 *
	 * @return the CoreArcGISVectorTiledLayer associated with this ArcGISVectorTiledLayer
	 */
	@Override
	public CoreArcGISVectorTiledLayer getInternal() {
		return mCoreArcGISVectorTiledLayer;
	}

	/**
	 * Returns the API key used to access secured resources.
	 */
	@Override
	public String getApiKey() {
		return mApiKeyResourceImpl.getApiKey();
	}

	/**
	 * Sets the API key used to access secured resources.
	 */
	@Override
	public void setApiKey(final String apiKey) {
		mApiKeyResourceImpl.setApiKey(apiKey);
	}
}
