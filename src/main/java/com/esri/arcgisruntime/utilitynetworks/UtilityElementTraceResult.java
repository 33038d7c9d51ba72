package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A result from a {@link UtilityTraceParameters trace} that returns a set of {@link UtilityElement utility elements}.
 */
public final class UtilityElementTraceResult extends UtilityTraceResult{
  private final CoreUtilityElementTraceResult mCoreUtilityElementTraceResult;

  // created on demand
  private List<UtilityElement> mUtilityElements;

  /**
   * Creates a UtilityElementTraceResult from internal (core) type.
   *
   * @param coreUtilityElementTraceResult the core type.
   * @return a new UtilityElementTraceResult.
   */
  public static UtilityElementTraceResult createFromInternal(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    // Each call builds a new wrapper. Null gives null.
    return null != coreUtilityElementTraceResult ? new UtilityElementTraceResult(coreUtilityElementTraceResult) : null;
  }

  /**
   * The core object goes to the superclass too. The typed field lets getInternal return the
   * narrower core type.
   */
  private UtilityElementTraceResult(CoreUtilityElementTraceResult coreUtilityElementTraceResult) {
    super(coreUtilityElementTraceResult);
    mCoreUtilityElementTraceResult = coreUtilityElementTraceResult;
  }

  /**
   * The utility elements that were returned from the utility trace.
   *
   * @return the utility elements in the trace result.
   */
  public List<UtilityElement> getElements() {
    // Fetched from the core on the first call. After that, the same list object is returned.
    if (null != mUtilityElements) {
      return mUtilityElements;
    }
    mUtilityElements = UnmodifiableListImpl
            .createFromInternal(mCoreUtilityElementTraceResult.getElements());
    return mUtilityElements;
  }

  /**
   * Returns the represented core type.
   *
   * @return the core type.
   */
  @Override
  public CoreUtilityElementTraceResult getInternal() {
    return mCoreUtilityElementTraceResult;
  }
}
