/*
 * Pairs each geometry kind with an integer code; getValue() converts a constant to its code, and
 * fromValue() scans the constants in declaration order to convert back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryType 
{
  /**
   * UNKNOWN uses -1 and no constant uses 0, so fromValue(0) throws UnsupportedOperationException.
   */
  UNKNOWN(-1),
  POINT(1),
  ENVELOPE(2),
  POLYLINE(3),
  POLYGON(4),
  MULTIPOINT(5);

  private final int mValue;

  private CoreGeometryType(int value) {
    mValue = value;
  }

  public static CoreGeometryType fromValue(int value) 
  {
    CoreGeometryType result = null;
    for (CoreGeometryType enumeration : CoreGeometryType.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
      
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
