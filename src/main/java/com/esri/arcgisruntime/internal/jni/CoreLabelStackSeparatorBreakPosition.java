/*
 * Maps the break position of a stack separator to codes 0 to 2. CoreLabelStackSeparator sends
 * getValue to the native setter and passes the native getter's integer through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackSeparatorBreakPosition
{
  AUTOMATIC(0),
  AFTER(1),
  BEFORE(2);

  private final int mValue;
  private CoreLabelStackSeparatorBreakPosition(int value)
  {
    mValue = value;
  }

  /**
   * Because getBreakPosition relies on this method, an unexpected native code makes that getter
   * throw UnsupportedOperationException. For example, 1 maps to AFTER.
   */
  public static CoreLabelStackSeparatorBreakPosition fromValue(int value)
  {
    CoreLabelStackSeparatorBreakPosition tmpResult = null;
    for (CoreLabelStackSeparatorBreakPosition tmpEnumeration : CoreLabelStackSeparatorBreakPosition.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
