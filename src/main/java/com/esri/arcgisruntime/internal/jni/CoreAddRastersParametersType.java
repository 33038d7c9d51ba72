/*
 * Maps the two kinds of add-rasters parameters to the integer codes used by native methods.
 * fromValue searches the constants in order: fromValue(1) gives FRAMECAMERAADDRASTERSPARAMETERS,
 * and fromValue(2) throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAddRastersParametersType {
  ADDRASTERSPARAMETERS(0), 
  FRAMECAMERAADDRASTERSPARAMETERS(1); 

  private final int mValue;

  private CoreAddRastersParametersType(int value) {
    this.mValue = value;
  }

  public static CoreAddRastersParametersType fromValue(int value) {
    CoreAddRastersParametersType result = null;

    for (CoreAddRastersParametersType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreAddRastersParametersType.values()");
    }

    return result;
  }

  public int getValue() {
    return this.mValue;
  }
}
