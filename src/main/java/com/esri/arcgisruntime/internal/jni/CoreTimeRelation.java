/*
 * Maps native integer codes to time relation constants, with -1 as UNKNOWN. fromValue searches
 * values() linearly, so 2 returns OVERLAPSSTARTWITHINEND. Any code not listed, such as 3, throws
 * UnsupportedOperationException instead of returning null.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTimeRelation {
  UNKNOWN(-1), OVERLAPS(0), AFTERSTARTOVERLAPSEND(1), OVERLAPSSTARTWITHINEND(2);
  
  private final int mValue;
  
  CoreTimeRelation(int value) {
    mValue = value;
  }
  
  public static CoreTimeRelation fromValue(int value) {
    CoreTimeRelation result = null;
    for (CoreTimeRelation enumeration : CoreTimeRelation.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
    }
    return result;
  }
  
  public int getValue() {
    return mValue;
  }
}
