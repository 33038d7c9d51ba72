/*
 * Maps stack break position constants to codes 0 to 2. The type is separate from
 * CoreLabelStackSeparatorBreakPosition despite identical names and codes, so converting between
 * the two must go through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackBreakPosition
{
  AUTOMATIC(0),
  AFTER(1),
  BEFORE(2);

  private final int mValue;
  private CoreLabelStackBreakPosition(int value)
  {
    mValue = value;
  }

  /**
   * Linear lookup by code. For example, 2 gives BEFORE, and any code outside 0 to 2 throws
   * UnsupportedOperationException.
   */
  public static CoreLabelStackBreakPosition fromValue(int value)
  {
    CoreLabelStackBreakPosition tmpResult = null;
    for (CoreLabelStackBreakPosition tmpEnumeration : CoreLabelStackBreakPosition.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
