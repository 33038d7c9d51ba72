package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Information about a WMTS service.
 */
public final class WmtsServiceInfo {

  private final CoreWMTSServiceInfo mCoreWMTSServiceInfo;
  private List<WmtsTileMatrixSet> mTileMatrixSets;
  private List<String> mKeywords;
  private List<WmtsLayerInfo> mLayerInfos;

  /**
   * Private so that instances come only from createFromInternal, which never wraps a null core
   * object.
   */
  private WmtsServiceInfo(CoreWMTSServiceInfo coreWMTSServiceInfo) {
    mCoreWMTSServiceInfo = coreWMTSServiceInfo;
  }

  /**
   * The WMTS service info object representing the given internal object. Returns null if
   * <code>coreWMTSServiceInfo</code> is null.
   */
  public static WmtsServiceInfo createFromInternal(CoreWMTSServiceInfo coreWMTSServiceInfo) {
    // Null maps to null rather than to a wrapper.
    return (coreWMTSServiceInfo != null) ? new WmtsServiceInfo(coreWMTSServiceInfo) : null;
  }

  /**
   * The overall service description.
   */
  public String getDescription() {
    return mCoreWMTSServiceInfo.getDescription();
  }

  /**
   * An array of keywords describing the WMTS service.
   */
  public List<String> getKeywords() {
    // Created on the first call and reused afterwards. Layer infos and tile matrix sets follow the
    // same pattern.
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWMTSServiceInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * An array of {@link WmtsLayerInfo} objects.
   */
  public List<WmtsLayerInfo> getLayerInfos() {
    if (mLayerInfos == null) {
      // The list elements are WmtsLayerInfo wrappers built from the core layer infos.
      mLayerInfos = UnmodifiableListImpl.createFromInternal(mCoreWMTSServiceInfo.getLayerInfos());
    }
    return mLayerInfos;
  }

  /**
   * An array of {@link WmtsTileMatrixSet TileMatrixSets}.
   */
  public List<WmtsTileMatrixSet> getTileMatrixSets() {
    if (mTileMatrixSets == null) {
      mTileMatrixSets = UnmodifiableListImpl.createFromInternal(mCoreWMTSServiceInfo.getTileMatrixSets());
    }
    return mTileMatrixSets;
  }

  /**
   * The service name.
   */
  public String getTitle() {
    return mCoreWMTSServiceInfo.getTitle();
  }

  /**
   * Not cached: every call reads straight from the core object.
   */
  public String getVersion() {
    return mCoreWMTSServiceInfo.getVersion();
  }

  /**
   * Returns the associated internal object.
   */
  public CoreWMTSServiceInfo getInternal() {
    return mCoreWMTSServiceInfo;
  }

}
