/*
 * Maps the native integer codes for symbol angle alignment onto Java constants, converting in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolAngleAlignment {
  MAP(0), SCREEN(1);

  private final int mValue;

  private CoreSymbolAngleAlignment(int value) {
    mValue = value;
  }

  /**
   * Only 0 (MAP) and 1 (SCREEN) are accepted; any other code throws UnsupportedOperationException.
   */
  public static CoreSymbolAngleAlignment fromValue(int value) {
    CoreSymbolAngleAlignment result = null;
    for (CoreSymbolAngleAlignment enumeration : CoreSymbolAngleAlignment.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
