/*
 * Pairs ALLOWEXPIREDACCESS with code 0 and PREVENTEXPIREDACCESS with code 1, and converts a native
 * code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreExpirationType {
  ALLOWEXPIREDACCESS(0),
  PREVENTEXPIREDACCESS(1);
  
  private final int mValue;
  
  private CoreExpirationType(int value) {
    mValue = value;
  }
  
  /**
   * Uses a linear search over the constants. Any code outside 0 and 1 throws
   * UnsupportedOperationException.
   */
  public static CoreExpirationType fromValue(int value) {
    CoreExpirationType result = null;
    for(CoreExpirationType enumeration : CoreExpirationType.values()) {
      if(value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreExpirationType.values()");
    }
    return result;
  }
  
  public int getValue() {
    return mValue;
  }

}
