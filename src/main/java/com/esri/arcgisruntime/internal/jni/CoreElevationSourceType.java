package com.esri.arcgisruntime.internal.jni;

/**
 * <p>Types of elevation source such as elevation services or files.</p>
 */
public enum CoreElevationSourceType {
  /**
   * createFromHandle has no case for UNKNOWN and throws on it.
   */
  UNKNOWN(0),
  ARCGISTILEDELEVATIONSOURCE(1),
  RASTERELEVATIONSOURCE(2);

  private final int mValue;

  private CoreElevationSourceType(int value) {
    mValue = value;
  }

  /**
   * @param value CoreElevationSourceType enumeration value to find in this enumeration
   * @return The enumeration corresponding to the provided value
   */
  public static CoreElevationSourceType fromValue(int value) {
    CoreElevationSourceType result = null;

    for (CoreElevationSourceType enumeration : CoreElevationSourceType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    // An unlisted value throws instead of returning null.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in "
                                                  + CoreElevationSourceType.class.getSimpleName() + ".values()");
    }

    return result;
  }

  /**
   * @return The enumeration integer value
   */
  public int getValue() {
    return mValue;
  }
}
