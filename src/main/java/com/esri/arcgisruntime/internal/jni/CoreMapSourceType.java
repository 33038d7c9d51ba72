/*
 * Maps the native integer codes 0 and 1 onto the two map source kinds.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Enum describing type of source from which map is loaded.
 */
public enum CoreMapSourceType {
  WEBMAP(0), 
  MOBILEMAPPACKAGE(1);
  
  /**
   * Searches values() one by one; any other code, such as 2 or -1, throws
   * UnsupportedOperationException.
   */
  public static CoreMapSourceType fromValue(int value) {
    CoreMapSourceType ret = null;
    for (CoreMapSourceType enumeration : CoreMapSourceType.values()) {
      if (value == enumeration.mValue) {
        ret = enumeration;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreMapSourceType.values()");
    }
    return ret;
  }
  
  private CoreMapSourceType(int value) {
    mValue = value;
  }
 
  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
