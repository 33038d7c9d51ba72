/*
 * Maps native Bing Maps style codes -1 to 2 to names, with -1 as UNKNOWN. fromValue throws
 * UnsupportedOperationException for any other code, e.g. 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreBingMapsLayerStyle
{
  UNKNOWN (-1),
  AERIAL (0),
  HYBRID (1),
  ROAD (2);

  CoreBingMapsLayerStyle(int value)
  {
    mValue = value;
  }

  /**
   * Linear scan of values(); for example, fromValue(1) returns HYBRID.
   */
  public static CoreBingMapsLayerStyle fromValue(int value)
  {
    CoreBingMapsLayerStyle result = null;

    for (CoreBingMapsLayerStyle enumeration : values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBingMapsLayerStyle.values()");

    return result;
  }

  public int getValue()
  {
    return mValue;
  }

  private final int mValue;
}
