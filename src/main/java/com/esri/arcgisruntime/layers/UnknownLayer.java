/*
 * Wraps a core object for a layer of unknown type as a public Layer, handing out one wrapper per
 * core object through a weak-reference cache, and passes each network request the core raises to
 * the inherited request handler.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;

/**
 * Encapsulates metadata information about a layer whose type is unknown to the API.
 */
public final class UnknownLayer extends Layer {

	/**
	 * Kept at the narrower core type so getInternal can return it without a cast.
	 */
	private final CoreUnknownLayer mCoreUnknownLayer;

	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUnknownLayer, UnknownLayer> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CoreUnknownLayer, UnknownLayer>() {
				public UnknownLayer wrap(CoreUnknownLayer coreUnknownLayer) {
					return new UnknownLayer(coreUnknownLayer);
				}
			};

	// Cache Core objects using WeakReferences where possible to avoid wrapping the same information twice
	private static final WeakRefWrapperCache<CoreUnknownLayer, UnknownLayer> WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	/**
	 * Null input gives null; otherwise the cache returns the wrapper it already holds or builds
	 * one through WRAPPER_CALLBACK.
	 */
	public static UnknownLayer createFromInternal(CoreUnknownLayer coreUnknownLayer) {
		return (coreUnknownLayer != null) ? WRAPPER_CACHE.getWrapper(coreUnknownLayer) : null;
	}

	private UnknownLayer(CoreUnknownLayer coreUnknownLayer) {
		super(coreUnknownLayer);
		mCoreUnknownLayer = coreUnknownLayer;
	}

	@Override
	public CoreUnknownLayer getInternal() {
		return mCoreUnknownLayer;
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {
		// Only the request URI is used to describe the resource.
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}
}
