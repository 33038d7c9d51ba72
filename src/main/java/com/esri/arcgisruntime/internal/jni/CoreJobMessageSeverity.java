/*
 * Maps native message severity codes to constants: UNKNOWN is -1, and INFO, WARNING and ERROR are
 * 0, 1 and 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobMessageSeverity
{
  UNKNOWN (-1),
  INFO (0),
  WARNING (1),
  ERROR (2);

  private final int mValue;

  CoreJobMessageSeverity(int value)
  {
    mValue = value;
  }

  /**
   * Scans values() in order. An unmatched code such as 3 throws UnsupportedOperationException
   * instead of returning null.
   */
  public static CoreJobMessageSeverity fromValue(int value)
  {
    CoreJobMessageSeverity result = null;
    for (CoreJobMessageSeverity enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSeverity.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
