package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;

/**
 * Represents general information on the overall WMS service and a group of contained layers and sub-layers if
 * applicable.
 */
public final class WmsLayerInfo {

  /**
   * Wrappers that the cache creates pass false, so the constructor does not call addWrapper while
   * getWrapper is already building this entry.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CALLBACK =
      coreWMSLayerInfo -> new WmsLayerInfo(coreWMSLayerInfo, false);

  /**
   * All createFromInternal calls go through this shared static cache. Repeated calls for one core
   * object are resolved here instead of always constructing a new wrapper.
   */
  private static final WeakRefWrapperCache<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CACHE = new
      WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreWMSLayerInfo mCoreWmsLayerInfo;
  private Envelope mExtent;
  private List<String> mKeywords;
  private List<SpatialReference> mSpatialReferences;
  private List<String> mStyles;
  private List<WmsLayerInfo> mSublayerInfos;

  /**
   * Responsible for creating an instance of {@link com.esri.arcgisruntime.ogc.wms.WmsLayerInfo}
   * based on the instance of {@link com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo} provided by the core.
   *
   * @param coreWmsLayerInfo to create from
   * @return newly instantiated {@link com.esri.arcgisruntime.ogc.wms.WmsLayerInfo} if the provided
   * {@link com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo} is not null, or else returns null
   * if the provided {@link com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo} is null
   */
  public static WmsLayerInfo createFromInternal(CoreWMSLayerInfo coreWmsLayerInfo) {
    // A null core object short-circuits to null and never touches the cache.
    return coreWmsLayerInfo != null ? WRAPPER_CACHE.getWrapper(coreWmsLayerInfo) : null;
  }
  
  /**
   * Passing true registers this new wrapper in the cache under its core object.
   */
  private WmsLayerInfo(CoreWMSLayerInfo coreWMSLayerInfo, boolean addToCache) {
    mCoreWmsLayerInfo = coreWMSLayerInfo;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreWMSLayerInfo);
    }
  }

  /**
   * Returns the description of the layer.
   */
  public String getDescription() {
    return mCoreWmsLayerInfo.getDescription();
  }

  /**
   * The full extent supported by this WMS layer.
   * 
   * @return the extent of the WMS layer
   */
  public Envelope getExtent() {
    // Fetched and converted on first use, then reused. A null result is not cached, so each call
    // asks the core again until a value exists.
    if (mExtent == null) {
      mExtent = Envelope.createFromInternal(mCoreWmsLayerInfo.getExtent());
    }
    return mExtent;
  }

  /**
   * The fixed image height of the pixel size of the WMS layer display.
   * 
   * @return the image height, 0 if not applicable
   */
  public int getFixedImageHeight() {
    return mCoreWmsLayerInfo.getFixedImageHeight();
  }

  /**
   * The fixed image width of the pixel size of the WMS layer display.
   * 
   * @return the image width, 0 if not applicable
   */
  public int getFixedImageWidth() {
    return mCoreWmsLayerInfo.getFixedImageWidth();
  }

  /**
   * Returns a list of keywords relevant to this service layer.
   * 
   * @return a read-only list of keywords
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      // Keywords, spatial references and styles share the same lazy pattern. Each comes back as a
      // read-only list, so callers cannot change the cached copy.
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Returns the name of the layer.
   */
  public String getName() {
    return mCoreWmsLayerInfo.getName();
  }

  /**
   * True if this layer is not transparent and False if it is transparent.
   * 
   * @return True if the layer is not transparent, False if the layer is transparent
   */
  public boolean isOpaque() {
    return mCoreWmsLayerInfo.getOpaque();
  }

  /**
   * Returns if WMS queries can be made against this layer. The data in the layer can be queried
   * if <code>isQueryable</code> is <i>true</i>.
   */
  public boolean isQueryable() {
    return mCoreWmsLayerInfo.getQueryable();
  }

  /**
   * Returns the list of spatial references supported by this layer.
   * 
   * @return a read-only list of spatial references
   */
  public List<SpatialReference> getSpatialReferences() {
    if (mSpatialReferences == null) {
      mSpatialReferences = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getSpatialReferences());
    }
    return mSpatialReferences;
  }

  /**
   * Returns the list of styles supported by this layer.
   * 
   * @return a read-only list of style names
   */
  public List<String> getStyles() {
    if (mStyles == null) {
      mStyles = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getStyles());
    }
    return mStyles;
  }

  /**
   * Returns a list of sub-layers.
   * 
   * @return a read-only list of sub-layers
   */
  public List<WmsLayerInfo> getSublayerInfos() {
    if (mSublayerInfos == null) {
      // Sublayers are wrapped in ListImpl and then in an unmodifiable view. Calling add or remove
      // on the result throws UnsupportedOperationException.
      mSublayerInfos = Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayerInfo.getSublayerInfos()));
    }
    return mSublayerInfos;
  }

  /**
   * Gets the title of this layer.
   * 
   * @return the title of the layer
   */
  public String getTitle() {
    return mCoreWmsLayerInfo.getTitle();
  }

  /**
   * Useful method to get the internal representation of the object, for use on framework code.
   * 
   * @return the internal layer info
   */
  public CoreWMSLayerInfo getInternal() {
    return mCoreWmsLayerInfo;
  }
}
