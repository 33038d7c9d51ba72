/*
 * Maps native message source codes 0 and 1 to CLIENT and SERVICE, and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobMessageSource
{
  CLIENT (0),
  SERVICE (1);

  private final int mValue;

  CoreJobMessageSource(int value)
  {
    mValue = value;
  }

  /**
   * Any other code, including -1, throws UnsupportedOperationException, because this enum has no
   * UNKNOWN constant.
   */
  public static CoreJobMessageSource fromValue(int value)
  {
    CoreJobMessageSource result = null;
    for (CoreJobMessageSource enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSource.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
