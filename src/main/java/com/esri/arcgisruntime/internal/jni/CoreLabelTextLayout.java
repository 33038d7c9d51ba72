/*
 * Assigns each label text layout constant an integer code from 0 to 4. getValue exposes the code,
 * and fromValue converts a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelTextLayout
{
  AUTOMATIC(0),
  HORIZONTAL(1),
  PERPENDICULAR(2),
  STRAIGHT(3),
  FOLLOWFEATURE(4);

  private final int mValue;
  private CoreLabelTextLayout(int value)
  {
    mValue = value;
  }

  /**
   * Returns the constant whose code equals value. For example, 4 gives FOLLOWFEATURE and 3 gives
   * STRAIGHT, while 5 throws UnsupportedOperationException.
   */
  public static CoreLabelTextLayout fromValue(int value)
  {
    CoreLabelTextLayout tmpResult = null;
    for (CoreLabelTextLayout tmpEnumeration : CoreLabelTextLayout.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelTextLayout.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
