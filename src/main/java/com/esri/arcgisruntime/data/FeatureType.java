package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureType;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Feature type object. Describes the contents of a feature type including domains and templates.
 */
public final class FeatureType {

  private final CoreFeatureType mCoreFeatureType;
  private List<FeatureTemplate> mTemplates;
  private Map<String, Domain> mDomains;

  /**
   * A null core type gives null out; each call makes a new wrapper.
   */
  public static FeatureType createFromInternal(CoreFeatureType coreFeatureType) {

    return coreFeatureType != null ? new FeatureType(coreFeatureType) : null;
  }

  private FeatureType(CoreFeatureType coreFeatureType) {
    mCoreFeatureType = coreFeatureType;
  }

  /**
   * Get read-only dictionary of domains, keyed by field name.
   *
   * @return dictionary of domains
   */
  public Map<String, Domain> getDomains() {

    if (mDomains == null) {
      // Wrapped read-only, so put and remove throw UnsupportedOperationException. It is built once
      // and reused.
      mDomains = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureType.getDomains()));
    }

    return mDomains;
  }

  /**
   * Get the type id.
   *
   * @return type id
   */
  public Object getId() {
    // The Java type of the id depends on the core value, as with the subtype code.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreFeatureType.getId());
  }

  /**
   * Get name of type.
   *
   * @return name of type
   */
  public String getName() {
    return mCoreFeatureType.getName();
  }

  /**
   * Get the templates.
   *
   * @return List of Template objects
   */
  public List<FeatureTemplate> getTemplates() {
    if (mTemplates == null) {
      // Converted on the first call and returned as the same list afterwards.
      mTemplates = UnmodifiableListImpl.createFromInternal(mCoreFeatureType.getTemplates());
    }
    return mTemplates;
  }

  public CoreFeatureType getInternal() {
    return mCoreFeatureType;
  }
}
