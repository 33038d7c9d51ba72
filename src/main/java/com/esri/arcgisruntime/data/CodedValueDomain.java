package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Type of Domain where values are members of a controlled, closed set of values.
 */
public final class CodedValueDomain extends Domain {

  private final CoreCodedValueDomain mCoreCodedValueDomain;

  private List<CodedValue> mCodedValues;

  private CodedValueDomain(CoreCodedValueDomain coreCodedValueDomain)
  {
    super(coreCodedValueDomain);
    mCoreCodedValueDomain = coreCodedValueDomain;
  }

  /**
   * Null in, null out, so core results can be wrapped without a separate check.
   */
  public static CodedValueDomain createFromInternal(CoreCodedValueDomain ref) {
    return ref != null ? new CodedValueDomain(ref) : null;
  }

  /**
   * Returns the list of CodedValue objects for this CodedValueDomain.
   */
  public List<CodedValue> getCodedValues() {
    // Built on first call and reused; never refreshed from the core afterward.
    if (mCodedValues == null) {
      mCodedValues = UnmodifiableListImpl.createFromInternal(mCoreCodedValueDomain.getCodedValues());
    }
    return mCodedValues;
  }
}
