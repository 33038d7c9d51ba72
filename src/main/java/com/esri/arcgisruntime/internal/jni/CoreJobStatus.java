/*
 * Maps native job status codes 0 to 5 to constants. CoreJob uses it in getStatus and for
 * status-change callbacks.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobStatus
{
  NOTSTARTED (0),
  STARTED (1),
  PAUSED (2),
  SUCCEEDED (3),
  FAILED (4),
  CANCELING (5);

  private final int mValue;

  CoreJobStatus(int value)
  {
    mValue = value;
  }

  /**
   * Codes with no constant, such as -1 or 6, throw UnsupportedOperationException.
   */
  public static CoreJobStatus fromValue(int value)
  {
    CoreJobStatus result = null;
    for (CoreJobStatus enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobStatus.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
