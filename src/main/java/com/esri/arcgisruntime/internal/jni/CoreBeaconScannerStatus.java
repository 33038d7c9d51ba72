/*
 * Maps the native scanner status codes 0 to 4 to named states. fromValue scans values() linearly
 * and throws UnsupportedOperationException for any other code, such as 5.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBeaconScannerStatus
{
  STOPPED (0),
  STARTING (1),
  STARTED (2),
  STOPPING (3),
  FAILEDTOSTART (4);

  CoreBeaconScannerStatus(int value)
  {
    mValue = value;
  }

  /**
   * Example: fromValue(3) stops the scan at STOPPING and returns it.
   */
  public static CoreBeaconScannerStatus fromValue(int value)
  {
    CoreBeaconScannerStatus result = null;

    for (CoreBeaconScannerStatus enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBeaconScannerStatus.values()");

    return result;
  }

  public int getValue()
  {
    return mValue;
  }

  private final int mValue;
}
