package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

import java.util.Collections;
import java.util.Map;

/**
 * Provides access to the output of the take offline generate map job.
 */
public final class GenerateOfflineMapResult {

  /**
   * Results are read-only. Every getter reads the core result, and the fields cache the converted
   * wrappers.
   */
  private final CoreGenerateOfflineMapResult mCoreGenerateOfflineMapResult;
  private ArcGISMap mOfflineMap;
  private MobileMapPackage mMobileMapPackage;
  private Map<Layer, ArcGISRuntimeException> mLayerErrors;
  private Map<FeatureTable, ArcGISRuntimeException> mTableErrors;

  /**
   * Private, so instances only come from createFromInternal, which never wraps a null core result.
   */
  private GenerateOfflineMapResult(CoreGenerateOfflineMapResult coreGenerateOfflineMapResult) {
    mCoreGenerateOfflineMapResult = coreGenerateOfflineMapResult;
  }

  /**
   * Returns whether the result has any errors.
   */
  public boolean hasErrors() {
    // Reported by the core, not derived from the layer and table error maps, so the flag can be
    // checked without building them.
    return mCoreGenerateOfflineMapResult.getHasErrors();
  }

  /**
   * Returns the errors that occurred on any layers in the offline map package during the take offline generate map job.
   * Typically these will only occur if GenerateOfflineMapParameters#isContinueOnErrors() is true.
   */
  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    if (mLayerErrors == null) {
      // The map is built once and wrapped as unmodifiable, so callers cannot add or remove errors,
      // and later calls return the same view.
      mLayerErrors = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreGenerateOfflineMapResult.getLayerErrors()));
    }
    return mLayerErrors;
  }

  /**
   * Returns the errors that occurred on any tables in the offline map package during the take offline generate map job.
   * Typically these will only occur if GenerateOfflineMapParameters#isContinueOnErrors() is true.
   */
  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    if (mTableErrors == null) {
      // Same caching and read-only wrapping as the layer errors, keyed by feature table.
      mTableErrors = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreGenerateOfflineMapResult.getTableErrors()));
    }
    return mTableErrors;
  }

  /**
   * Returns the generated mobile map package.
   *
   * @return {@link MobileMapPackage} if available, {@code null} otherwise.
   */
  public MobileMapPackage getMobileMapPackage() {
    if (mMobileMapPackage == null) {
      // If this yields null, the field stays null and each later call asks the core again.
      mMobileMapPackage = MobileMapPackage.createFromInternal(mCoreGenerateOfflineMapResult.getMobileMapPackage());
    }
    return mMobileMapPackage;
  }

  /**
   * Returns the generated offline map.
   *
   * @return {@link ArcGISMap} if available, {@code null} otherwise.
   */
  public ArcGISMap getOfflineMap() {
    if (mOfflineMap == null) {
      // Same lazy conversion as the mobile map package. A null result is not cached, so it is
      // fetched again next time.
      mOfflineMap = ArcGISMap.createFromInternal(mCoreGenerateOfflineMapResult.getOfflineMap());
    }
    return mOfflineMap;
  }

  /**
   * Returns the internal implementation of this object.
   *
   * @return core implementation
   */
  public CoreGenerateOfflineMapResult getInternal() {
    return mCoreGenerateOfflineMapResult;
  }

  /**
   * Returns a {@link GenerateOfflineMapResult GenerateOfflineMapResult} object with the given internal
   * implementation.
   *
   * @param coreGenerateOfflineMapResult - the implementation to hold
   *
   * @return created {@link GenerateOfflineMapResult GenerateOfflineMapResult}
   */
  public static GenerateOfflineMapResult createFromInternal(
      CoreGenerateOfflineMapResult coreGenerateOfflineMapResult) {
    return coreGenerateOfflineMapResult != null ? new GenerateOfflineMapResult(coreGenerateOfflineMapResult) : null;
  }

}
