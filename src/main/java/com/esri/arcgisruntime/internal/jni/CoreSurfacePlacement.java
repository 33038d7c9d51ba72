/*
 * Maps the native integer codes for surface placement onto Java constants; each constant stores
 * its code, and fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSurfacePlacement {
  DRAPEDBILLBOARDED(0), ABSOLUTE(1), RELATIVE(2), RELATIVETOSCENE(3), DRAPEDFLAT(4);

  private final int mValue;

  private CoreSurfacePlacement(int value) {
    mValue = value;
  }

  /**
   * Scans every constant for a matching code, so fromValue(3) returns RELATIVETOSCENE, while a
   * code such as 5 throws UnsupportedOperationException.
   */
  public static CoreSurfacePlacement fromValue(int value) {
    CoreSurfacePlacement result = null;
    for (CoreSurfacePlacement enumeration : CoreSurfacePlacement.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSurfacePlacement.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
