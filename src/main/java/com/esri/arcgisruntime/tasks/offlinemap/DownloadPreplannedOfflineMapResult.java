package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

import java.util.Collections;
import java.util.Map;

/**
 * The result of downloading a preplanned offline map.
 * <p>
 * Downloaded operational layers and tables may fail to appear in the offline map. The errors for each failed
 * layer/table are captured here.
 * </p>
 * <p>
 * The mobile map package and the offline map it contains are also returned.
 */
public final class DownloadPreplannedOfflineMapResult {

  /**
   * Every getter below except hasErrors wraps its core value on first use and caches it.
   */
  private final CoreDownloadPreplannedOfflineMapResult mCoreDownloadPreplannedOfflineMapResult;

  private Map<Layer, ArcGISRuntimeException> mLayerErrors;

  private Map<FeatureTable, ArcGISRuntimeException> mTableErrors;

  private MobileMapPackage mMobileMapPackage;

  private ArcGISMap mOfflineMap;

  private DownloadPreplannedOfflineMapResult(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    mCoreDownloadPreplannedOfflineMapResult = coreDownloadPreplannedOfflineMapResult;
  }

  /**
   * Returns whether any operational layers or tables encountered errors; the corresponding errors are found in
   * the layer and table errors.
   *
   * @return value whether any errors were encountered or not
   */
  public boolean hasErrors() {
    // Read from the core on every call, not cached.
    return mCoreDownloadPreplannedOfflineMapResult.getHasErrors();
  }

  /**
   * Any operational layers that resulted in errors are returned here including the Exception that caused the error.
   *
   * @return a dictionary of layers and their associated exceptions
   */
  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    // A read-only view over a DictionaryImpl built from the core errors, so put or remove throws
    // UnsupportedOperationException. Built once, after which the same view is always returned.
    if (mLayerErrors == null) {
      mLayerErrors = Collections
          .unmodifiableMap(new DictionaryImpl<Layer, ArcGISRuntimeException>(
              mCoreDownloadPreplannedOfflineMapResult.getLayerErrors()));
    }
    return mLayerErrors;
  }

  /**
   * Any FeatureTables that resulted in errors are returned here including the Exception that caused the error.
   *
   * @return a dictionary of tables and their associated exceptions
   */
  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    // Same caching and read-only rules as getLayerErrors.
    if (mTableErrors == null) {
      mTableErrors = Collections
          .unmodifiableMap(new DictionaryImpl<FeatureTable, ArcGISRuntimeException>(
              mCoreDownloadPreplannedOfflineMapResult.getTableErrors()));
    }
    return mTableErrors;
  }

  /**
   * Mobile map package of the downloaded data.
   *
   * @return mobile map package of the downloaded data
   */
  public MobileMapPackage getMobileMapPackage() {
    // A null core package is not cached, so the next call reads the core again.
    if (mMobileMapPackage == null) {
      mMobileMapPackage = MobileMapPackage
          .createFromInternal(mCoreDownloadPreplannedOfflineMapResult.getMobileMapPackage());
    }
    return mMobileMapPackage;
  }

  /**
   * Gets the offline map contained in the downloaded mobile map package.
   *
   * @return the offline map
   */
  public ArcGISMap getOfflineMap() {
    // Wrapped on its own, with no link here to the map inside the object returned by
    // getMobileMapPackage.
    if (mOfflineMap == null) {
      mOfflineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapResult.getOfflineMap());
    }
    return mOfflineMap;
  }

  public CoreDownloadPreplannedOfflineMapResult getInternal() {
    return mCoreDownloadPreplannedOfflineMapResult;
  }

  /**
   * A null core result gives null.
   */
  public static DownloadPreplannedOfflineMapResult createFromInternal(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    return coreDownloadPreplannedOfflineMapResult != null ? new DownloadPreplannedOfflineMapResult(
        coreDownloadPreplannedOfflineMapResult) : null;
  }

}
