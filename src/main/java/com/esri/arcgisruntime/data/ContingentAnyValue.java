/*
 * Wraps a native contingent-any-value object as a ContingentValue subtype and hands out instances
 * through a static wrapper cache keyed by that native object. createFromInternal maps null to
 * null; for anything else it asks the cache, which is built with a callback that constructs the
 * wrapper.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;

/**
 * Contingent value representing any underlying Contingent Values constraint.
 */
public class ContingentAnyValue extends ContingentValue {

  private final CoreContingentAnyValue mCoreContingentAnyValue;

  /**
   * The callback passes false, so a wrapper created for the cache skips the constructor's
   * addWrapper call.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CALLBACK =
      (coreContingentAnyValue) -> new ContingentAnyValue(coreContingentAnyValue, false);
  private static final WeakRefWrapperCache<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentAnyValue(CoreContingentAnyValue coreContingentAnyValue, boolean addToCache) {
    super(coreContingentAnyValue);
    // Keeps a reference typed as the subtype so the getInternal override can return
    // CoreContingentAnyValue without a cast.
    mCoreContingentAnyValue = coreContingentAnyValue;

    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentAnyValue);
    }
  }

  @Override
  public CoreContingentAnyValue getInternal() {
    return mCoreContingentAnyValue;
  }

  public static ContingentAnyValue createFromInternal(CoreContingentAnyValue coreContingentAnyValue) {
    return (coreContingentAnyValue == null) ? null : WRAPPER_CACHE.getWrapper(coreContingentAnyValue);
  }
}
