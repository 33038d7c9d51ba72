/*
 * Holds three label repeat strategy constants with integer codes from 0 to 2. getValue gives a
 * constant's code, and fromValue finds the constant for a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRepeatStrategy
{
  AUTOMATIC(0),
  NONE(1),
  REPEAT(2);

  private final int mValue;
  private CoreLabelRepeatStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Stops at the first matching code. For example, 2 gives REPEAT, and a code such as -1 throws
   * UnsupportedOperationException rather than returning null.
   */
  public static CoreLabelRepeatStrategy fromValue(int value)
  {
    CoreLabelRepeatStrategy tmpResult = null;
    for (CoreLabelRepeatStrategy tmpEnumeration : CoreLabelRepeatStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRepeatStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
