/*
 * Links each label stack alignment constant to an integer code from 0 to 2. getValue reads the
 * code, and fromValue looks the constant up from a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelStackAlignment
{
  AUTOMATIC(0),
  DYNAMIC(1),
  TEXTSYMBOL(2);

  private final int mValue;
  private CoreLabelStackAlignment(int value)
  {
    mValue = value;
  }

  /**
   * Searches values() for the code. For example, 1 returns DYNAMIC, and 3 ends the loop unmatched
   * and throws UnsupportedOperationException.
   */
  public static CoreLabelStackAlignment fromValue(int value)
  {
    CoreLabelStackAlignment tmpResult = null;
    for (CoreLabelStackAlignment tmpEnumeration : CoreLabelStackAlignment.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackAlignment.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
