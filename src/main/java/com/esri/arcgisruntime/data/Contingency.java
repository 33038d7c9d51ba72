package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * Represents a consistent combination of attribute values.
 */
public class Contingency {

  private final CoreContingency mCoreContingency;

  /**
   * Both are filled on first request and never rebuilt.
   */
  private FeatureSubtype mSubtype;
  private Map<String, ContingentValue> mValues;

  private Contingency(CoreContingency ref) {
    mCoreContingency = ref;
  }

  /**
   * Returns the ID of the contingency.
   */
  public int getContingencyId() {
    return mCoreContingency.getContingencyId();
  }

  /**
   * Returns whether the Contingency is retired.
   */
  public boolean isRetired() {
    return mCoreContingency.getIsRetired();
  }

  /**
   * Returns the FeatureSubtype of the contingency.
   */
  public FeatureSubtype getSubtype() {
    // A null subtype is not cached, so the core is asked again on each call until one is returned.
    if (mSubtype == null) {
      mSubtype = FeatureSubtype.createFromInternal(mCoreContingency.getSubtype());
    }
    return mSubtype;
  }

  /**
   * Returns a map of attributes and their values associated with this contingency.
   */
  public Map<String, ContingentValue> getValues() {
    if (mValues == null) {
      // Read-only view keyed by attribute name. Calling put or remove throws
      // UnsupportedOperationException.
      mValues = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreContingency.getValues()));
    }
    return mValues;
  }

  public CoreContingency getInternal() {
    return mCoreContingency;
  }

  /**
   * Null in, null out, so core results can be wrapped directly.
   */
  public static Contingency createFromInternal(CoreContingency ref) {
    return ref == null ? null : new Contingency(ref);
  }
}
