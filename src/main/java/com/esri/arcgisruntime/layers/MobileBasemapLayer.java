/*
 * Wraps a native mobile basemap layer handle as a public Layer, reusing wrappers through a
 * weak-reference cache keyed by that handle. Wrappers are obtained through createFromInternal,
 * which asks the cache, and the cache builds new ones through a callback. Sublayer IDs are read
 * lazily and kept, copy clones the native layer and wraps the clone the same way, and native
 * requests are handed to the inherited request handler.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A layer providing access to a mobile basemap.
 */
public final class MobileBasemapLayer extends Layer {

  /**
   * The cache calls this when it has no wrapper for a handle; passing false skips the
   * constructor's own addWrapper call.
   */
  private final static WeakRefWrapperCache.CreateWrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreMobileBasemapLayer, MobileBasemapLayer>() {
        @Override
        public MobileBasemapLayer wrap(CoreMobileBasemapLayer coreMobileBasemapLayer) {
          return new MobileBasemapLayer(coreMobileBasemapLayer, false);
        }
      };

  private final static WeakRefWrapperCache<CoreMobileBasemapLayer, MobileBasemapLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreMobileBasemapLayer mCoreMobileBasemapLayer;
  /**
   * Null until the first getSublayerIds call, then holds that list for reuse.
   */
  private List<Long> mSublayerIds = null;

  private MobileBasemapLayer(CoreMobileBasemapLayer coreMobileBasemapLayer, boolean addToCache) {
    super(coreMobileBasemapLayer);
    mCoreMobileBasemapLayer = coreMobileBasemapLayer;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreMobileBasemapLayer);
    }
  }

  public static MobileBasemapLayer createFromInternal(CoreMobileBasemapLayer coreMobileBasemapLayer) {
    // A null handle gives null without touching the cache.
    return coreMobileBasemapLayer != null ? WRAPPER_CACHE.getWrapper(coreMobileBasemapLayer) : null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CoreMobileBasemapLayer getInternal() {
    return mCoreMobileBasemapLayer;
  }

  /**
   * Gets the path of the basemap.
   *
   * @return the path of the basemap
   */
  public String getPath() {
    return mCoreMobileBasemapLayer.getPath();
  }

  /**
   * Gets the IDs of the sublayers of this layer.
   *
   * @return an unmodifiable list of sublayer IDs
   */
  public List<Long> getSublayerIds() {
    if (mSublayerIds == null) {
      // Built only once, then the same list is returned on every later call.
      mSublayerIds = UnmodifiableListImpl.createFromInternal(mCoreMobileBasemapLayer.getSublayerIds());
    }

    return mSublayerIds;
  }

  /**
   * Creates a copy of this layer.
   *
   * @return A new MobileBasemapLayer
   */
  public MobileBasemapLayer copy() {
    // The native layer is cloned first, and the clone goes through the cache like any other
    // handle, so the copy has its own wrapper.
    return createFromInternal((CoreMobileBasemapLayer) mCoreMobileBasemapLayer.clone());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {
    // This class does not implement RemoteResource, so each request is paired with an
    // UnknownRemoteResource built from the request's URI.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
