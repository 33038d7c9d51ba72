package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A PointCloudLayer displays a point cloud in a scene.
 * The layer requires a url or a PortalItem.
 */
public final class PointCloudLayer extends Layer implements RemoteResource {

  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePointCloudLayer, PointCloudLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CorePointCloudLayer, PointCloudLayer>() {
    @Override
    public PointCloudLayer wrap(CorePointCloudLayer corePointCloudLayer) {

      // No portal item is given, so the constructor takes the item from the core layer.
      return new PointCloudLayer(corePointCloudLayer, null, false);
    }
  };
  private static final WeakRefWrapperCache<CorePointCloudLayer, PointCloudLayer>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private final CorePointCloudLayer mCorePointCloudLayer;

  /**
   * Credential and request configuration live only on this Java object. Nothing here passes them
   * to the core layer, and both are null until set.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * The portalItem argument, when non-null, wins over the core's item. The same PortalItem object
   * the caller passed is then what the layer exposes.
   */
  private PointCloudLayer(CorePointCloudLayer corePointCloudLayer, PortalItem portalItem, boolean addToCache) {

    super(corePointCloudLayer);
    mCorePointCloudLayer = corePointCloudLayer;
    // use supplied portal item if supplied
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(corePointCloudLayer.getItem());
    } else {
      mItem = portalItem;
    }
    // add itself to the cache
    if (addToCache) {
      // Registering lets createFromInternal return this object for the same core instead of making
      // a second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCorePointCloudLayer);
    }
  }

  /**
   * Creates a point cloud layer from the specified PortalItem.
   */
  public PointCloudLayer(PortalItem portalItem) {

    // The helper runs before the delegated constructor, so a null item throws before any core
    // layer exists.
    this(createCorePointCloudLayer(portalItem), portalItem, true);
  }

  /**
   * Creates a point cloud layer from the specified url.
   */
  public PointCloudLayer(String uri) {

    this(createCorePointCloudLayer(uri), null, true);
  }

  /**
   * Get the altitudeOffset
   *
   * @return The altitude offset in meters
   */
  public double getAltitudeOffset() {

    return mCorePointCloudLayer.getAltitudeOffset();
  }

  /**
   * When the point cloud layer is rendered, the altitude offset will be added to the altitude of each point in the point
   * cloud.
   *
   * @param altitudeOffset The altitude offset in meters.
   */
  public void setAltitudeOffset(double altitudeOffset) {

    mCorePointCloudLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Returns the URI to the point cloud layer.
   */
  @Override
  public String getUri() {

    return mCorePointCloudLayer.getURI();
  }

  private static CorePointCloudLayer createCorePointCloudLayer(PortalItem portalItem) {

    Check.throwIfNull(portalItem, "portalItem");
    return new CorePointCloudLayer(portalItem.getInternal());
  }

  private static CorePointCloudLayer createCorePointCloudLayer(String uri) {

    // Both null and empty strings are rejected here, before the core layer is created.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CorePointCloudLayer(uri);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onRequestRequired(CoreRequest request) {

    // Passes this layer as the RemoteResource, so the handler can reach the credential and request
    // configuration held above.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Creates a public instance given a core instance.
   */
  public static PointCloudLayer createFromInternal(CorePointCloudLayer corePointCloudLayer) {

    // A null core gives null. Otherwise the cached wrapper for that core is returned or created.
    return corePointCloudLayer != null ? WRAPPER_CACHE.getWrapper(corePointCloudLayer) : null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CorePointCloudLayer getInternal() {

    return mCorePointCloudLayer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {

    return mCredential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {

    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {

    return mRequestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {

    mRequestConfiguration = requestConfiguration;
  }
}
