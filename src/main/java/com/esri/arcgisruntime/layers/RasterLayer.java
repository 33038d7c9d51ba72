package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.raster.RasterRenderer;

/**
 * Displays raster data in a map. A raster is an image that forms a grid of pixels, such as an orthophoto, a satellite
 * image, a digital elevation model, or a scanned map. A raster layer can be created from a Raster object or from a
 * Portal item.
 */
public final class RasterLayer extends ImageAdjustmentLayer implements TimeAware {

  /**
   * Built last in the constructor, from this layer and its core. All TimeAware methods delegate to
   * it.
   */
  private final TimeAwareImpl mTimeAwareImpl;

  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreRasterLayer, RasterLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreRasterLayer, RasterLayer>() {
    @Override
    public RasterLayer wrap(CoreRasterLayer coreRasterLayer) {

      // Rebuilt wrappers get their raster from the core layer and their item from the core, since
      // portalItem is null.
      return new RasterLayer(coreRasterLayer, CoreTypeConverterUtil.convertToPublic(coreRasterLayer.getRaster()), null,
          false);
    }
  };
  private static final WeakRefWrapperCache<CoreRasterLayer, RasterLayer>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private final CoreRasterLayer mCoreRasterLayer;
  /**
   * Null for layers created from a portal item until getRaster fetches it from the core.
   */
  private Raster mRaster;
  /**
   * Holds only the renderer set through this wrapper. It stays null until setRasterRenderer is
   * called, including on copies and cache-built wrappers.
   */
  private RasterRenderer mRasterRenderer;

  // constructors

  /**
   * Creates a RasterLayer object from a raster. The layer accesses the raster and displays its data on a map.
   *
   * @param raster referenced by the layer
   */
  public RasterLayer(Raster raster) {

    // The caller's raster is kept, so getRaster returns that same object rather than a converted
    // one.
    this(createCoreRasterLayerFromRaster(raster), raster, null, true);
  }

  /**
   * Creates a layer from a Portal item.
   *
   * @param portalItem that is a Portal raster item
   */
  public RasterLayer(PortalItem portalItem) {

    // create() rejects a null item before the core layer is built.
    this(create(portalItem), null, portalItem, true);
    mItem = portalItem;
  }

  /**
   * Creates a RasterLayer from either an internal raster or a Portal item.
   *
   * @param coreRasterLayer referenced by the layer.
   * @param raster          referenced by the layer.
   * @param portalItem      that is a Portal raster item.
   * @param addToCache      Indicates whether or not the object should be added to the internal cache.
   */
  private RasterLayer(CoreRasterLayer coreRasterLayer, Raster raster, PortalItem portalItem,
      boolean addToCache) {

    super(coreRasterLayer);

    mCoreRasterLayer = coreRasterLayer;
    mRaster = raster;

    // use supplied portal item if supplied
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(coreRasterLayer.getItem());
    } else {
      mItem = portalItem;
    }

    // add itself to the cache
    if (addToCache) {
      // Registration happens before mTimeAwareImpl is assigned. Keep the time-aware setup after
      // super() so the core is ready.
      WRAPPER_CACHE.addWrapper(this, mCoreRasterLayer);
    }

    mTimeAwareImpl = new TimeAwareImpl(this, mCoreRasterLayer);
  }

  private static CoreRasterLayer createCoreRasterLayerFromRaster(Raster raster) {

    Check.throwIfNull(raster, "raster");
    return new CoreRasterLayer(raster.getInternal());
  }

  private static CoreRasterLayer create(PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");
    return new CoreRasterLayer(portalItem.getInternal());
  }


  /**
   * Returns the raster object that provides access to the underlying raster data.
   *
   * @return raster data for the layer
   */
  public Raster getRaster() {
    // Fetched once from the core and cached. Later calls return the same object.
    if (mRaster == null) {
      // get raster object from core layer
      mRaster = CoreTypeConverterUtil.convertToPublic(mCoreRasterLayer.getRaster());
    }

    return mRaster;
  }

  /**
   * Applies a renderer to the raster layer. Once a renderer is applied to a raster layer it will have visual effects
   * applied to it based on the raster renderer.
   *
   * @param rasterRenderer to be applied to the raster layer.
   */
  public void setRasterRenderer(RasterRenderer rasterRenderer) {

    // A null renderer throws and leaves the current renderer unchanged.
    Check.throwIfNull(rasterRenderer, "rasterRenderer");
    mCoreRasterLayer.setRenderer(rasterRenderer.getInternal());
    // Stored only after the core accepted it, so the field never holds a renderer the core did not
    // get.
    mRasterRenderer = rasterRenderer;
  }


  /**
   * {@inheritDoc}
   */
  public RasterLayer copy() {

    // copy the layer, trusting that the CoreRasterLayer.clone() returns a CoreRasterLayer
    return createFromInternal((CoreRasterLayer) mCoreRasterLayer.clone());
  }

  /**
   * Returns the current raster renderer for the raster layer.
   */
  public RasterRenderer getRasterRenderer() {
    return mRasterRenderer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeExtent getFullTimeExtent() {

    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeValue getTimeInterval() {

    return mTimeAwareImpl.getTimeInterval();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TimeValue getTimeOffset() {

    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTimeFilteringEnabled() {

    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {

    mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTimeFilteringSupported() {

    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTimeOffset(TimeValue timeOffset) {

    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {

    return mTimeAwareImpl.removeFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  @Override
  protected void onRequestRequired(CoreRequest request) {

    // Requests are tied to a placeholder resource built from the request URI with null for the
    // other two arguments, not to this layer.
    mRequestHandler.executeRequestAsync(request,
        new UnknownRemoteResource(request.getURI(), null, null));
  }

  /**
   * Creates a public instance given a core instance.
   *
   * @param coreLayer the core instance
   * @return the public instance
   */
  public static RasterLayer createFromInternal(CoreRasterLayer coreLayer) {

    // A null core gives null. Otherwise the cache returns the existing wrapper or builds one
    // through WRAPPER_CALLBACK.
    return coreLayer != null ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
  }
}
