package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.ArcGISTileRequest;
import com.esri.arcgisruntime.internal.io.handler.request.HeadersAndBytesResponse;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.concurrent.Callable;

/**
 * A layer comprised of tiled images from an ArcGIS tiled map service.
 */
public final class ArcGISTiledLayer extends ImageTiledLayer implements RemoteResource, ApiKeyResource {

	/**
	 * Called by WRAPPER_CACHE when it has no wrapper for a core layer. It passes false so the
	 * constructor skips addWrapper; only the public constructors pass true.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledLayer, ArcGISTiledLayer>
			WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISTiledLayer,
					ArcGISTiledLayer>() {
		/**
		 * Creates an ArcGISTiledLayer wrapper for a CoreArcGISTiledLayer that does not need to be cached.
		 */
		@Override
		public ArcGISTiledLayer wrap(final CoreArcGISTiledLayer coreArcGISTiledLayer) {
			return new ArcGISTiledLayer(coreArcGISTiledLayer, null, /*isCachedInternally*/ false);
		}
	};

	private static final WeakRefWrapperCache<CoreArcGISTiledLayer, ArcGISTiledLayer>
			WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreArcGISTiledLayer mCoreArcGISTiledLayer;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private ArcGISMapServiceInfo mMapServiceInfo;
	private final ListenableList<ArcGISSublayer> mSublayers;
	/**
	 * contains the server ETag value for the no-data image
	 */
	private String mNoDataTileETag;

	private final ApiKeyResourceImpl mApiKeyResourceImpl;

    private TileCache mTileCache;

	/**
	 * Returns the ArcGISTiledLayer wrapper for {@code coreArcGISTiledLayer} from {@link #WRAPPER_CACHE}.
	 *
	 * @param coreArcGISTiledLayer a CoreArcGISTiledLayer
	 * @return the ArcGISTiledLayer wrapper for {@code coreArcGISTiledLayer}, or {@code null} if it is {@code null}
	 */
	public static ArcGISTiledLayer createFromInternal(final CoreArcGISTiledLayer coreArcGISTiledLayer) {
		// A null core layer maps to null without touching the cache.
		return coreArcGISTiledLayer == null ? null : WRAPPER_CACHE.getWrapper(coreArcGISTiledLayer);
	}

	/**
	 * Creates an instance of this class using {@code coreArcGISTiledLayer}. If {@code portalItem} is {@code null},
	 * the item of {@code coreArcGISTiledLayer} is used. If {@code isCachedInternally} is {@code true},
	 * this {@link ArcGISTiledLayer} will be added to {@link #WRAPPER_CACHE}.
	 *
	 * @param coreArcGISTiledLayer the internal service image tiled layer
	 */
	private ArcGISTiledLayer(final CoreArcGISTiledLayer coreArcGISTiledLayer, final PortalItem portalItem, final
	boolean isCachedInternally) {

		super(coreArcGISTiledLayer, false);
		mCoreArcGISTiledLayer = coreArcGISTiledLayer;
		// A layer built from a portal item keeps the caller's own PortalItem instance as mItem.
		// URL and tile cache layers take theirs from the core layer instead.
		if (portalItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(coreArcGISTiledLayer.getItem());
		} else {
			mItem = portalItem;
		}
		if (isCachedInternally){
			// Registers this instance so that createFromInternal returns it, rather than a second
			// wrapper, for the same core layer.
			WRAPPER_CACHE.addWrapper(this, mCoreArcGISTiledLayer);
		}
		// The read-only sublayer list is built once here over the core layer's tiled sublayers.
		// The first argument is null.
		mSublayers = new UnmodifiableListenableListImpl<>(null, mCoreArcGISTiledLayer.getTiledSublayers());
		mApiKeyResourceImpl = new ApiKeyResourceImpl(coreArcGISTiledLayer);
	}

	/**
	 * Creates an ArcGISTiledLayer from a portal item.
	 *
	 * @param portalItem the portal item of type "Map Service"
	 */
	public ArcGISTiledLayer(final PortalItem portalItem) {
		this(createCoreArcGISTiledLayerFromPortalItem(portalItem), portalItem,/*isCachedInternally*/ true);
	}

	/**
	 * Creates a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code portalItem}.
	 *
	 * @param portalItem the map service portal item with which to create a CoreArcGISTiledLayer
	 * @return a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code portalItem}
	 * @throws IllegalArgumentException if {@code portalItem} is {@code null}
	 */
	private static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromPortalItem(final PortalItem portalItem) {
		Check.throwIfNull(portalItem, "portalItem");
		return new CoreArcGISTiledLayer(portalItem.getInternal());
	}

	/**
	 * Creates an ArcGISTiledLayer from a service URL.
	 *
	 * @param url the tiled layer url, using the syntax of {@code
	 * http://somehost.example/arcgis/rest/services/SomeService/MapServer}.
	 */
	public ArcGISTiledLayer(final String url) {
		this(createCoreArcGISTiledLayerFromUrl(url), null, /*isCachedInternally*/ true);
	}

	/**
	 * Creates a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code url}.
	 *
	 * @param url the URL with which to create a CoreArcGISTiledLayer
	 * @return a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code url}
	 * @throws IllegalArgumentException if {@code url} is {@code null} or empty
	 */
	private static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromUrl(final String url) {
		// Empty strings are rejected as well as null. Validation lives in a static helper because
		// it must run before the this(...) call, which has to come first in the constructor.
		Check.throwIfNullOrEmpty(url, "url");
		return new CoreArcGISTiledLayer(url);
	}

	/**
	 * Creates an ArcGISTiledLayer from a tile cache.
	 *
	 * @param tileCache the tile cache containing the tiles of the layer
	 */
	public ArcGISTiledLayer(final TileCache tileCache) {
		this(createFromTileCache(tileCache), null, /*isCachedInternally*/ true);
	}

	/**
	 * Creates a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code tileCache}.
	 *
	 * @param tileCache the tile cache with which to create a CoreArcGISTiledLayer
	 * @return a CoreArcGISTiledLayer for constructing an ArcGISTiledLayer from {@code tileCache}
	 * @throws IllegalArgumentException if {@code tileCache} is {@code null}
	 */
	private static CoreArcGISTiledLayer createFromTileCache(final TileCache tileCache) {
		Check.throwIfNull(tileCache, "tileCache");
		return new CoreArcGISTiledLayer(tileCache.getInternal());
	}

	/**
	 * Returns a copy of this {@link ArcGISTiledLayer}, including copies of its credential and request
	 * configuration.
	 *
	 * @return a copy of this ArcGISTiledLayer
	 */
	public ArcGISTiledLayer copy() {
		// The clone is wrapped through createFromInternal, so the copy comes from the cache path,
		// not from a public constructor. Only the credential and request configuration are copied
		// on the Java side. The copy's map service info, tile cache and sublayers are read from
		// the cloned core layer.
		final ArcGISTiledLayer copy = ArcGISTiledLayer.createFromInternal(
				(CoreArcGISTiledLayer)mCoreArcGISTiledLayer.clone());
		copy.mCredential = (mCredential == null) ? null : mCredential.copy();
		copy.mRequestConfiguration = (mRequestConfiguration == null) ? null : mRequestConfiguration.copy();
		return copy;
	}

    /**
     * Returns the TileCache for this layer.
     */
    public TileCache getTileCache() {
        // Converted on first call and kept; later calls return the same wrapper without asking the
        // core layer again.
        if (mTileCache == null) {
            mTileCache = CoreTypeConverterUtil.convertToPublic(mCoreArcGISTiledLayer.getTileCache());
        }
        return mTileCache;
    }

    /**
     * Returns the interval (in milliseconds) before the Layer (and contents) will be automatically refreshed.
     */
    public long getRefreshInterval(){
        return this.mCoreArcGISTiledLayer.getRefreshInterval();
    }

    /**
     * set the interval (in milliseconds) before the Layer (and contents) will be automatically refreshed.
     * If the value is set to a negative value, an exception will be thrown
     *
     * @param refreshIntervalMilliseconds the time in milliseconds before the layer will be refreshed
     */
    public void setRefreshInterval(long refreshIntervalMilliseconds){
        // Zero is accepted and passed to the core layer unchanged; only negative values throw.
        Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
        this.mCoreArcGISTiledLayer.setRefreshInterval(refreshIntervalMilliseconds);
    }

	/**
	 * Returns the CoreArcGISTiledLayer associated with this ArcGISTiledLayer.
	 *
	 * @return the CoreArcGISTiledLayer associated with this ArcGISTiledLayer
	 */
	@Override
	public CoreArcGISTiledLayer getInternal() {
		return mCoreArcGISTiledLayer;
	}

	/**
	 * Sets the credential to authenticate with the tiled service.
	 *
	 * @param credential the credential to use when accessing or logging into the tiled service
	 */
	@Override
	public void setCredential(final Credential credential) {
		mCredential = credential;
	}

	/**
	 * Returns the credential used to authenticate with the tiled service.
	 *
	 * @return the credential to use when accessing or logging into the tiled service
	 */
	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Sets the request configuration object to use for authenticating to the server.
	 *
	 * @param requestConfiguration the request configuration with which to authenticate to the server
	 */
	@Override
	public void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Retrieves the request configuration to configure the client HTTP requests.
	 *
	 * @return the request configuration with which to authenticate to the server
	 */
	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns the URI to the tiled map service.
	 *
	 * @return the uri to the tiled map service
	 */
	@Override
	public String getUri() {
		return mCoreArcGISTiledLayer.getURI();
	}

	/**
	 * Returns a ArcGISMapServiceInfo object for this ArcGISTiledLayer.
	 *
	 * @return the ArcGISMapServiceInfo for this ArcGISTiledLayer
	 */
	public ArcGISMapServiceInfo getMapServiceInfo() {

		// Converted on first call and kept; later calls return the same object.
		if (mMapServiceInfo == null) {
			mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISTiledLayer.getMapServiceInfo());
		}

		return mMapServiceInfo;
	}

	/**
	 * Returns a collection of {@code ArcGISSublayer} objects of this layer.
	 *
	 * @return a read only collection of ArcGISSublayers, wrapped in a ListenableList
	 */
	public ListenableList<ArcGISSublayer> getSublayers() {
		return mSublayers;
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

	/**
	 * Create and submit request to get this tile and handle the request callback to process the tile.
	 *
	 * @param request the TILEREQUEST to process
	 * @return a listenable future
	 */
	private ListenableFuture<HeadersAndBytesResponse> getTileAsync(final CoreTileRequest request) {

		// create a Callable to verify and get the tile data
		final ListenableFutureTask<HeadersAndBytesResponse> tileRequestFuture =
				new ListenableFutureTask<>(new Callable<HeadersAndBytesResponse>() {
					@Override
					public HeadersAndBytesResponse call() throws Exception {
						// Runs on a pool thread. The URI and parameters come from the core tile
						// request, and this layer is passed along with them.
						return new ArcGISTileRequest(request, ArcGISTiledLayer.this, request.getURI(),
								CoreCollectionTypeConverterUtil.convertToPublic(request.getParameters())).execute();
					}
				});

		// define what to do after the ListenableFutureTask has completed to tell the request how the request went
		tileRequestFuture.addDoneListener(new Runnable() {
			@Override
			public void run() {

				HeadersAndBytesResponse responseData = null;
				Throwable error = null;
				String eTag = null;
				byte[] tileData = null;
				boolean tellCoreToUseNoDataTile = false;

				// Runs once the fetch task is done. Every outcome, success or failure, funnels
				// into the single response call below unless the request was cancelled.
				try {
					responseData = tileRequestFuture.get();
					eTag = responseData.getEtag();

					if (request.getIsNoDataTile()) {
						// In the special case where the request is for the no-data tile, cache
						// the ETag so we can pre-empt this tile in future requests
						mNoDataTileETag = eTag;
					} else if (eTag != null && eTag.equals(mNoDataTileETag)) {
						// the ETag matches that of the no-data tile, tell core the request
						// is to be fulfilled with the no-data tile instead of data from the
						// tile service
						tellCoreToUseNoDataTile = true;
					}

					// On a no-data match no bytes are passed, so tileData stays null.
					if (!tellCoreToUseNoDataTile) {
						// for normal tiles, pass the tile data
						tileData = responseData.getContentData();
					}

				} catch (Exception e) {
					// On failure tileData stays null, and eTag is null too if get() threw.
					error = ConcurrentUtil.unwrapIfExecutionException(e);
				}

				// A cancelled request gets no response at all, not even an error, although the
				// fetch has already finished and its data is discarded.
				if (request.getCanceled()) {
					// if the request is no longer in progress.
					return;
				}

				// The else branch serves both a normal tile (error null, bytes set) and a failure
				// (error set, no bytes). In both cases the status code is derived from error, and
				// the url argument is always empty.
				if (error == null && tellCoreToUseNoDataTile){
					// the tile contents matched that if the special No Data tile
					request.handleResponseNoDataTile();
				} else {
					// Convert the exception to an HTTP status code
					final int httpStatusCode =
							RequestableUtil.determineStatusCodeFromNetworkError(error);

					// handle the request
					request.handleResponseWithResponse(tileData,
							eTag, /*url*/ "", httpStatusCode, error, null);
				}
			}
		});

		// run the callables on the thread pool
		ThreadPools.getDefaultExecutorService().execute(tileRequestFuture);

		// The returned future is the one the done listener watches. The core request is answered
		// from that listener, not by whoever holds this future.
		return tileRequestFuture;
	}

	/**
	 * The onRequestRequired implementation generates a request to retrieve information required for loading this
	 * layer.
	 * For a TiledLayer, a CoreTileRequest will be handled differently from the generic CoreRequest
	 *
	 * @param request the request to handle
	 */
	@Override
	protected void onRequestRequired(final CoreRequest request) {

		// Only tile requests take the dedicated fetch path below; every other request type goes to
		// the shared request handler.
		if (request.getObjectType() == CoreRequestType.TILEREQUEST) {

			ListenableFuture<?> future = null;

			try {
				// If getTileAsync throws, for instance when the executor refuses the task, the
				// request is answered here with status -1 and the exception. No completion
				// tracking is registered because future stays null.
				future = getTileAsync((CoreTileRequest) request);

			} catch (Exception e) {

				// report the failure to start the tile request back to the request
				request.handleResponseWithResponse(null, "", /*url*/ "", -1, e, null);

			} finally {
				if (future != null) {
					// Reached only when a future exists; ties the request to that future and to
					// mPendingRequests.
					RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
				}
			}
		} else {
			// handle required requests other than CoreTileRequests
			mRequestHandler.executeRequestAsync(request, this);
		}
	}

    /**
     * Not supported by this layer.
     * @param tileKey the key specifying the tile.
     * @return never returns normally
     * @throws UnsupportedOperationException always
     */
    @Override
    protected byte[] getTile(final TileKey tileKey) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
