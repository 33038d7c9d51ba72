package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValue;

/**
 * Represents approach to determining the legal values for a set of field groups.
 */
public class ContingentValue {

  private final CoreContingentValue mCoreContingentValue;

  /**
   * Subclasses pass their core object here, so the base getInternal works even when only the base
   * type is known.
   */
  protected ContingentValue(CoreContingentValue coreContingentValue) {
    mCoreContingentValue = coreContingentValue;
  }

  public CoreContingentValue getInternal() {
    return mCoreContingentValue;
  }
}
