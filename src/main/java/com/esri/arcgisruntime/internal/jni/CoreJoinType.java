/*
 * Maps native join codes -1, 0 and 1 to UNKNOWN, INNERJOIN and LEFTOUTERJOIN, and getValue gives
 * the code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJoinType
{
  UNKNOWN (-1),
  INNERJOIN (0),
  LEFTOUTERJOIN (1);

  private final int mValue;

  CoreJoinType(int value)
  {
    mValue = value;
  }

  /**
   * Codes outside -1 to 1 throw UnsupportedOperationException.
   */
  public static CoreJoinType fromValue(int value)
  {
    CoreJoinType result = null;
    for (CoreJoinType enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJoinType.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
