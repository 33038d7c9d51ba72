/*
 * Maps the three native integer codes for a layer query option to constants. fromValue scans the
 * constants, so 2 yields USEFILTER, and any unmatched code, such as 3, throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGenerateLayerQueryOption  {
  ALL(0),
  NONE(1),
  USEFILTER(2),
  ;
  
  public static CoreGenerateLayerQueryOption fromValue(int value) {
    CoreGenerateLayerQueryOption result = null;
    for (CoreGenerateLayerQueryOption enumeration :  CoreGenerateLayerQueryOption.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) { throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()"); }
    return result;
  }
  
  private CoreGenerateLayerQueryOption(int value) { mValue = value; }

  private final int mValue;
  public int getValue() { return mValue; }
}
