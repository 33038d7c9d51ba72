/*
 * Maps the grid label format constants to codes 0 and 1. CoreLatitudeLongitudeGrid passes getValue
 * to native code and converts native results back with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLatitudeLongitudeGridLabelFormat
{
  DECIMALDEGREES(0),
  DEGREESMINUTESSECONDS(1);

  private final int mValue;
  private CoreLatitudeLongitudeGridLabelFormat(int value)
  {
    mValue = value;
  }

  /**
   * Checks both constants. For example, 1 returns DEGREESMINUTESSECONDS, while 2 matches neither
   * and throws UnsupportedOperationException.
   */
  public static CoreLatitudeLongitudeGridLabelFormat fromValue(int value)
  {
    CoreLatitudeLongitudeGridLabelFormat tmpResult = null;
    for (CoreLatitudeLongitudeGridLabelFormat tmpEnumeration : CoreLatitudeLongitudeGridLabelFormat.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
