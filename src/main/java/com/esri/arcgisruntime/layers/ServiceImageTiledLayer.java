package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreTileCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Abstract base class for image tiled layers referencing an arcgisservices.ImageTiledLayer remote service.
 *
 * <p>This should be sub-classed and the method getTileUrl implemented to provide each instance with its own tile
 * service URL.
 *
 * For example:
 * <pre>
 * public class MyServiceImageTiledLayer extends ServiceImageTiledLayer {
 *
 *  public MyServiceImageTiledLayer(TileInfo tileInfo, Envelope fullExtentEnvelope) {
 *    super(tileInfo, fullExtentEnvelope);
 * }
 *
 *  protected String getTileUrl(TileKey tileKey) {
 *
 *     String tileUrl = String
 *           .format(BASEMAP_URL, tileKey.getZoom(), tileKey.getRow(), tileKey.getColumn());
 *
 *        return tileUrl;
 *
 *  }
 * }
 *
 * ServiceImageTiledLayer myServiceImageLayer = new MyServiceImageTiledLayer(tileInfo, fullExtentEnvelope)
 * </pre>
 * </p>
 */
public abstract class ServiceImageTiledLayer extends ImageTiledLayer implements RemoteResource {

	private final CoreServiceImageTiledLayer mCoreServiceImageTiledLayer;

	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private CoreTileCallbackListener mCoreTileCallbackListener;

	/**
	 * Sub-classed instances of the ServiceImageTiledLayer should be constructed with both a tile Info and fullextent
	 * provided.
	 *
	 * @param tileInfo The TileInfo of the tile service to connect to.
	 * @param fullExtent The initial full extent.
	 */
	protected ServiceImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
		// create() checks both arguments for null before any core object exists, so a null
		// argument throws before the superclass or the tile callback is set up.
		this(create(tileInfo, fullExtent), true);
		// Kept in a field so the listener stays strongly reachable for as long as this layer is,
		// not only through the native callback registration.
		mCoreTileCallbackListener = new CoreTileCallbackListener() {
			@Override public void tile(CoreTileKey coreTileKey) {
				// Runs each time the core layer needs a tile. The subclass URL for that tile key
				// becomes the request for it.
				String tileUrl = getTileUrl(TileKey.createFromInternal(coreTileKey));
				mCoreServiceImageTiledLayer.setRequest(coreTileKey, tileUrl, null);
				// Disposed only after getTileUrl and setRequest have both used the key. Moving
				// this line earlier would hand them a disposed key.
				coreTileKey.dispose();
			}
		};
		// Registered last, after the listener field is assigned, so the core layer never receives
		// a null callback.
		mCoreServiceImageTiledLayer.setGenerateRequestCallback(mCoreTileCallbackListener);
	}

	/**
	 * This constructor installs no tile callback. Only the TileInfo/Envelope constructor routes
	 * tile requests through getTileUrl.
	 */
	protected ServiceImageTiledLayer(CoreServiceImageTiledLayer coreServiceImageTiledLayer, boolean addToCache) {
		super(coreServiceImageTiledLayer, addToCache);
		mCoreServiceImageTiledLayer = coreServiceImageTiledLayer;
	}

	private static CoreServiceImageTiledLayer create(TileInfo tileInfo, Envelope fullExtent) {
		Check.throwIfNull(tileInfo, "tileInfo");
		Check.throwIfNull(fullExtent, "fullExtent");

		return new CoreServiceImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
	}

	@Override protected void onRequestRequired(CoreRequest request) {
		// Requests from the core layer run asynchronously, with this layer passed as the
		// RemoteResource.
		mRequestHandler.executeRequestAsync(request, this);
	}

	/**
	 * Must be implemented to return a unique URL in String format for each of the tile positions within the tiledmap
	 * service. The position of this tile within the map is represented by the provided tileKey parameter.
	 *
	 * @param tileKey Represents the position of this tile within the map.
	 * @return A String URL.
	 */
	protected abstract String getTileUrl(TileKey tileKey);

	/**
	 * Not implemented for the ServiceImageTiledLayer as we create the tile data request in the method getTileUrl
	 * provided. If called an UnsupportedOperationException will be thrown
	 *
	 * @param tileKey The TileKey defining a specific position within the map Tile space.
	 * @return Always throws an UnsupportedOperationException.
	 */
	@Override protected byte[] getTile(TileKey tileKey) {
		// Tiles for this layer come from the URLs that getTileUrl returns, so this override always
		// throws.
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Set the credential to authenticate the layer if the layer requires authentication.
	 *
	 * @param credential The user/password required to access the layer/service
	 */
	@Override public void setCredential(Credential credential) {
		// Stored on this wrapper only; nothing here forwards it to the core layer.
		mCredential = credential;
	}

	/**
	 * Get the credential used to authenticate the layer if the layer requires authentication.
	 *
	 * @return the credential required to access the layer.
	 */
	@Override public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Set the configuration on the layer. This will allow the application to configure the outgoing requests that are made
	 * to the layer.
	 *
	 * @param requestConfiguration Request configuration to set for the layer
	 */
	@Override public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Get the RequestConfiguration that allows outgoing requests to this layer to be configured. Including; HTTP proxy,
	 * web headers, and caching.
	 *
	 * @return RequestConfiguration assigned to the layer
	 */
	@Override public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Return the internal implementation
	 *
	 * @return the internal implementation
	 */
	@Override public CoreServiceImageTiledLayer getInternal() {
		return mCoreServiceImageTiledLayer;
	}

	/**
	 * Copies the credential and request configuration of this layer to the given copy.
	 */
	protected void copyTo(ServiceImageTiledLayer copy) {
		// Credential and request configuration are copied with copy(), and null stays null. The
		// tile callback is not copied.
		copy.mCredential = mCredential == null ? null : mCredential.copy();
		copy.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
	}
}
