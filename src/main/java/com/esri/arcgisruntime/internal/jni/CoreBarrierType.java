/*
 * Maps native barrier type integers to enum constants, with 0 as RESTRICTION and 1 as
 * COSTADJUSTMENT. fromValue scans values() for a match and throws UnsupportedOperationException
 * for anything else, such as 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBarrierType {
  RESTRICTION(0),
  COSTADJUSTMENT(1);

  CoreBarrierType(int value) {
    mValue = value;
  }

  public static CoreBarrierType fromValue(int value) {
    CoreBarrierType result = null;
    CoreBarrierType[] enumerations = CoreBarrierType.values();
    for (CoreBarrierType enumeration : enumerations) {
      if (value == enumeration.getValue()) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
