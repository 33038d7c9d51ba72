package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalCreatedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.portal.Portal;

/**
 * A layer displaying basemap data fetched from Bing.
 * 
 * <p>The layer is created either from a Bing key or from a {@link Portal}.
 */
public final class BingMapsLayer extends ServiceImageTiledLayer {

    //wrapper callback used by the wrapper cache
    private final static WeakRefWrapperCache.CreateWrapperCallback<CoreBingMapsLayer,BingMapsLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreBingMapsLayer, BingMapsLayer>() {
        @Override
        public BingMapsLayer wrap(CoreBingMapsLayer core) {
            // Passes false so this constructor does not call addWrapper itself. Only the public
            // constructors register the wrapper they create.
            return new BingMapsLayer(core, false);
        }
    };

    //cache of internal objects -> public wrapper objects
    private final static WeakRefWrapperCache<CoreBingMapsLayer,BingMapsLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    // instance state
    private Portal mPortal;
    private final CoreBingMapsLayer mCoreBingMapsLayer;
    /**
     * The core layer holds its key-portal-created callback only weakly, so this field keeps it alive for as long as the
     * layer is.
     */
    private final CorePortalCreatedCallbackListener mKeyPortalCreatedCallbackListener;

    // -- Constructors --

  /**
   * Constructs a Bing maps layer with the specified parameters.
   * 
   * @param style the style of the Bing layer
   * @param portal {@link Portal} instance
   */
  public BingMapsLayer(Style style, Portal portal) {
    // create runs before the constructor chain, so a null style or portal throws before any core
    // layer is built.
    this(create(style, portal), true);
  }

  /**
   * Constructs a Bing maps layer with the specified style and key.
   *
   * @param style the style of the Bing layer
   * @param key the Bing key
   */
  public BingMapsLayer(BingMapsLayer.Style style, String key) {
    // create runs first, so a null style or a null or empty key throws before any core layer
    // exists.
    this(create(style, key), true);
  }

  /**
   * Both arguments are required. A null style or portal throws from Check.
   */
  private static CoreBingMapsLayer create(Style style, Portal portal){
    Check.throwIfNull(style, "style");
    Check.throwIfNull(portal, "portal");
    return new CoreBingMapsLayer(portal.getInternal(), CoreTypeConverterUtil.convertToInternal(style));
  }

  //helper to create a CoreBingMapsLayer from a style and a Bing key.
  private static CoreBingMapsLayer create(Style style, String key){
    Check.throwIfNull(style, "style");
    Check.throwIfNullOrEmpty(key, "key");
    return new CoreBingMapsLayer(key, CoreTypeConverterUtil.convertToInternal(style));
  }

  /**
   * Wrapper constructor to convert an <code>CoreBingMapsLayer</code> core native object to this public API object.
   */
    private BingMapsLayer(CoreBingMapsLayer core, boolean addToCache) {
        super(core, false);
        this.mCoreBingMapsLayer = core;

        //wrap the portal created by the core layer from the key
        mKeyPortalCreatedCallbackListener = (CorePortal corePortal) -> {
                Portal portal = Portal.createFromInternal(corePortal);
                portal.setLoginRequired(true);
                mPortal = portal;
        };
        this.mCoreBingMapsLayer.setKeyPortalCreatedCallback(mKeyPortalCreatedCallbackListener);

      // if wrapper cache requested, then add the wrapper
      if (addToCache) {
        // Registered last, after the portal callback is in place.
        WRAPPER_CACHE.addWrapper(this, this.mCoreBingMapsLayer);
      }
    }

    public enum Style {

    /**
     * Specifies the Bing Maps aerial style.
     */
    AERIAL,

    /**
     * Specifies the Bing Maps hybrid aerial style.
     */
    HYBRID,

    /**
     * Specifies the Bing Maps road style.
     */
    ROAD;
    }
  
    // -- Public API methods --

  /**
   * Gets the Bing Maps culture property.
   * 
   * @return the culture property to be used with Bing Maps
   */
  public String getCulture() {
    return mCoreBingMapsLayer.getCulture();
  }

  /**
   * Sets the Bing Maps culture property.
   * 
   * @param culture the culture property to be used with Bing Maps
   */
  public void setCulture(String culture) {
    Check.throwIfNullOrEmpty(culture, "culture");
    mCoreBingMapsLayer.setCulture(culture);
  }

  /**
   * Gets the portal (internet services connectivity component).
   * 
   * @return a {@link Portal}
   */
  public Portal getPortal() {
      // Wraps the core portal lazily, only if neither the key callback nor copy has set mPortal.
      if (mPortal == null) {
          mPortal = Portal.createFromInternal(mCoreBingMapsLayer.getPortal());
      }
      return mPortal;
  }

  /**
   * Gets the style describing the Bing layer
   * 
   * @return the style
   */
  public BingMapsLayer.Style getStyle() {
    return CoreTypeConverterUtil.convertToPublic(mCoreBingMapsLayer.getStyle());
  }

  /**
   * Gets the Bing key.
   * 
   * @return the Bing key
   */
  public String getKey() {
    return mCoreBingMapsLayer.getKey();
  }

  /**
   * Sets the Bing key.
   * 
   * @param key the Bing key
   */
  public void setKey(String key) {
    Check.throwIfNullOrEmpty(key, "key");
    mCoreBingMapsLayer.setKey(key);
  }

  /**
   * Not supported by this layer.
   * 
   * @throws UnsupportedOperationException always
   */
  @Override
  public String getUri() {
      // This layer has no single URI, so calling this always throws.
      throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Not supported by this layer.
   * 
   * @param key the {@link TileKey tile key} representing the tile in the tiling scheme
   * @throws UnsupportedOperationException always
   */
  @Override
  protected String getTileUrl(TileKey key) {
      // Tiles are not addressed by URL through this method. Calling it always throws.
      throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets a deep copy.
   * 
   * @return a clone of this BingMapsLayer
   */
  public BingMapsLayer copy() {
    // The cloned core goes through the cache callback, so the copy has no cache entry of its own
    // yet. It shares the same Portal object as this layer; mPortal is assigned, not copied.
    // super.copyTo then carries over the base-class state.
    BingMapsLayer copy = BingMapsLayer.createFromInternal((CoreBingMapsLayer) this.mCoreBingMapsLayer.clone());
    copy.mPortal = this.mPortal;
    super.copyTo(copy);
    return copy;
  }


    public static BingMapsLayer createFromInternal (CoreBingMapsLayer coreLayer){
        // A null core layer gives null. Otherwise the cache returns the existing wrapper or builds
        // one with WRAPPER_CALLBACK.
        return coreLayer != null ? WRAPPER_CACHE.getWrapper(coreLayer) : null;
    }

    @Override
    public CoreBingMapsLayer getInternal () {
        return mCoreBingMapsLayer;
    }
}
