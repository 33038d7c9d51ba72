/*
 * Maps geometry offset styles to fixed integer codes 0 to 3 that offset calls send to native code;
 * fromValue reverses the mapping with a linear scan.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryOffsetType 
{
  MITERED(0),
  BEVELLED(1),
  ROUNDED(2),
  SQUARED(3);

  private final int mValue;

  private CoreGeometryOffsetType(int value) {
    mValue = value;
  }

  public static CoreGeometryOffsetType fromValue(int value) 
  {
    CoreGeometryOffsetType result = null;
    for (CoreGeometryOffsetType enumeration : CoreGeometryOffsetType.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    
    // Unmapped codes, such as 4, throw UnsupportedOperationException instead of returning null.
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryOffsetType.values()");
      
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
