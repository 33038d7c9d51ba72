/*
 * Maps each aggregate statistic to the integer code exchanged with native methods, from 0 for
 * COUNT through 7 for VARIANCE in declaration order. fromValue does a linear search over the
 * constants: fromValue(5) gives STANDARDDEVIATION, and fromValue(8) throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAggregateStatisticType {
  COUNT(0), 
  AVERAGE(1), 
  MAX(2), 
  MIN(3), 
  MODE(4), 
  STANDARDDEVIATION(5), 
  SUM(6), 
  VARIANCE(7); 

  private final int mValue;

  private CoreAggregateStatisticType(int value) {
    this.mValue = value;
  }

  public static CoreAggregateStatisticType fromValue(int value) {
    CoreAggregateStatisticType result = null;

    for (CoreAggregateStatisticType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreAggregateStatisticType.values()");
    }

    return result;
  }

  public int getValue() {
    return this.mValue;
  }
}
