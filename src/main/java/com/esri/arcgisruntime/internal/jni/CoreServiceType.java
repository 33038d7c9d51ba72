/*
 * Maps service kinds to the integer codes used by native code, with UNKNOWN at -1. fromValue
 * returns the matching constant and throws UnsupportedOperationException for any code outside -1
 * to 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreServiceType {
  UNKNOWN(-1),
  FEATURESERVICE(0),
  IMAGESERVICE(1),
  MAPSERVICE(2);

  private final int mValue;

  private CoreServiceType(int value) {
    mValue = value;
  }

  public static CoreServiceType fromValue(int value) {
    CoreServiceType result = null;
    for(CoreServiceType enumeration : CoreServiceType.values()){
      if (value == enumeration.mValue){
        result = enumeration;
        break;
      }
    }
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceType.values()");
    return result;
  }

  public int getValue() {
    return mValue;
  }

}
