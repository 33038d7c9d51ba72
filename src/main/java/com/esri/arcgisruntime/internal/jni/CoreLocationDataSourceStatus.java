/*
 * Mirrors native status codes as Java constants. fromValue maps an int back by linear search over
 * values() and throws for unknown codes; getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceStatus {

  STOPPED(0),
  STARTING(1),
  STARTED(2),
  STOPPING(3),
  FAILEDTOSTART(4)
  ;

  private final int mValue;

  private CoreLocationDataSourceStatus(int value) { mValue = value; }

  
  /**
   * For example, 4 yields FAILEDTOSTART, while 5 or -1 throws UnsupportedOperationException.
   */
  public static CoreLocationDataSourceStatus fromValue(int value)
  {
    CoreLocationDataSourceStatus result = null;
    for (CoreLocationDataSourceStatus enumeration : CoreLocationDataSourceStatus.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreLocationDataSourceStatus.values()");
    }

    return result;
  }
  
  public int getValue() { return mValue; }
}
