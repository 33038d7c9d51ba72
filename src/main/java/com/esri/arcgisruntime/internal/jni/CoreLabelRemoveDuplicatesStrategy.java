/*
 * Gives each duplicate-label removal strategy constant an integer code from 0 to 4, with NONE last
 * at 4. getValue and fromValue convert between constant and code in either direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelRemoveDuplicatesStrategy
{
  AUTOMATIC(0),
  ALL(1),
  FEATURETYPE(2),
  LABELCLASS(3),
  NONE(4);

  private final int mValue;
  private CoreLabelRemoveDuplicatesStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Checks each constant's code in turn. For example, 4 yields NONE and 0 yields AUTOMATIC, while
   * an unmatched code such as 7 throws UnsupportedOperationException.
   */
  public static CoreLabelRemoveDuplicatesStrategy fromValue(int value)
  {
    CoreLabelRemoveDuplicatesStrategy tmpResult = null;
    for (CoreLabelRemoveDuplicatesStrategy tmpEnumeration : CoreLabelRemoveDuplicatesStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
