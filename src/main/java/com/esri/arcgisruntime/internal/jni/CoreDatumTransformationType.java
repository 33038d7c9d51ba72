/*
 * Maps the native datum transformation type codes 1 and 2 to enum constants and back, so
 * CoreDatumTransformation.createFromHandle can pick which wrapper subclass to build for a native
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDatumTransformationType {

  GEOGRAPHICTRANSFORMATION(1), 

  HORIZONTALVERTICALTRANSFORMATION(2);


  private final int mValue;

  CoreDatumTransformationType(int value) { mValue = value; }

  /**
   * Return Enum instance associated with given value.
   */
  public static CoreDatumTransformationType fromValue(int value) {
    CoreDatumTransformationType result = null;
    // Linear scan over the constants; a code with no match, such as 0 or 3, leaves result null and
    // ends in the exception below.
    for (CoreDatumTransformationType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreDatumTransformationType.values()");
    }
    return result;
  }

  /**
   * Returns value associated with this Enum instance.
   */
  public int getValue() { return mValue; }
}
