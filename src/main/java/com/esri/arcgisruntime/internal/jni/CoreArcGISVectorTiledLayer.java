package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Wraps a native vector tiled layer. Every accessor passes getHandle() to a static native method,
 * so each call reaches the native object that the current handle points to.
 */
public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource, CoreRemoteResource {

	/**
	 * Creates an instance of the CoreArcGISVectorTiledLayer wrapper from the native handle.
	 */
	public static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromHandle(long handle) {
		// A zero handle yields null rather than a wrapper around no native object.
		CoreArcGISVectorTiledLayer result = null;
		if (handle != 0) {
			result = new CoreArcGISVectorTiledLayer();

			//This handle is not needed since the setHandle call overwrites it
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	private CoreArcGISVectorTiledLayer() {
		super();
	}

	/**
	 * Creates a layer with the specified {@link CoreItem} as the source.
	 *
	 * @param item the item
	 */
	public CoreArcGISVectorTiledLayer(CoreItem item) {
		super();
		// A null item is sent to native code as handle 0 instead of failing here in Java.
		setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
	}

	/**
	 * Creates a layer with the specified URI.
	 *
	 * @param URI the URI
	 */
	public CoreArcGISVectorTiledLayer(String URI) {
		super();
		setHandle(nativeCreateWithURI(URI));
	}

	/**
	 * Creates a layer with a {@link CoreVectorTileCache} as the source.
	 *
	 * @param vector_tile_cache the CoreVectorTileCache
	 */
	public CoreArcGISVectorTiledLayer(CoreVectorTileCache vector_tile_cache) {
		super();
		// A null cache is sent to native code as handle 0.
		setHandle(nativeCreateWithVectorTileCache(vector_tile_cache != null ? vector_tile_cache.getHandle() : 0));
	}

	/**
	 * Creates a layer with a {@link CoreVectorTileCache} and a {@link CoreItemResourceCache}.
	 *
	 * @param vector_tile_cache the CoreVectorTileCache
	 * @param item_resource_cache the CoreItemResourceCache
	 */
	public CoreArcGISVectorTiledLayer(CoreVectorTileCache vector_tile_cache, CoreItemResourceCache item_resource_cache) {
		super();
		// Either cache may be null, and each null one is sent separately as handle 0.
		setHandle(nativeCreateWithVectorTileCacheAndItemResourceCache(vector_tile_cache != null ? vector_tile_cache.getHandle() : 0, item_resource_cache != null ? item_resource_cache.getHandle() : 0));
	}

	/*
	 * {@inheritDoc}
	 */
	@Override
	public String getAPIKey() {
		String retVal = null;
		byte[] byteArray = nativeGetAPIKey(getHandle());
		// Null bytes from native code become a null key, not an empty string.
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run.
				// It only turns the checked exception into an unchecked runtime exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	/*
	 * {@inheritDoc}
	 */
	@Override
	public void setAPIKey(String API_key) {
		nativeSetAPIKey(getHandle(), API_key);
	}

	/**
	 * Returns the URI of the layer's source.
	 */
	public String getURI() {
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		// A null byte array maps to a null URI, and non-null bytes are decoded as UTF-8.
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	/**
	 * Returns the item resource cache of the layer.
	 */
	public CoreItemResourceCache getItemResourceCache() {
		return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache(getHandle()));
	}

	/**
	 * Returns information about the vector tiled layer's source.
	 */
	public CoreVectorTileSourceInfo getSourceInfo() {
		return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetSourceInfo(getHandle()));
	}

	/**
	 * Returns the vector tiled style for the vector tiled layer.
	 */
	public CoreVectorTileStyle getStyle() {
		return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetStyle(getHandle()));
	}

	/**
	 * Returns the vector tile cache of the layer.
	 */
	public CoreVectorTileCache getVectorTileCache() {
		return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache(getHandle()));
	}

	private static native long nativeCreateWithItem(long item);

	private static native long nativeCreateWithURI(String URI);

	private static native long nativeCreateWithVectorTileCache(long vector_tile_cache);

	private static native long nativeCreateWithVectorTileCacheAndItemResourceCache(long vector_tile_cache, long item_resource_cache);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native void nativeSetAPIKey(long handle, String API_key);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetItemResourceCache(long handle);

	private static native long nativeGetSourceInfo(long handle);

	private static native long nativeGetStyle(long handle);

	private static native long nativeGetVectorTileCache(long handle);
}
