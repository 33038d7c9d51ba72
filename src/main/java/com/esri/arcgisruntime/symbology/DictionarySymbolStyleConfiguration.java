package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Configuration information used when creating a dictionary symbol.
 */
public final class DictionarySymbolStyleConfiguration {

  /**
   * Every getter and setter reads or writes through this core object; the wrapper keeps no copy of
   * name, info or value.
   */
  private final CoreDictionarySymbolStyleConfiguration mCoreDictionarySymbolStyleConfiguration;

  private List<Object> mDomains;

  // Private constructor to create a type wrapper around the internal type.
  private DictionarySymbolStyleConfiguration(CoreDictionarySymbolStyleConfiguration dictionarySymbolStyleConfiguration) {
    this.mCoreDictionarySymbolStyleConfiguration = dictionarySymbolStyleConfiguration;
  }

  /**
   * Returns the valid values of the configuration.
   *
   * @return an unmodifiable list of the valid values of the configuration
   */
  public List<Object> getDomain() {
    // The list is wrapped on the first call and cached, so later calls return the same
    // unmodifiable list instance.
    if (mDomains == null) {
      mDomains = UnmodifiableListImpl.createFromInternal(mCoreDictionarySymbolStyleConfiguration.getDomain());
    }
    return mDomains;
  }

  /**
   * Returns the description of the configuration.
   *
   * @return a text description of the configuration
   */
  public String getInfo() {
    return mCoreDictionarySymbolStyleConfiguration.getInfo();
  }

  /**
   * Returns the name of the configuration.
   *
   * @return the name of the configuration
   */
  public String getName() {
    return mCoreDictionarySymbolStyleConfiguration.getName();
  }

  /**
   * Returns the currently set value for the configuration. This value may be {@code null}.
   *
   * @return the currently set value for the configuration
   */
  public Object getValue() {
    // The value is converted on every call rather than cached, so a value set through the core
    // object shows here at once. It may be null.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreDictionarySymbolStyleConfiguration.getValue());
  }

  /**
   * Sets the value. This value may be {@code null}.
   *
   * @param value value to set
   */
  public void setValue(Object value) {
    // The value is converted to the internal form before it is stored; null is allowed.
    mCoreDictionarySymbolStyleConfiguration.setValue(CoreCollectionTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Creates a public wrapper for the internal object.
   *
   * @param dictionarySymbolStyleConfiguration internal object to be wrapped
   * @return public wrapper object
   */
  public static DictionarySymbolStyleConfiguration createFromInternal(CoreDictionarySymbolStyleConfiguration dictionarySymbolStyleConfiguration) {
    // Null in gives null out, so a core result can be passed straight through.
    return dictionarySymbolStyleConfiguration != null ? new DictionarySymbolStyleConfiguration(dictionarySymbolStyleConfiguration) : null;
  }

  /**
   * Returns the internal object.
   *
   * @return internal object
   */
  public CoreDictionarySymbolStyleConfiguration getInternal() {
    return mCoreDictionarySymbolStyleConfiguration;
  }
}
