/*
 * Pairs each multipart labelling strategy constant with an integer code from 0 to 4. getValue
 * reads a constant's code, and fromValue turns a code back into its constant by linear search.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelMultipartStrategy
{
  AUTOMATIC(0),
  LABELLARGEST(1),
  LABELPERFEATURE(2),
  LABELPERPART(3),
  LABELPERSEGMENT(4);

  private final int mValue;
  private CoreLabelMultipartStrategy(int value)
  {
    mValue = value;
  }

  /**
   * Returns the first constant whose code equals value. For example, 4 gives LABELPERSEGMENT, and
   * 5 falls through the loop and throws UnsupportedOperationException naming this enum.
   */
  public static CoreLabelMultipartStrategy fromValue(int value)
  {
    CoreLabelMultipartStrategy tmpResult = null;
    for (CoreLabelMultipartStrategy tmpEnumeration : CoreLabelMultipartStrategy.values()) {
      if (value == tmpEnumeration.mValue) {
        tmpResult = tmpEnumeration;
        break;
      }
    }
    if (tmpResult == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelMultipartStrategy.values()");
    }

    return tmpResult;
  }

  public int getValue()
  {
    return mValue;
  }
}
