package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Contingent value representing an inclusive range.
 */
public class ContingentRangeValue extends ContingentValue {

  private final CoreContingentRangeValue mCoreContingentRangeValue;

  /**
   * Runs when the cache must create a wrapper. The false argument stops the constructor from
   * adding it to the cache again.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CALLBACK =
      (coreContingentRangeValue) -> new ContingentRangeValue(coreContingentRangeValue, false);
  private static final WeakRefWrapperCache<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentRangeValue(CoreContingentRangeValue coreContingentRangeValue, boolean addToCache) {
    super(coreContingentRangeValue);
    mCoreContingentRangeValue = coreContingentRangeValue;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentRangeValue);
    }
  }

  /**
   * Gets the maximum value in the contingent range.
   *
   * @return the maximum value in the contingent range
   */
  public Object getMaxValue() {
    // Not cached, unlike the other lazy getters here, so every call converts the core value
    // afresh. The result's Java type depends on the field.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreContingentRangeValue.getMaxValue());
  }

  /**
   * Gets the minimum value in the contingent range.
   *
   * @return the minimum value in the contingent range
   */
  public Object getMinValue() {
    // Converted on every call, like getMaxValue. Callers must cast the Object result to the
    // field's value type.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreContingentRangeValue.getMinValue());
  }

  @Override
  public CoreContingentRangeValue getInternal() {
    return mCoreContingentRangeValue;
  }

  public static ContingentRangeValue createFromInternal(CoreContingentRangeValue coreContingentRangeValue) {
    return (coreContingentRangeValue == null) ? null : WRAPPER_CACHE.getWrapper(coreContingentRangeValue);
  }
}
