/*
 * Maps the native integer codes for anchor placement onto two Java constants, converting in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolAnchorPlacementMode {
  RELATIVE(0), ABSOLUTE(1);

  private final int mValue;

  private CoreSymbolAnchorPlacementMode(int value) {
    mValue = value;
  }

  /**
   * Matches the code by scanning all constants, so 1 gives ABSOLUTE and any code other than 0 or 1
   * throws UnsupportedOperationException.
   */
  public static CoreSymbolAnchorPlacementMode fromValue(int value) {
    CoreSymbolAnchorPlacementMode result = null;
    for (CoreSymbolAnchorPlacementMode enumeration : CoreSymbolAnchorPlacementMode.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
