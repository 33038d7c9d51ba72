/*
 * Lists the two conversion modes, lower-left and center, as the integer codes 0 and 1 used by
 * native code. fromValue maps a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGARSConversionMode
{
  
  LOWERLEFT(0),
  CENTER(1);
 
  private final int mValue;
  
  CoreGARSConversionMode(int value)
  {
    mValue = value;
  }
  
  /**
   * Scans the two constants. An unknown code, for example 2, throws UnsupportedOperationException
   * instead of returning null.
   */
  public static CoreGARSConversionMode fromValue(int value)
  {
    CoreGARSConversionMode result = null;
    for (CoreGARSConversionMode enumeration : CoreGARSConversionMode.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGARSConversionMode.values()");
    }
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
