/*
 * Turns a native contingent null value into its public ContingentValue subtype. Lookups go through
 * one static wrapper cache keyed by the native object, and createFromInternal returns null instead
 * of consulting the cache when given null.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;

/**
 * Contingent value representing a null value.
 */
public class ContingentNullValue extends ContingentValue {

  private final CoreContingentNullValue mCoreContingentNullValue;

  /**
   * The callback hands the constructor false, so wrappers the cache builds never reach the
   * addWrapper branch.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentNullValue, ContingentNullValue> WRAPPER_CALLBACK =
      (coreContingentNullValue) -> new ContingentNullValue(coreContingentNullValue, false);
  private static final WeakRefWrapperCache<CoreContingentNullValue, ContingentNullValue> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentNullValue(CoreContingentNullValue coreContingentNullValue, boolean addToCache) {
    super(coreContingentNullValue);
    // This second, narrower reference beside the base class's field lets getInternal return the
    // specific core type.
    mCoreContingentNullValue = coreContingentNullValue;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentNullValue);
    }
  }

  @Override
  public CoreContingentNullValue getInternal() {
    return mCoreContingentNullValue;
  }

  public static ContingentNullValue createFromInternal(CoreContingentNullValue coreContingentNullValue) {
    return (coreContingentNullValue == null) ? null : WRAPPER_CACHE.getWrapper(coreContingentNullValue);
  }
}
