/*
 * Maps the integer codes 0 and 1 to the NONE and STAYABOVE constraints, and back again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNavigationConstraint {
  NONE(0),
  STAYABOVE(1);

  private final int mValue;

  private CoreNavigationConstraint(int value) {
    mValue = value;
  }

  /**
   * Linear scan over values(). fromValue(1) returns STAYABOVE, while an unmatched code such as 2
   * throws UnsupportedOperationException rather than returning null.
   */
  public static CoreNavigationConstraint fromValue(int value) {
    CoreNavigationConstraint result = null;
    for (CoreNavigationConstraint enumeration : CoreNavigationConstraint.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNavigationConstraint.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
