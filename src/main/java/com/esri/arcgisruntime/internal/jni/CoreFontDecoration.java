/*
 * Maps font decoration choices to the integer codes exchanged with native code. getValue gives the
 * code and fromValue does the reverse lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFontDecoration
{
  
  LINETHROUGH(0),
  NONE(1),
  UNDERLINE(2);
 
  private final int mValue;
  
  CoreFontDecoration(int value)
  {
    mValue = value;
  }
  
  /**
   * Linear scan over the constants. fromValue(2) returns UNDERLINE, while an unknown code such as
   * 5 throws UnsupportedOperationException.
   */
  public static CoreFontDecoration fromValue(int value)
  {
    CoreFontDecoration result = null;
    for (CoreFontDecoration enumeration : CoreFontDecoration.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontDecoration.values()");
    }
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
