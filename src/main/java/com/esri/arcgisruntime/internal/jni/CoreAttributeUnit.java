/*
 * Maps native attribute unit integers 0 to 15 to enum constants covering lengths, decimal degrees
 * and time spans. fromValue scans values() in order and returns the first match, so 8 gives
 * METERS. An integer outside the list, such as 16 or -1, throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAttributeUnit {
  UNKNOWN(0),
  INCHES(1),
  FEET(2),
  YARDS(3),
  MILES(4),
  MILLIMETERS(5),
  CENTIMETERS(6),
  DECIMETERS(7),
  METERS(8),
  KILOMETERS(9),
  NAUTICALMILES(10),
  DECIMALDEGREES(11),
  SECONDS(12),
  MINUTES(13),
  HOURS(14),
  DAYS(15);

  CoreAttributeUnit(int value) {
    mValue = value;
  }

  public static CoreAttributeUnit fromValue(int value) {
    CoreAttributeUnit result = null;
    CoreAttributeUnit[] enumerations = CoreAttributeUnit.values();
    for (CoreAttributeUnit enumeration : enumerations) {
      if (value == enumeration.getValue()) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreAttributeUnit.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
