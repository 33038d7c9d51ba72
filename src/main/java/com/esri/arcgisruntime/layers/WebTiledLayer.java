package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A WebTiledLayer displays a collection of images, each representing a tile in
 * a {@link com.esri.arcgisruntime.arcgisservices.TileInfo TileInfo}.
 * 
 * A WebTiledLayer is constructed from a template URI, optionally together with
 * a list of sub domains, a {@code TileInfo} and a full extent {@code Envelope}.
 */
public class WebTiledLayer extends ServiceImageTiledLayer {

	private final CoreWebTiledLayer mCoreWebTiledLayer;

	/**
	 * Filled on the first call to getSubDomains and reused after that.
	 */
	private List<String> mSubDomains;

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWebTiledLayer, WebTiledLayer> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CoreWebTiledLayer, WebTiledLayer>() {
				public WebTiledLayer wrap(CoreWebTiledLayer coreWebTiledLayer) {
					// Passes false because this wrapper is being created for the cache itself. The
					// public constructors pass true to register themselves.
					return new WebTiledLayer(coreWebTiledLayer, false);
				}
			};
	// Cache Core objects using WeakReferences where possible to avoid wrapping the
	// same information twice
	private static final WeakRefWrapperCache<CoreWebTiledLayer, WebTiledLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
			WRAPPER_CALLBACK);

	/**
	 * Creates an instance of the WebTiledLayer.
	 *
	 * @param templateUri
	 *            the URI template; must not be {@code null} or empty
	 */
	public WebTiledLayer(String templateUri) {
		// Validation runs in the static helper because this(...) must be the first statement, so a
		// null or empty template throws before any core layer is built.
		this(createCoreWebTiledLayerFromUrl(templateUri), true);
	}

	/**
	 * Creates an instance of WebTiledLayer with sub domains.
	 *
	 * @param templateUri
	 *            the URI template; must not be {@code null} or empty
	 * @param subDomains
	 *            sub domains for the URI template
	 */
	public WebTiledLayer(String templateUri, Iterable<String> subDomains) {
		this(createCoreWebTiledLayerFromUrl(templateUri, subDomains), true);
	}

	/**
	 * Creates an instance of WebTiledLayer with tileInfo and fullExtent.
	 *
	 * @param templateUri
	 *            the URI template; must not be {@code null} or empty
	 * @param tileInfo
	 *            structure of the tiled map service
	 * @param fullExtent
	 *            extent that will be covered by the tiles
	 */
	public WebTiledLayer(String templateUri, TileInfo tileInfo, Envelope fullExtent) {
		this(createCoreWebTiledLayerFromUrl(templateUri, tileInfo, fullExtent), true);
	}

	/**
	 * Creates an instance of WebTiledLayer with sub domains, tileInfo and fullExtent.
	 *
	 * @param templateUri
	 *            the URI template; must not be {@code null} or empty
	 * @param subDomains
	 *            sub domains for the URI template
	 * @param tileInfo
	 *            structure of the tiled map service
	 * @param fullExtent
	 *            extent that will be covered by the tiles
	 */
	public WebTiledLayer(String templateUri, Iterable<String> subDomains, TileInfo tileInfo, Envelope fullExtent) {
		this(createCoreWebTiledLayerFromUrl(templateUri, subDomains, tileInfo, fullExtent), true);
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		return new CoreWebTiledLayer(templateUri);
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri, Iterable<String> subDomains) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		// The sub domains are converted to a core collection before being passed to the core
		// layer.
		return new CoreWebTiledLayer(templateUri,
				CoreCollectionTypeConverterUtil.convertToInternal(subDomains, String.class));
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri, TileInfo tileInfo,
			Envelope fullExtent) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		// A null tileInfo or fullExtent is passed on as null rather than dereferenced.
		return new CoreWebTiledLayer(templateUri, (tileInfo == null) ? null : tileInfo.getInternal(),
				(fullExtent == null) ? null : fullExtent.getInternal());
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri, Iterable<String> subDomains,
			TileInfo tileInfo, Envelope fullExtent) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		return new CoreWebTiledLayer(templateUri,
				CoreCollectionTypeConverterUtil.convertToInternal(subDomains, String.class),
				(tileInfo == null) ? null : tileInfo.getInternal(),
				(fullExtent == null) ? null : fullExtent.getInternal());
	}

	protected WebTiledLayer(CoreWebTiledLayer coreWebTiledLayer, boolean addToCache) {
		super(coreWebTiledLayer, false);
		mCoreWebTiledLayer = coreWebTiledLayer;
		// Registering the wrapper lets createFromInternal return this instance for the same core
		// layer, instead of building a second wrapper.
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreWebTiledLayer);
		}
	}

	/**
	 * Sets the attribution text for the layer.
	 *
	 * @param attribution
	 *            the attribution text to display
	 */
	public void setAttribution(String attribution) {
		mCoreWebTiledLayer.setAttribution(attribution);
	}

	/**
	 * Gets the {@code templateUri} for the WebTiledLayer.
	 *
	 * @return A {@code String} containing the template Uri.
	 */
	public String getTemplateUri() {
		return mCoreWebTiledLayer.getTemplateURI();
	}

	/**
	 * Gets the sub domains.
	 *
	 * @return the collection of sub domains.
	 */
	public List<String> getSubDomains() {
		if (mSubDomains == null) {
			// The list wrapper is built once from the core sub domains and then returned on every
			// later call.
			mSubDomains = UnmodifiableListImpl.createFromInternal(mCoreWebTiledLayer.getSubDomains());
		}
		return mSubDomains;
	}

	@Override
	public String getUri() {
		// Always null for this layer. The template is available from getTemplateUri.
		return null;
	}

	@Override
	protected String getTileUrl(TileKey tileKey) {
		throw new UnsupportedOperationException("Not implemented");
	}

	public WebTiledLayer copy() {
		// The cloned core layer is wrapped through createFromInternal, so the copy is built by the
		// cache callback with addToCache false. Base-class state is then copied onto it.
		WebTiledLayer copy = WebTiledLayer.createFromInternal((CoreWebTiledLayer) mCoreWebTiledLayer.clone());
		super.copyTo(copy);
		return copy;
	}

	static public WebTiledLayer createFromInternal(CoreWebTiledLayer coreLayer) {
		// A null core layer gives null. Otherwise the same wrapper is returned for one core layer
		// while it stays reachable.
		return (coreLayer != null) ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
	}

	@Override
	public CoreWebTiledLayer getInternal() {
		return mCoreWebTiledLayer;
	}
}
