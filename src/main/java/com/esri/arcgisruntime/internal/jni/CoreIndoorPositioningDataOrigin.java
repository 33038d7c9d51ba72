package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the origin of a positioning data structure.
 */
public enum CoreIndoorPositioningDataOrigin {

  /**
   * Indicates that the positioning data is coming from a geodatabase
   */
  GEODATABASE(0),
  /**
   * Indicates that the positioning data is coming from a positioning table
   */
  POSITIONINGTABLE(1),
  /**
   * Indicates that the positioning data is coming from a service geodatabase
   */
  SERVICEGEODATABASE(2);

  private final int mValue;

  CoreIndoorPositioningDataOrigin(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(). An unknown value throws UnsupportedOperationException instead of
   * returning null; for example, 2 gives SERVICEGEODATABASE.
   */
  public static CoreIndoorPositioningDataOrigin fromValue(int value) {

    CoreIndoorPositioningDataOrigin result = null;
    for(CoreIndoorPositioningDataOrigin enumeration : CoreIndoorPositioningDataOrigin.values()) {
      if(value == enumeration.mValue){
        result = enumeration;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreIndoorPositioningDataOrigin.values()");
    }
    return result;
  }

  /**
   * This is the int passed to native code; fromValue(getValue()) returns the same constant.
   */
  public int getValue() {
    return mValue;
  }
}
