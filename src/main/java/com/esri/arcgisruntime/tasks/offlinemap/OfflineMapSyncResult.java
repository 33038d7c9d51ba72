package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * Describes the sync status of an offline map synchronization.
 */
public final class OfflineMapSyncResult {

  private final CoreOfflineMapSyncResult mCoreOfflineMapSyncResult;

  /**
   * Both maps are built on first access and then reused.
   */
  private Map<Layer, OfflineMapSyncLayerResult> mLayerResults;
  private Map<FeatureTable, OfflineMapSyncLayerResult> mTableResults;

  private OfflineMapSyncResult(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    mCoreOfflineMapSyncResult = coreOfflineMapSyncResult;
  }

  /**
   * Indicates if the offline map has any sync errors.
   *
   * @return {@code true} if the offline map has any sync errors;
   * {@code false} otherwise
   */
  public boolean hasErrors() {
    return mCoreOfflineMapSyncResult.getHasErrors();
  }

  /**
   * Indicates if a reopen of the offline map MMPK is required.
   *
   * @return {@code true} if a reopen of the offline map MMPK is required;
   * {@code false} otherwise
   */
  public boolean isMobileMapPackageReopenRequired() {
    return mCoreOfflineMapSyncResult.getIsMobileMapPackageReopenRequired();
  }

  /**
   * A collection of results of offline map layer sync.
   * <p>
   * Each entry in the collection maps a {@link Layer} to its {@link OfflineMapSyncLayerResult}.
   * </p>
   *
   * @return layer results
   */
  public Map<Layer, OfflineMapSyncLayerResult> getLayerResults() {
    if (mLayerResults == null) {
      // Read-only view over the peer's dictionary. Callers cannot add or remove entries through
      // it.
      mLayerResults = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreOfflineMapSyncResult.getLayerResults()));
    }
    return mLayerResults;
  }

  /**
   * A collection of results of offline map feature table sync.
   * <p>
   * Each entry in the collection maps a {@link FeatureTable} to its {@link OfflineMapSyncLayerResult}.
   * </p>
   *
   * @return table results
   */
  public Map<FeatureTable, OfflineMapSyncLayerResult> getTableResults() {
    if (mTableResults == null) {
      // Same read-only wrapping as for layer results, keyed by feature table.
      mTableResults = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreOfflineMapSyncResult.getTableResults()));
    }
    return mTableResults;
  }

  /**
   * Creates a public-facing wrapper object for a peer object.
   *
   * @param coreOfflineMapSyncResult peer object
   * @return public-facing wrapper object
   */
  public static OfflineMapSyncResult createFromInternal(
      CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    // A null peer maps to null.
    return (coreOfflineMapSyncResult != null) ?
        new OfflineMapSyncResult(coreOfflineMapSyncResult) :
        null;
  }
}
