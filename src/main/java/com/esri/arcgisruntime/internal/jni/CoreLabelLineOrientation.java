/*
 * Maps each label line orientation constant to a fixed integer code and back: getValue returns the
 * code stored at construction, and fromValue searches the constants for the one holding a given
 * code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelLineOrientation
{
  DIRECTION(0),
  SCREEN(1),
  UNCONSTRAINED(2);

  private final int mValue;
  private CoreLabelLineOrientation(int value)
  {
    mValue = value;
  }

  /**
   * Scans values() in declaration order. For example, 2 yields UNCONSTRAINED, while 3 or -1
   * matches nothing and throws UnsupportedOperationException instead of returning null.
   */
  public static CoreLabelLineOrientation fromValue(int value)
  {
    CoreLabelLineOrientation tmpResult = null;
    for (CoreLabelLineOrientation tmpEnumeration : CoreLabelLineOrientation.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineOrientation.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
