package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A selectable option that is associated to particular data value within a range of values.
 */
public class CodedValue {

  private final CoreCodedValue mCoreCodedValue;

  /**
   * Null in, null out, so a missing core value maps to a missing public value.
   */
  public static CodedValue createFromInternal(CoreCodedValue ref) {
    return ref != null ? new CodedValue(ref) : null;
  }

  private CodedValue(CoreCodedValue ref) {
    mCoreCodedValue = ref;
  }

  /**
   * Returns the name of this CodedValue.
   *
   * @return the name of this CodedValue
   */
  public String getName() {
    return mCoreCodedValue.getName();
  }

  /**
   * Returns the code of this CodedValue.
   *
   * @return the code of this CodedValue
   */
  public Object getCode() {
    // The code is converted to its Java type on every call; the result is not cached.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreCodedValue.getCode());
  }

  public CoreCodedValue getInternal() {
    return mCoreCodedValue;
  }

}
