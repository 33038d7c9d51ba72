/*
 * Mirrors the native renderer classification methods as constants with codes 0 through 6 in
 * declaration order. fromValue finds a code by a linear scan of values(), so 3 gives
 * NATURALBREAKS, and getValue returns the code to send back to native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRendererClassificationMethod {
  DEFINEDINTERVAL(0),
  EQUALINTERVAL(1),
  GEOMETRICALINTERVAL(2),
  NATURALBREAKS(3),
  QUANTILE(4),
  STANDARDDEVIATION(5),
  MANUAL(6);

  private final int mValue;

  CoreRendererClassificationMethod(int value) {
    mValue = value;
  }

  public static CoreRendererClassificationMethod fromValue(int value) {
    CoreRendererClassificationMethod result = null;

    for (CoreRendererClassificationMethod enumeration : CoreRendererClassificationMethod.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    // A code outside 0 to 6 throws UnsupportedOperationException here instead of returning null.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreRendererClassificationMethod.values()");
    }

    return result;
  }
  
  public int getValue() {
    return mValue;
  }
  

}
