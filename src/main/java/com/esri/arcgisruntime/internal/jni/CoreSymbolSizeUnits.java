/*
 * Maps the integer codes used across the native boundary to size units and back. fromValue scans
 * the constants in order, so fromValue(1) gives METERS and an unknown code such as 2 throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolSizeUnits
{
  // Device Independent Pixels
  DIPS(0), 

  // Meters
  METERS(1);

  private final int mValue;

  private CoreSymbolSizeUnits(int value) {
    mValue = value;
  }

  public static CoreSymbolSizeUnits fromValue(int value) {
    CoreSymbolSizeUnits result = null;
    for (CoreSymbolSizeUnits enumeration : CoreSymbolSizeUnits.values())
    {
      if(value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
    return result;
  }

  public int getValue() {
    return mValue;
  }
};
