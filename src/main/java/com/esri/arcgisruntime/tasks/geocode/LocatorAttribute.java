package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;

/**
 * An attribute supported by a locator.
 */
public final class LocatorAttribute {

  private final CoreLocatorAttribute mCoreLocatorAttribute;

  private LocatorAttribute(CoreLocatorAttribute locatorAttribute) {
    mCoreLocatorAttribute = locatorAttribute;
  }

  /**
   * Gets the name of the LocatorAttribute.
   *
   * @return the name of the LocatorAttribute
   */
  public String getName() {
    return mCoreLocatorAttribute.getName();
  }

  /**
   * Gets the display name for the LocatorAttribute.
   *
   * @return the display name for the LocatorAttribute
   */
  public String getDisplayName() {
    return mCoreLocatorAttribute.getDisplayName();
  }

  /**
   * Gets the type of the LocatorAttribute.
   *
   * @return the type of the LocatorAttribute
   */
  public Type getType() {
    // Several core widths collapse to one public type. For example, INT8 and INT64 both give
    // INTEGER, and FLOAT32 and FLOAT64 both give DOUBLE, so the width is not exposed.
    switch (mCoreLocatorAttribute.getType()) {
      case BOOL:
        return Type.BOOLEAN;
      case INT8:
      case INT16:
      case INT32:
      case INT64:
        return Type.INTEGER;
      case FLOAT32:
      case FLOAT64:
        return Type.DOUBLE;
      case STRING:
        return Type.STRING;
      // Any other core type value maps to UNKNOWN instead of throwing, so callers must handle
      // UNKNOWN.
      default:
        //Unknown type
        return Type.UNKNOWN;
    }
  }

  /**
   * Gets the required value for the LocatorAttribute
   *
   * @return true if the LocatorAttribute is required, otherwise false
   */
  public boolean isRequired() {
    // Read from the core on each call and not cached.
    return mCoreLocatorAttribute.getRequired();
  }

  public CoreLocatorAttribute getInternal() {
    return mCoreLocatorAttribute;
  }

  /**
   * Types of values of a LocatorAttribute.
   */
  public enum Type {
    /**
     * The field values are integers.
     */
    INTEGER,

    /**
     * The field values are double.
     */
    DOUBLE,

    /**
     * The field values are string.
     */
    STRING,

    /**
     * The field values are boolean.
     */
    BOOLEAN,

    /**
     * The field values are unknown type or the type is not supported by the API.
     */
    UNKNOWN
  }

  /**
   * Null in gives null out. Otherwise a new wrapper is made on every call.
   */
  public static LocatorAttribute createFromInternal(CoreLocatorAttribute locatorAttribute) {
    return locatorAttribute != null ? new LocatorAttribute(locatorAttribute) : null;
  }

}
