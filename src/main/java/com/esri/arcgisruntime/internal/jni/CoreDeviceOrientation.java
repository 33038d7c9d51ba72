package com.esri.arcgisruntime.internal.jni;

/**
 * Device orientation values.
 */
public enum CoreDeviceOrientation {

  /**
   * Portrait orientation, with the home button on the bottom.
   */

  PORTRAIT(0), 
  /**
   * Landscape orientation, with the home button on the left.
   */

  LANDSCAPELEFT(1), 
  /**
   * Portrait orientation upside-down, with the home button on top.
   */

  REVERSEPORTRAIT(2), 
  /**
   * Landscape orientation, with the home button on to the right.
   */

  LANDSCAPERIGHT(3);


  /**
   * The value exchanged with native code. The four values 0 to 3 match the ordinals, but lookups
   * go through mValue, not ordinal().
   */
  private final int mValue;

  CoreDeviceOrientation(int value) { mValue = value; }

  /**
   * Return Enum instance associated with given value.
   */
  public static CoreDeviceOrientation fromValue(int value) {
    CoreDeviceOrientation result = null;
    for (CoreDeviceOrientation enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    // Values outside 0 to 3 throw, so an unexpected orientation from native code is never mapped
    // to PORTRAIT by default.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreDeviceOrientation.values()");
    }
    return result;
  }

  /**
   * Returns value associated with this Enum instance.
   */
  public int getValue() { return mValue; }
}
