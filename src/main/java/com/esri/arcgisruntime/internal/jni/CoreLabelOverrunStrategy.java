/*
 * Associates each label overrun strategy constant with an integer code from 0 to 2. getValue gives
 * the code, and fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverrunStrategy
{
  AUTOMATIC(0),
  NONE(1),
  ALLOW(2);

  private final int mValue;
  private CoreLabelOverrunStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Linear search over the three constants. For example, 1 returns NONE, not ALLOW, and any code
   * outside 0 to 2 throws UnsupportedOperationException.
   */
  public static CoreLabelOverrunStrategy fromValue(int value)
  {
    CoreLabelOverrunStrategy tmpResult = null;
    for (CoreLabelOverrunStrategy tmpEnumeration : CoreLabelOverrunStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
