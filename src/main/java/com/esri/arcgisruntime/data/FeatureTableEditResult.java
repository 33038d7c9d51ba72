package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents the result of features added, updated or deleted in the {@link FeatureTable}.
 */
public final class FeatureTableEditResult {

  /**
   * Core result that both getters read from.
   */
  private final CoreFeatureTableEditResult mCoreFeatureTableEditResult;

  private FeatureTable mFeatureTable;
  private List<FeatureEditResult> mFeatureEditResults;

  private FeatureTableEditResult(CoreFeatureTableEditResult coreFeatureTableEditResult) {
    mCoreFeatureTableEditResult = coreFeatureTableEditResult;
  }

  /**
   * Gets the results of the edits.
   *
   * @return list of the edit results
   */
  public List<FeatureEditResult> getEditResult() {

    // Converted once; later calls return the same unmodifiable list.
    if (mFeatureEditResults == null) {
      mFeatureEditResults = UnmodifiableListImpl.createFromInternal(mCoreFeatureTableEditResult.getEditResults());
    }

    return mFeatureEditResults;
  }

  /**
   * Get feature table associated with feature edit result.
   *
   * @return feature table
   */
  public FeatureTable getFeatureTable() {

    if (mFeatureTable == null) {
      // Converted on the first call only, so every later call gives the same table object.
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeatureTableEditResult.getFeatureTable());
    }

    return mFeatureTable;
  }

  public static FeatureTableEditResult createFromInternal(CoreFeatureTableEditResult coreFeatureTableEditResult) {

    // A null core result maps to null rather than to an empty wrapper.
    return coreFeatureTableEditResult != null ? new FeatureTableEditResult(coreFeatureTableEditResult) : null;
  }
}
