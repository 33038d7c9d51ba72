package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;

/**
 * Contingent value representing a coded value, that is one value out of a list of values that the domain allows.
 */
public class ContingentCodedValue extends ContingentValue {

  private final CoreContingentCodedValue mCoreContingentCodedValue;

  private CodedValue mCodedValue;

  /**
   * Runs when the cache must create a wrapper. The false argument keeps the constructor from
   * calling addWrapper on a wrapper the cache is creating itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CALLBACK =
      (coreContingentCodedValue) -> new ContingentCodedValue(coreContingentCodedValue, false);
  private static final WeakRefWrapperCache<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentCodedValue(CoreContingentCodedValue coreContingentCodedValue, boolean addToCache) {
    super(coreContingentCodedValue);
    mCoreContingentCodedValue = coreContingentCodedValue;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentCodedValue);
    }
  }

  /**
   * Gets the coded value of the contingent value item.
   *
   * @return the coded value of the contingent value item
   */
  public CodedValue getCodedValue() {
    // Converted once and kept. If the conversion yields null, the core is asked again on the next
    // call.
    if (mCodedValue == null) {
      mCodedValue = CodedValue.createFromInternal(mCoreContingentCodedValue.getCodedValue());
    }
    return mCodedValue;
  }

  @Override
  public CoreContingentCodedValue getInternal() {
    return mCoreContingentCodedValue;
  }

  public static ContingentCodedValue createFromInternal(CoreContingentCodedValue coreContingentCodedValue) {
    // A null core object gives null. Otherwise the wrapper comes from the cache, so lookups of the
    // same core object can return the same instance.
    return (coreContingentCodedValue == null) ? null : WRAPPER_CACHE.getWrapper(coreContingentCodedValue);
  }
}
