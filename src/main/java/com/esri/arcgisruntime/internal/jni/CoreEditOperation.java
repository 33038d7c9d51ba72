/*
 * Maps the integer codes that native code uses for edit operations to enum constants and back.
 * fromValue scans every constant, so fromValue(1) gives UPDATE, while fromValue(5) throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreEditOperation {

  UNKNOWN(-1), ADD(0), UPDATE(1), DELETE(2);

  private final int mValue;

  CoreEditOperation(int value) {
    mValue = value;
  }

  public static CoreEditOperation fromValue(int value) {

    CoreEditOperation result = null;
    for (CoreEditOperation enumeration : CoreEditOperation.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreEditOperation.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
