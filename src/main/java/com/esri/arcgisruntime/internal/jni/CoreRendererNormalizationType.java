/*
 * Maps native normalization codes to constants: BYFIELD is 0, BYLOG 1, BYPERCENTOFTOTAL 2 and NONE
 * 3. fromValue returns the constant whose code matches, and getValue returns the code for native
 * calls.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererNormalizationType {
  BYFIELD(0),
  BYLOG(1),
  BYPERCENTOFTOTAL(2),
  NONE(3);

  private final int mValue;

  CoreRendererNormalizationType(int value) {
    mValue = value;
  }

  public static CoreRendererNormalizationType fromValue(int value) {
    CoreRendererNormalizationType result = null;

    for (CoreRendererNormalizationType enumeration : CoreRendererNormalizationType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    // Any other code, such as -1, throws, so callers never receive null.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreRendererNormalizationType.values()");
    }

    return result;
  }
  
  public int getValue() {
    return mValue;
  }
  

}
