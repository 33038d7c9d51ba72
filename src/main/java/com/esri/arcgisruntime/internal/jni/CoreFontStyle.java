/*
 * Maps the italic, normal and oblique font styles to the integer codes 0 to 2 used by native code,
 * in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFontStyle
{
  
  ITALIC(0),
  NORMAL(1),
  OBLIQUE(2);
 
  private final int mValue;
  
  CoreFontStyle(int value)
  {
    mValue = value;
  }
  
  /**
   * Scans every constant for the code. For example, 1 gives NORMAL, and any code outside 0 to 2
   * throws UnsupportedOperationException.
   */
  public static CoreFontStyle fromValue(int value)
  {
    CoreFontStyle result = null;
    for (CoreFontStyle enumeration : CoreFontStyle.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontStyle.values()");
    }
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
