package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Result information from a geodatabase synchronization for a single layer or table.
 */
public final class SyncLayerResult {

  /**
   * A read-only view of one layer's sync outcome. All values come from the core result.
   */
  private final CoreSyncLayerResult mCoreSyncLayerResult;

  private List<FeatureEditResult> mEditResults;

  private SyncLayerResult(CoreSyncLayerResult coreSyncLayerResult) {

    mCoreSyncLayerResult = coreSyncLayerResult;
  }

  /**
   * Gets a list of edit results.
   *
   * @return edit results
   */
  public List<FeatureEditResult> getEditResults() {

    // Converted once into a read-only list and reused on later calls.
    if (mEditResults == null) {
      mEditResults = UnmodifiableListImpl.createFromInternal(mCoreSyncLayerResult.getEditResults());
    }

    return mEditResults;
  }

  /**
   * Gets the layer identifier.
   *
   * @return layer id of the synchronized table
   */
  public long getLayerId() {
    return mCoreSyncLayerResult.getLayerId();
  }

  /**
   * Gets the geodatabase table name.
   *
   * @return the name of the table that was synchronized
   */
  public String getTableName() {
    return mCoreSyncLayerResult.getTableName();
  }

  /**
   * Gets the internal instance that is backing this composite object.
   *
   * @return the core internal instance
   */
  public CoreSyncLayerResult getInternal() {
    return mCoreSyncLayerResult;
  }

  public static SyncLayerResult createFromInternal(CoreSyncLayerResult coreSyncLayerResult) {

    // Null for a null core result, so a missing entry stays null.
    return coreSyncLayerResult != null ? new SyncLayerResult(coreSyncLayerResult) : null;
  }
}
