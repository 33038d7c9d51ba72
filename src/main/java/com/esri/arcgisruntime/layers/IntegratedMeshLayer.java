package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A integrated mesh layer displays an integrated mesh in a 3D scene. It contains a collection of textured meshes for
 * adding detailed representations of areas of interest to the scene.
 */
public final class IntegratedMeshLayer extends Layer implements RemoteResource {

  /**
   * Recreates a wrapper for a core layer that has none. A null portal item makes the constructor
   * read the item from the core layer, and the new wrapper is not passed to addWrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer>() {
    @Override
    public IntegratedMeshLayer wrap(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
      return new IntegratedMeshLayer(coreIntegratedMeshLayer, null, false);
    }
  };

  /**
   * One wrapper per core layer, so createFromInternal returns the same instance while it is still
   * referenced.
   */
  private static final WeakRefWrapperCache<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Creates an instance of IntegratedMeshLayer with the CoreIntegratedMeshLayer wrapped inside.
   *
   * @param coreIntegratedMeshLayer object that wraps the internal implementation and is shared between the JNI and
   *                                public layer
   * @param portalItem              the portal item of the layer, or null to take it from the internal layer
   * @param addToCache              true if this instance to be added to the weak reference cache, false if it is a
   *                                temporary instance and should not be added
   */
  private IntegratedMeshLayer(CoreIntegratedMeshLayer coreIntegratedMeshLayer, PortalItem portalItem,
      boolean addToCache) {
    // mCoreIntegratedMeshLayer is declared at the end of the class but is assigned here, before
    // any use.
    super(coreIntegratedMeshLayer);
    mCoreIntegratedMeshLayer = coreIntegratedMeshLayer;
    // A caller-supplied portal item is kept as given. Otherwise the item is converted from the
    // core layer, which may have none.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(coreIntegratedMeshLayer.getItem());
    } else {
      mItem = portalItem;
    }

    if (addToCache) {
      // The cache keys on the core layer, so at most one cached wrapper exists per core instance.
      WRAPPER_CACHE.addWrapper(this, mCoreIntegratedMeshLayer);
    }
  }

  /**
   * Constructs an instance of IntegratedMeshLayer from a portal item.
   *
   * @param portalItem portal item to be used as the source for the layer
   * @throws IllegalArgumentException if the {@code portalItem} is null
   */
  public IntegratedMeshLayer(PortalItem portalItem) {
    // The static helper validates portalItem before this() runs, so a null argument fails before
    // any core object is created.
    this(createCoreIntegratedMeshLayer(portalItem), portalItem, true);
  }

  /**
   * Constructs an instance of IntegratedMeshLayer using a uri to the service.
   *
   * @param uri the URI to the service
   * @throws IllegalArgumentException if {@code uri} is {@code null} or empty
   */
  public IntegratedMeshLayer(String uri) {
    // The URI is checked for null and for empty before the core layer is built.
    this(createCoreIntegratedMeshLayer(uri), null, true);
  }

  /**
   * Gets this IntegratedMeshLayer's altitude offset from the surface, in meters.
   *
   * @return the altitude offset
   */
  public double getAltitudeOffset() {
    // Expressed in meters relative to the surface.
    return mCoreIntegratedMeshLayer.getAltitudeOffset();
  }

  /**
   * Sets this IntegratedMeshLayer's altitude offset, in meters, relative to the surface.
   *
   * @param altitudeOffset the new altitudeOffset
   */
  public void setAltitudeOffset(double altitudeOffset) {
    mCoreIntegratedMeshLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Instance to the internal type that this class uses
   *
   * @return CoreIntegratedMeshLayer instance used internally
   */
  @Override
  public CoreIntegratedMeshLayer getInternal() {
    return mCoreIntegratedMeshLayer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    // Credential and request configuration live only in this wrapper. They reach requests because
    // onRequestRequired passes this layer as the RemoteResource.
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

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUri() {
    return mCoreIntegratedMeshLayer.getURI();
  }

  private static CoreIntegratedMeshLayer createCoreIntegratedMeshLayer(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreIntegratedMeshLayer(uri);
  }

  private static CoreIntegratedMeshLayer createCoreIntegratedMeshLayer(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreIntegratedMeshLayer(portalItem.getInternal());
  }

  @Override
  protected void onRequestRequired(CoreRequest request) {
    // Passes this layer itself as the remote resource. Any credential or request configuration set
    // on it goes along with every request.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * A null core layer maps to null. Otherwise the cached wrapper is returned, or a new one is
   * created by WRAPPER_CALLBACK.
   */
  public static IntegratedMeshLayer createFromInternal(CoreIntegratedMeshLayer coreIntegratedMeshLayer) {
    if (coreIntegratedMeshLayer != null) {
      return WRAPPER_CACHE.getWrapper(coreIntegratedMeshLayer);
    } else {
      return null;
    }
  }

  private final CoreIntegratedMeshLayer mCoreIntegratedMeshLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
}
