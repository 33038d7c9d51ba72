/*
 * Maps the native MGRS conversion-mode integers 0 through 4 to enum constants and back through
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMGRSConversionMode {
  AUTOMATIC(0),

  NEW180INZONE01(1),

  NEW180INZONE60(2),

  OLD180INZONE01(3),

  OLD180INZONE60(4),;

  private final int mValue;

  private CoreMGRSConversionMode(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(); an integer with no constant, such as 5 or -1, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreMGRSConversionMode fromValue(int value) {
    CoreMGRSConversionMode result = null;

    for (CoreMGRSConversionMode enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreMGRSConversionMode.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
