/*
 * Maps the integer codes -1 to 2 to the UNKNOWN, UPSAMPLE, BLANK and SHOW behaviours, and back
 * again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNoDataTileBehavior {
  UNKNOWN(-1),
  UPSAMPLE(0),
  BLANK(1),
  SHOW(2);

  private final int mValue;

  private CoreNoDataTileBehavior(int value) {
    mValue = value;
  }

  /**
   * Linear scan of values(). fromValue(2) returns SHOW, and a code with no constant, such as 3,
   * throws UnsupportedOperationException.
   */
  public static CoreNoDataTileBehavior fromValue(int value) {
    CoreNoDataTileBehavior result = null;
    for (CoreNoDataTileBehavior enumeration : CoreNoDataTileBehavior.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
