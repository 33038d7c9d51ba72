/*
 * Integer codes for the concrete kinds of native edit result, which
 * CoreEditResult.createFromHandle uses to choose a wrapper class; fromValue(0) gives
 * FEATUREEDITRESULT, and a code with no matching constant throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreEditResultType {

  UNKNOWN(-1), FEATUREEDITRESULT(0), EDITRESULT(1);

  private final int mValue;

  CoreEditResultType(int value) {
    mValue = value;
  }

  public static CoreEditResultType fromValue(int value) {

    CoreEditResultType result = null;
    for (CoreEditResultType enumeration : CoreEditResultType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreEditResultType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
