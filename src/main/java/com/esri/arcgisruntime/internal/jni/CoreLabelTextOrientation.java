/*
 * Maps label text orientation constants to codes 0 to 2. DIRECTION and SCREEN are 1 and 2 here but
 * 0 and 1 in CoreLabelLineOrientation, so codes from the two enums cannot be swapped.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelTextOrientation
{
  AUTOMATIC(0),
  DIRECTION(1),
  SCREEN(2);

  private final int mValue;
  private CoreLabelTextOrientation(int value)
  {
    mValue = value;
  }

  /**
   * Linear search by code. For example, 0 returns AUTOMATIC, and 3 throws
   * UnsupportedOperationException.
   */
  public static CoreLabelTextOrientation fromValue(int value)
  {
    CoreLabelTextOrientation tmpResult = null;
    for (CoreLabelTextOrientation tmpEnumeration : CoreLabelTextOrientation.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextOrientation.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
