package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

/**
 * Encapsulates metadata information about a layer type that is unknown or not supported.
 */
public final class UnsupportedLayer extends Layer {

	/**
	 * The cache calls this only when no reachable wrapper exists for the given core layer.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreLayer, UnsupportedLayer> WRAPPER_CALLBACK =
			new WeakRefWrapperCache.CreateWrapperCallback<CoreLayer, UnsupportedLayer>() {
				public UnsupportedLayer wrap(CoreLayer coreLayer) {
					return new UnsupportedLayer(coreLayer);
				}
			};

	// Cache Core objects using WeakReferences where possible to avoid wrapping the same information twice
	private static final WeakRefWrapperCache<CoreLayer, UnsupportedLayer> WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	public static UnsupportedLayer createFromInternal(CoreLayer coreLayer) {
		// A null core layer gives null. Otherwise the same wrapper is returned for one core layer
		// while it stays reachable.
		return (coreLayer != null) ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
	}

	private UnsupportedLayer(CoreLayer coreLayer) {
		// No typed core reference is kept here. The core layer is held only by the superclass.
		super(coreLayer);
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}
}
