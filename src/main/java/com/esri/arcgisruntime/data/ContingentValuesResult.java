package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The result of getting contingent values.
 */
public class ContingentValuesResult {

  private Map<String, List<ContingentValue>> mContingentValuesByFieldGroup;
  private List<ContingentValue> mContingentValuesAllGroups;

  private final CoreContingentValuesResult mCoreContingentValuesResult;

  private ContingentValuesResult(CoreContingentValuesResult coreContingentValuesResult) {
    mCoreContingentValuesResult = coreContingentValuesResult;
  }

  /**
   * Gets the contingent values for all field groups.
   *
   * @return the contingent values for all field groups
   */
  public List<ContingentValue> getContingentValuesAllGroups() {
    // Built once over the core collection and returned unmodifiable, so callers cannot change the
    // result.
    if (mContingentValuesAllGroups == null) {
      mContingentValuesAllGroups = UnmodifiableListImpl.createFromInternal(
          mCoreContingentValuesResult.getContingentValuesAllGroups());
    }
    return mContingentValuesAllGroups;
  }

  /**
   * Gets the contingent values for individual field groups.
   *
   * @return the contingent values for individual field groups
   */
  public Map<String, List<ContingentValue>> getContingentValuesByFieldGroup() {
    if (mContingentValuesByFieldGroup == null) {
      // Built once and wrapped unmodifiable. Keys are field group names mapped to that group's
      // contingent values. Callers get the same read-only map on every call.
      mContingentValuesByFieldGroup = Collections.unmodifiableMap(new
          DictionaryImpl<>(mCoreContingentValuesResult.getContingentValuesByFieldGroup()));
    }
    return mContingentValuesByFieldGroup;
  }

  public CoreContingentValuesResult getInternal() {
    return mCoreContingentValuesResult;
  }

  public static ContingentValuesResult createFromInternal(CoreContingentValuesResult coreContingentValuesResult) {
    // A null core object gives null. No cache is used, so each call makes a new result wrapper.
    return (coreContingentValuesResult == null) ? null : new ContingentValuesResult(coreContingentValuesResult);
  }
}
