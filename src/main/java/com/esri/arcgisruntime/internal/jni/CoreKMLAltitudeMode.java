/*
 * Maps native KML altitude mode codes -1 to 2 to constants, and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLAltitudeMode
{
  UNKNOWN (-1),
  CLAMPTOGROUND (0),
  RELATIVETOGROUND (1),
  ABSOLUTE (2);

  private final int mValue;

  CoreKMLAltitudeMode(int value)
  {
    mValue = value;
  }

  /**
   * Scans values() in order. An unmatched code such as 3 throws UnsupportedOperationException.
   */
  public static CoreKMLAltitudeMode fromValue(int value)
  {
    CoreKMLAltitudeMode result = null;
    for (CoreKMLAltitudeMode enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLAltitudeMode.values()");
    }
    return result;
  }

  public int getValue()
  {
    return mValue;
  }
}
