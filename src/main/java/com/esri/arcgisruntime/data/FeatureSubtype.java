package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;
import java.util.Map;

/**
 * A subtype holds information for categorizing and validating attribute values for features in a table.
 */
public final class FeatureSubtype {

  /**
   * Core object that every getter reads through; it is never reassigned after construction.
   */
  private final CoreFeatureSubtype mCoreFeatureSubtype;

  /**
   * These three are filled on the first call to their getter, and the same instance is returned on
   * every later call.
   */
  private Map<String, Domain> mDomains;
  private List<Field> mFieldOverrides;
  private Map<String, Object> mPrototypeAttributes;

  /**
   * Gets the name of the subtype.
   *
   * @return subtype name
   */
  public String getName() {

    return mCoreFeatureSubtype.getName();
  }

  /**
   * Gets the code of the subtype.
   * <p>
   * The type of the object returned by this method depends on the field used for the code.
   *
   * @return the subtype code
   */
  public Object getCode() {

    // The Java type of the code depends on what the converter maps the core value to, so callers
    // must check it before casting.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreFeatureSubtype.getCode());
  }

  /**
   * Gets the default domains for each field that has a domain assigned. The dictionary is keyed off the field name.
   *
   * @return default domains
   */
  public Map<String, Domain> getDomains() {

    if (mDomains == null) {
      // Unlike in FeatureTemplate and FeatureType, this map is not wrapped in
      // Collections.unmodifiableMap.
      mDomains = new DictionaryImpl<>(mCoreFeatureSubtype.getDomains());
    }

    return mDomains;
  }

  /**
   * Gets the field overrides for the subtype.
   *
   * @return field overrides
   */
  public List<Field> getFieldOverrides() {

    if (mFieldOverrides == null) {
      mFieldOverrides = UnmodifiableListImpl.createFromInternal(mCoreFeatureSubtype.getFieldOverrides());
    }

    return mFieldOverrides;
  }

  /**
   * Gets the prototype attributes. This is a dictionary of key value pairs representing the field name and default
   * value to apply to a new feature.
   *
   * @return prototype attributes
   */
  public Map<String, Object> getPrototypeAttributes() {

    if (mPrototypeAttributes == null) {
      mPrototypeAttributes = new DictionaryImpl<>(mCoreFeatureSubtype.getPrototypeAttributes());
    }

    return mPrototypeAttributes;
  }

  private FeatureSubtype(CoreFeatureSubtype coreFeatureSubtype) {

    mCoreFeatureSubtype = coreFeatureSubtype;
  }

  public static FeatureSubtype createFromInternal(CoreFeatureSubtype coreFeatureSubtype) {

    // A null core object gives null rather than an empty wrapper. Each call makes a new wrapper
    // with its own caches.
    return coreFeatureSubtype != null ? new FeatureSubtype(coreFeatureSubtype) : null;
  }

  public CoreFeatureSubtype getInternal() {

    return mCoreFeatureSubtype;
  }
}
