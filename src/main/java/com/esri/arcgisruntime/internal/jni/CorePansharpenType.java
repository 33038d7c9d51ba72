/*
 * Maps pansharpening types to the int codes exchanged with native code; NONE uses -1 and the rest
 * run from 0 to 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePansharpenType
{
  NONE(-1), IHS(0), BROVEY(1), MEAN(2), ESRI(3), GRAMSCHMIDT(4);
  
  private final int mValue;
  
  CorePansharpenType(int value)
  {
    mValue = value;
  }
  
  /**
   * Searches all constants in order; for example, 2 gives MEAN and -1 gives NONE. A code with no
   * matching constant, such as 5, throws UnsupportedOperationException instead of returning null.
   */
  public static CorePansharpenType fromValue(int value)
  {
    CorePansharpenType result = null;
    for (CorePansharpenType enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
