package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A layer that displays KML datasets.
 *
 */
public final class KmlLayer extends Layer implements TimeAware {

  /**
   * Rebuilds a wrapper from a core layer by taking the dataset from the core. It goes through the
   * dataset constructor, so the item is read from the core as well.
   */
  private final static WeakRefWrapperCache.CreateWrapperCallback<CoreKMLLayer, KmlLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLLayer, KmlLayer>() {
    @Override
    public KmlLayer wrap(CoreKMLLayer coreLayer) {
      return new KmlLayer(coreLayer, KmlDataset.createFromInternal(coreLayer.getDataset()), false);
    }
  };

  /**
   * One wrapper per core layer, so createFromInternal returns the instance that created it while
   * it is still referenced.
   */
  private static final WeakRefWrapperCache<CoreKMLLayer, KmlLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final TimeAwareImpl mTimeAwareImpl;

  /**
   * Creates a KmlLayer from a KML dataset.
   *
   * @param kmlDataset KML dataset
   * @throws IllegalArgumentException if {@code kmlDataset} is {@code null}
   */
  public KmlLayer(KmlDataset kmlDataset) {
    // The dataset is kept as given. The item is then read from the core layer in the constructor.
    this(createCoreKMLLayer(kmlDataset), kmlDataset, true);
  }

  /**
   * Creates a KmlLayer from a KML portal item.
   *
   * @param portalItem the KML portal item
   * @throws IllegalArgumentException if {@code portalItem} is {@code null}
   */
  public KmlLayer(PortalItem portalItem) {
    // The portal item is kept as given and no dataset is stored. getDataset fetches it from the
    // core on first use.
    this(createCoreKMLLayer(portalItem), portalItem, true);
  }

  /**
   * Creates the internal KML layer from a KML dataset.
   *
   * @param kmlDataset KML dataset
   * @return CoreKMLLayer the internal layer wrapping the KML dataset
   * @throws IllegalArgumentException if {@code kmlDataset} is {@code null}
   */
  private static CoreKMLLayer createCoreKMLLayer(KmlDataset kmlDataset) {
    // Validated in a static helper so the check runs before the delegated this() call.
    Check.throwIfNull(kmlDataset, "kmlDataset");
    return new CoreKMLLayer(kmlDataset.getInternal());
  }

  /**
   * Creates the internal KML layer from a KML portal item.
   *
   * @param portalItem KML portal item
   * @return CoreKMLLayer the internal layer wrapping the portal item
   * @throws IllegalArgumentException if {@code portalItem} is {@code null}
   */
  private static CoreKMLLayer createCoreKMLLayer(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreKMLLayer(portalItem.getInternal());
  }

  /**
   * Creates an instance of KMLLayer with the CoreKMLLayer wrapped inside.
   *
   * @param coreKMLLayer object that wraps the internal implementation and is shared between the JNI and public layer
   * @param kmlDataset   KML dataset
   * @param addToCache   true if this instance to be added to the weak reference cache, false if it is a temporary
   *                     instance and should not be added
   */
  private KmlLayer(CoreKMLLayer coreKMLLayer, KmlDataset kmlDataset, boolean addToCache) {
    // The two private constructors differ only in the second parameter type. A caller passing a
    // literal null must cast it to pick one.
    super(coreKMLLayer);
    mCoreKMLLayer = coreKMLLayer;
    mKmlDataset = kmlDataset;
    // The item is read from the core layer. It may be null when the layer was built from a
    // dataset.
    mItem = CoreTypeConverterUtil.convertToPublic(coreKMLLayer.getItem());

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLLayer);
    }
    // Created last, after the core layer field is assigned, since it is handed both this layer and
    // the core layer.
    mTimeAwareImpl = new TimeAwareImpl(this, mCoreKMLLayer);
  }

  /**
   * Leaves mKmlDataset null. getDataset then loads it from the core layer on first call.
   */
  private KmlLayer(CoreKMLLayer coreKMLLayer, PortalItem portalItem, boolean addToCache) {
    super(coreKMLLayer);
    mCoreKMLLayer = coreKMLLayer;
    mItem = portalItem;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLLayer);
    }
    mTimeAwareImpl = new TimeAwareImpl(this, mCoreKMLLayer);
  }

  /**
   * Gets the KML dataset that is managed by this instance of KMLLayer.
   *
   * @return KmlDataset data set of KML, or KMZ, file
   */
  public KmlDataset getDataset() {
    // Fetched once from the core and reused. If the core returns no dataset, the fetch is repeated
    // on the next call.
    if (mKmlDataset == null) {
      mKmlDataset = KmlDataset.createFromInternal(mCoreKMLLayer.getDataset());
    }
    return mKmlDataset;
  }

  /**
   * A null core layer maps to null. Otherwise the cached wrapper is returned, or a new one is
   * created by WRAPPER_CALLBACK.
   */
  public static KmlLayer createFromInternal(CoreKMLLayer coreKMLLayer) {
    if (coreKMLLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreKMLLayer);
    } else {
      return null;
    }
  }

  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Every request is fetched through a resource built only from its URI. This layer exposes no
    // credential of its own to attach.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }

  @Override
  public CoreKMLLayer getInternal() {
    return mCoreKMLLayer;
  }

  /**
   * All time-aware behaviour is delegated to mTimeAwareImpl, which is bound to the core KML layer.
   */
  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean enabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(enabled);
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  /**
   * Assigned in both constructors, before mTimeAwareImpl is created.
   */
  private final CoreKMLLayer mCoreKMLLayer;
  private KmlDataset mKmlDataset;
}
