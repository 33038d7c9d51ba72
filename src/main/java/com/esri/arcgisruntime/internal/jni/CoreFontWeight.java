/*
 * Maps the bold and normal font weights to the integer codes 0 and 1 passed across the native
 * boundary.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFontWeight
{
  
  BOLD(0),
  NORMAL(1);
 
  private final int mValue;
  
  CoreFontWeight(int value)
  {
    mValue = value;
  }
  
  /**
   * Reverse lookup by code. fromValue(0) returns BOLD, and an unmatched code such as 2 throws
   * rather than returning null.
   */
  public static CoreFontWeight fromValue(int value)
  {
    CoreFontWeight result = null;
    for (CoreFontWeight enumeration : CoreFontWeight.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
    }
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
