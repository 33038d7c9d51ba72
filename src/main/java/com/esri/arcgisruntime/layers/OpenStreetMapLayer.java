package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;

/**
 * A {@link WebTiledLayer} for OpenStreetMap.
 */
public final class OpenStreetMapLayer extends WebTiledLayer {

  /**
   * Create an {@link OpenStreetMapLayer} instance from a core instance.
   */
  public static OpenStreetMapLayer createFromInternal(CoreOpenStreetMapLayer coreLayer) {

    // A null core gives null. Otherwise the cache hands back the wrapper already tied to this
    // core, or builds one through WRAPPER_CALLBACK, so one core maps to one public object.
    return coreLayer != null ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
  }

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreOpenStreetMapLayer, OpenStreetMapLayer>() {
    @Override
    public OpenStreetMapLayer wrap(CoreOpenStreetMapLayer coreTileContainer) {

      // Passes false so the constructor skips addWrapper. This path is only reached from the
      // cache's own lookup.
      return new OpenStreetMapLayer(coreTileContainer, false);
    }
  };
  private static final WeakRefWrapperCache<CoreOpenStreetMapLayer, OpenStreetMapLayer>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreOpenStreetMapLayer mCoreOpenStreetMapLayer;

  /**
   * Constructs a layer for OpenStreetMap.
   */
  public OpenStreetMapLayer() {

    this(new CoreOpenStreetMapLayer(), true);
  }

  private OpenStreetMapLayer(CoreOpenStreetMapLayer coreOpenStreetMapLayer, boolean addToCache) {

    super(coreOpenStreetMapLayer, false);
    mCoreOpenStreetMapLayer = coreOpenStreetMapLayer;

    // add itself to the cache
    if (addToCache) {
      // Only layers built by the public constructor register here. Later createFromInternal calls
      // with the same core then return this instance.
      WRAPPER_CACHE.addWrapper(this, mCoreOpenStreetMapLayer);
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * <b>Note:</b> attribution text of an {@code OpenStreetMapLayer} cannot be changed.
   *
   * @param attribution the layer attribution text
   * @throws UnsupportedOperationException if this method is invoked
   */
  @Override
  public void setAttribution(String attribution) {

    // Always throws, whatever the argument, including null.
    throw new UnsupportedOperationException("Attribution text of an OpenStreetMapLayer cannot be changed.");
  }

  @Override
  public OpenStreetMapLayer copy() {

    // copy the layer, trusting that the CoreOpenStreetMapLayer.clone() returns a CoreOpenStreetMapLayer
    OpenStreetMapLayer copy = createFromInternal((CoreOpenStreetMapLayer) mCoreOpenStreetMapLayer.clone());

    // copy properties declared in superclasses
    super.copyTo(copy);

    return copy;
  }

  /**
   * Returns the core instance of this {@link OpenStreetMapLayer}.
   */
  @Override
  public CoreOpenStreetMapLayer getInternal() {

    return mCoreOpenStreetMapLayer;
  }
}
