/*
 * Maps native job type codes -1 to 9 to constants. CoreJob.createFromHandle switches on the result
 * to pick a wrapper subclass, and UNKNOWN has no case there, so it throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreJobType
{
  UNKNOWN (-1),
  GENERATEGEODATABASEJOB (0),
  SYNCGEODATABASEJOB (1),
  EXPORTTILECACHEJOB (2),
  ESTIMATETILECACHESIZEJOB (3),
  GEOPROCESSINGJOB (4),
  GENERATEOFFLINEMAPJOB (5),
  EXPORTVECTORTILESJOB (6),
  OFFLINEMAPSYNCJOB (7),
  DOWNLOADPREPLANNEDOFFLINEMAPJOB (8),
  UTILITYNETWORKVALIDATIONJOB (9);

  private final int mValue;

  CoreJobType(int value)
  {
    mValue = value;
  }

  /**
   * A code outside -1 to 9 throws UnsupportedOperationException here, before the switch in CoreJob
   * is reached.
   */
  public static CoreJobType fromValue(int value)
  {
    CoreJobType result = null;
    for (CoreJobType enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreJobType.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
