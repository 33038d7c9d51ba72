/*
 * Maps native integer codes to time units, with -1 for UNKNOWN and 0 to 9 for the listed units.
 * fromValue scans values() in order, so 3 returns HOURS and 7 returns SECONDS. A code outside the
 * table, such as 10, throws UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTimeUnit {
  UNKNOWN(-1), CENTURIES(0), DAYS(1), DECADES(2), HOURS(3), MILLISECONDS(4), MINUTES(5), MONTHS(6), SECONDS(7), WEEKS(8), YEARS(9);
  
  private final int mValue;
  
  CoreTimeUnit(int value) {
    mValue = value;
  }
  
  public static CoreTimeUnit fromValue(int value) {
    CoreTimeUnit result = null;
    for (CoreTimeUnit enumeration : CoreTimeUnit.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeUnit.values()");
    }
    return result;
  }
  
  public int getValue() {
    return mValue;
  }
}
