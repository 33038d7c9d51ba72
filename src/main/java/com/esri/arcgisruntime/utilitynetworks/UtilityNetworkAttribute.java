package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A network attribute of a utility network.
 */
public final class UtilityNetworkAttribute {

  /**
   * Native attribute this wrapper stands for; it is never replaced.
   */
  private final CoreUtilityNetworkAttribute mCoreUtilityNetworkAttribute;
  /**
   * Lazily filled from the core. It stays null for attributes with no substitution base.
   */
  private UtilityNetworkAttribute mNetworkAttributeToSubstitute;
  private Domain mDomain;

  /**
   * The data types of a network attribute.
   */
  public static enum DataType {
    /**
     * The attribute has an integer data type.
     */
    INTEGER,

    /**
     * The attribute has a float data type.
     */
    FLOAT,

    /**
     * The attribute has a double data type.
     */
    DOUBLE,

    /**
     * The attribute has a boolean data type.
     */
    BOOLEAN
  }

  /**
   * Builds a wrapper when the cache has none for a core attribute; the constructor itself does no
   * registration.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>() {
    @Override
    public UtilityNetworkAttribute wrap(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
      return new UtilityNetworkAttribute(coreUtilityNetworkAttribute);
    }
  };

  private static final WeakRefWrapperCache<CoreUtilityNetworkAttribute, UtilityNetworkAttribute>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Returns {@code null} if the given CoreUtilityNetworkAttribute is {@code null}. Otherwise looks the
   * CoreUtilityNetworkAttribute up in the wrapper cache and returns the wrapper
   * object it corresponds to.
   *
   * @param coreUtilityNetworkAttribute CoreUtilityNetworkAttribute internal object
   * @return UtilityNetworkAttribute public wrapper object or {@code null}
   * @see #getInternal()
   */
  public static UtilityNetworkAttribute createFromInternal(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    // A null core attribute gives null. Otherwise the cache returns one wrapper per core
    // attribute, so repeated lookups share the lazily filled fields.
    return coreUtilityNetworkAttribute != null
        ? WRAPPER_CACHE.getWrapper(coreUtilityNetworkAttribute) : null;
  }

  /**
   * UtilityNetworkAttribute constructor
   *
   * @param coreUtilityNetworkAttribute CoreUtilityNetworkAttribute internal object
   */
  private UtilityNetworkAttribute(CoreUtilityNetworkAttribute coreUtilityNetworkAttribute) {
    mCoreUtilityNetworkAttribute = coreUtilityNetworkAttribute;
  }

  /**
   * Gets the data type of the attribute.
   *
   * @return a UtilityNetworkAttribute DataType enum
   */
  public DataType getDataType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkAttribute.getDataType());
  }

  /**
   * Gets the name of the attribute.
   *
   * @return name of the attribute
   */
  public String getName() {
    return mCoreUtilityNetworkAttribute.getName();
  }

  /**
   * Gets the domain of the attribute.
   *
   * @return domain of the attribute or {@code null} if no domain of the attribute exists
   */
  public Domain getDomain() {
    // Cached on first use. An attribute without a domain stays null and is asked for again on each
    // call.
    if (mDomain == null) {
      mDomain = CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkAttribute.getDomain());
    }

    return mDomain;
  }

  /**
   * Returns {@code true} if the attribute is a substitution attribute, otherwise {@code false}.
   *
   * @return {@code true} if substitution attribute
   */
  public boolean isSubstitution() {
    // Read from the core on every call; not cached.
    return mCoreUtilityNetworkAttribute.getIsSubstitution();
  }

  /**
   * Returns {@code true} if the attribute is a system defined attribute, otherwise {@code false}.
   *
   * @return {@code true} if system-defined
   */
  public boolean isSystemDefined() {
    return mCoreUtilityNetworkAttribute.getIsSystemDefined();
  }

  /**
   * Returns the base attribute if the attribute is used for substitution, otherwise returns {@code null}.
   *
   * @return the attribute to substitute, or {@code null}
   */
  public UtilityNetworkAttribute getNetworkAttributeToSubstitute() {
    // Cached on first use. For an attribute that is not a substitution, the core is asked again on
    // each call because the result is null.
    if (mNetworkAttributeToSubstitute == null) {
      mNetworkAttributeToSubstitute = UtilityNetworkAttribute.createFromInternal(
          mCoreUtilityNetworkAttribute.getNetworkAttributeToSubstitute());
    }

    return mNetworkAttributeToSubstitute;
  }

  /**
   * Returns {@code true} if the attribute is an apportionable attribute, otherwise {@code false}.
   *
   * @return {@code true}: apportionable, {@code false}: not apportionable
   */
  public boolean isApportionable() {
    return mCoreUtilityNetworkAttribute.getIsApportionable();
  }

  /**
   * Gets the core utility network attribute wrapped by this object.
   *
   * @return CoreUtilityNetworkAttribute internal object
   */
  public CoreUtilityNetworkAttribute getInternal() {
    // Returns the same core object passed to the constructor.
    return mCoreUtilityNetworkAttribute;
  }
}
