package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayerInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Information about a single layer within a {@code WmtsService}.
 */
public final class WmtsLayerInfo {

  /**
   * Every getter reads from this core object. It is never null because the only constructor call
   * is behind the null check in createFromInternal.
   */
  private final CoreWMTSLayerInfo mCoreWMTSLayerInfo;
  private List<WmtsTileMatrixSet> mTileMatrixSets;
  private List<TileInfo.ImageFormat> mFormats;
  private List<String> mKeywords;
  private List<String> mStyles;

  /**
   * The WMTS layer info representing the given internal object. Returns null if
   * <code>coreWMTSLayerInfo</code> is null.
   */
  public static WmtsLayerInfo createFromInternal(CoreWMTSLayerInfo coreWMTSLayerInfo) {
    // Null maps to null rather than to a wrapper, so callers must handle a null result.
    return (coreWMTSLayerInfo != null) ? new WmtsLayerInfo(coreWMTSLayerInfo) : null;
  }

  private WmtsLayerInfo(CoreWMTSLayerInfo coreWMTSLayerInfo) {
    mCoreWMTSLayerInfo = coreWMTSLayerInfo;
  }

  /**
   * A description of the layer.
   */
  public String getDescription() {
    return mCoreWMTSLayerInfo.getDescription();
  }

  /**
   * An array of supported image formats.
   */
  public List<TileInfo.ImageFormat> getImageFormats() {
    // Wrapped on the first call and kept, so repeated calls return the same list instance. The
    // same lazy pattern applies to the keyword, style and tile matrix set lists below.
    if (mFormats == null) {
      mFormats = UnmodifiableListImpl.createFromInternal(mCoreWMTSLayerInfo.getImageFormats());
    }
    return mFormats;
  }

  public String getId() {
    return mCoreWMTSLayerInfo.getId();
  }

  /**
   * An array of keywords describing the layer.
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWMTSLayerInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * An array of styles supported by the layer.
   */
  public List<String> getStyles() {
    if (mStyles == null) {
      mStyles = UnmodifiableListImpl.createFromInternal(mCoreWMTSLayerInfo.getStyles());
    }
    return mStyles;
  }

  /**
   * An array of {@link WmtsTileMatrixSet TileMatrixSets} supported by the layer.
   */
  public List<WmtsTileMatrixSet> getTileMatrixSets() {
    if (mTileMatrixSets == null) {
      mTileMatrixSets = UnmodifiableListImpl.createFromInternal(mCoreWMTSLayerInfo.getTileMatrixSets());
    }
    return mTileMatrixSets;
  }

  public String getTitle() {
    return mCoreWMTSLayerInfo.getTitle();
  }

  /**
   * Returns the associated internal object.
   */
  public CoreWMTSLayerInfo getInternal() {
    return mCoreWMTSLayerInfo;
  }
}
