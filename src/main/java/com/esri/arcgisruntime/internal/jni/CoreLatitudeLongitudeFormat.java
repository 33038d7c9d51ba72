/*
 * Maps the three latitude-longitude format constants to codes 0 to 2. DEGREESMINUTESSECONDS is 2
 * here but 1 in CoreLatitudeLongitudeGridLabelFormat, so the two enums' codes are not
 * interchangeable.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLatitudeLongitudeFormat
{
  DECIMALDEGREES(0),
  DEGREESDECIMALMINUTES(1),
  DEGREESMINUTESSECONDS(2);

  private final int mValue;
  private CoreLatitudeLongitudeFormat(int value)
  {
    mValue = value;
  }

  /**
   * Returns the constant with a matching code. For example, 1 gives DEGREESDECIMALMINUTES, and 3
   * throws UnsupportedOperationException.
   */
  public static CoreLatitudeLongitudeFormat fromValue(int value)
  {
    CoreLatitudeLongitudeFormat tmpResult = null;
    for (CoreLatitudeLongitudeFormat tmpEnumeration : CoreLatitudeLongitudeFormat.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeFormat.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
