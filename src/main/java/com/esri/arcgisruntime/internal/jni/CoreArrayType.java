/*
 * Lists the two kinds of native array, with the codes CoreArray.createFromHandle reads to choose
 * between a plain and an observable wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArrayType {
  ARRAY(0),
  ARRAYOBSERVABLE(1);

  private final int mValue;

  private CoreArrayType(int value) {
    mValue = value;
  }

  /**
   * Any code other than 0 or 1 throws UnsupportedOperationException.
   */
  public static CoreArrayType fromValue(int value) {
    CoreArrayType result = null;
    for (CoreArrayType enumeration : CoreArrayType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArrayType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
