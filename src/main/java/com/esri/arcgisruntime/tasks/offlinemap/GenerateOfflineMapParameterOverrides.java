package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;

import java.util.List;
import java.util.Map;

/**
 * GenerateOfflineMapParameterOverrides contains all the parameter overrides that can be used to customize an offline
 * map.
 * <p>
 * These give more control over what parameters are used for offline map generation than
 * GenerateOfflineMapParameters alone.
 * </p>
 */
public final class GenerateOfflineMapParameterOverrides {

  /**
   * Instances come only from createFromInternal. Each collection getter wraps its core value on
   * first call and returns that same instance afterwards.
   */
  private final CoreGenerateOfflineMapParameterOverrides mCoreGenerateOfflineMapParameterOverrides;

  private List<Layer> mOnlineLayers;

  private List<ServiceFeatureTable> mOnlineTables;

  private DictionaryImpl<OfflineMapParametersKey, ExportTileCacheParameters> mExportTileCacheParameters;

  private DictionaryImpl<OfflineMapParametersKey, ExportVectorTilesParameters> mExportVectorTileCacheParameters;

  private DictionaryImpl<OfflineMapParametersKey, GenerateGeodatabaseParameters> mGenerateGeodatabaseParameters;

  private GenerateOfflineMapParameterOverrides(
      CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
    mCoreGenerateOfflineMapParameterOverrides = coreGenerateOfflineMapParameterOverrides;
  }

  /**
   * Gets the collection of overrides for the ExportTileCacheParameters of each tiled data source in the source map.
   *
   * @return the export tile cache parameter
   */
  public Map<OfflineMapParametersKey, ExportTileCacheParameters> getExportTileCacheParameters() {
    // Returned as a DictionaryImpl with no read-only view, unlike the error maps of the results.
    // Because the same instance is cached, one caller's changes are seen by later callers.
    if (mExportTileCacheParameters == null) {
      mExportTileCacheParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getExportTileCacheParameters());
    }
    return mExportTileCacheParameters;
  }

  /**
   * Gets the collection of overrides for the ExportVectorTilesParameters of each vector tile data source in the source map.
   *
   * @return the collection of overrides for the ExportVectorTilesParameters of each vector tile data source in the source map
   */
  public Map<OfflineMapParametersKey, ExportVectorTilesParameters> getExportVectorTilesParameters() {
    // Cached and returned writable, like getExportTileCacheParameters.
    if (mExportVectorTileCacheParameters == null) {
      mExportVectorTileCacheParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getExportVectorTilesParameters());
    }
    return mExportVectorTileCacheParameters;
  }

  /**
   * Gets the collection of overrides for the GenerateGeodatabaseParameters of each online table in the source map.
   *
   * @return GenerateGeodatabaseParameters of each online table in the source map
   */
  public Map<OfflineMapParametersKey, GenerateGeodatabaseParameters> getGenerateGeodatabaseParameters() {
    // Keyed by OfflineMapParametersKey, like the other two override maps, and cached and returned
    // writable in the same way.
    if (mGenerateGeodatabaseParameters == null) {
      mGenerateGeodatabaseParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getGenerateGeodatabaseParameters());
    }
    return mGenerateGeodatabaseParameters;
  }

  /**
   * Gets the online layers.
   *
   * @return the online layers
   */
  public List<Layer> getOnlineLayers() {
    // A ListImpl over the core list, created once and returned without a read-only view.
    if (mOnlineLayers == null) {
      mOnlineLayers = new ListImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getOnlineLayers());
    }
    return mOnlineLayers;
  }

  /**
   * Gets the online tables.
   *
   * @return the online tables
   */
  public List<ServiceFeatureTable> getOnlineTables() {
    // Same caching as getOnlineLayers.
    if (mOnlineTables == null) {
      mOnlineTables = new ListImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getOnlineTables());
    }
    return mOnlineTables;
  }

  /**
   * Returns the shared core object, not a copy.
   */
  public CoreGenerateOfflineMapParameterOverrides getInternal() {
    return mCoreGenerateOfflineMapParameterOverrides;
  }

  /**
   * A null core object gives null.
   */
  public static GenerateOfflineMapParameterOverrides createFromInternal(
      CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
    return coreGenerateOfflineMapParameterOverrides != null ? new GenerateOfflineMapParameterOverrides(
        coreGenerateOfflineMapParameterOverrides) : null;
  }

}
