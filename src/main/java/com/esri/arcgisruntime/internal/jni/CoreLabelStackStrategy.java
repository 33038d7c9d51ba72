/*
 * Pairs each label stacking strategy constant with an integer code from 0 to 2. getValue returns
 * the code, and fromValue returns the constant for a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackStrategy
{
  AUTOMATIC(0),
  NONE(1),
  ALLOW(2);

  private final int mValue;
  private CoreLabelStackStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Walks the constants in order. For example, 2 returns ALLOW, while 9 matches none and throws
   * UnsupportedOperationException.
   */
  public static CoreLabelStackStrategy fromValue(int value)
  {
    CoreLabelStackStrategy tmpResult = null;
    for (CoreLabelStackStrategy tmpEnumeration : CoreLabelStackStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
