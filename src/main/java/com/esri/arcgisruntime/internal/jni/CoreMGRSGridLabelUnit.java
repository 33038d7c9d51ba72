/*
 * Maps the native label-unit integers 0 and 1 to the two constants; getValue gives the integer
 * sent to native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMGRSGridLabelUnit {
  KILOMETERSMETERS(0),

  METERS(1),;

  private final int mValue;

  private CoreMGRSGridLabelUnit(int value) {
    mValue = value;
  }

  /**
   * Any other integer, for example 2, throws UnsupportedOperationException rather than returning
   * null.
   */
  public static CoreMGRSGridLabelUnit fromValue(int value) {
    CoreMGRSGridLabelUnit result = null;

    for (CoreMGRSGridLabelUnit enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
