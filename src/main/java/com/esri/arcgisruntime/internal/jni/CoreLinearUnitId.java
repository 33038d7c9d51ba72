/*
 * Lists linear units with the integer codes that native code uses, with OTHER as 0.
 */
package com.esri.arcgisruntime.internal.jni;

 public enum  CoreLinearUnitId {

    OTHER(0),
    MILLIMETERS(1025),
    CENTIMETERS(1033),
    METERS(9001),
    FEET(9002),
    NAUTICALMILES(9030),
    KILOMETERS(9036),
    MILES(9093),
    YARDS(9096),
    INCHES(109008);

  private final int mValue;

  CoreLinearUnitId(int value)
  {
    mValue = value;
  }

  /**
   * Linear scan of values(): fromValue(9002) returns FEET, while a code with no entry, such as
   * 9003, throws UnsupportedOperationException.
   */
  static public CoreLinearUnitId fromValue(int value)
  {
    CoreLinearUnitId result = null;
    for (CoreLinearUnitId item : values()) {
        if (value == item.mValue) {
            result = item;
            break;
        }
    }
    if (result == null) {
        throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
    }
    return result;

  }

  public int getValue() {
    return mValue;
  }
}
