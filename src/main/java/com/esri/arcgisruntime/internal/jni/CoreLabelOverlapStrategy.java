/*
 * Binds each label overlap strategy constant to an integer code from 0 to 3. getValue exposes the
 * code, and fromValue recovers the constant from a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverlapStrategy
{
  AUTOMATIC(0),
  ALLOW(1),
  AVOID(2),
  EXCLUDE(3);

  private final int mValue;
  private CoreLabelOverlapStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Loops over values() until a code matches. For example, 3 returns EXCLUDE, while 4 leaves the
   * result null and raises UnsupportedOperationException.
   */
  public static CoreLabelOverlapStrategy fromValue(int value)
  {
    CoreLabelOverlapStrategy tmpResult = null;
    for (CoreLabelOverlapStrategy tmpEnumeration : CoreLabelOverlapStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
