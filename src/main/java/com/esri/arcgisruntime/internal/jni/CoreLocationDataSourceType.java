/*
 * Mirrors native location data source type codes, which CoreLocationDataSource.createFromHandle
 * switches on to choose a wrapper class. fromValue searches linearly and throws for unknown codes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationDataSourceType {

  /**
   * A valid result of fromValue, but createFromHandle has no wrapper for it and throws.
   */
  UNKNOWN(-1),
  LOCATIONDATASOURCE(0),
  SIMULATEDLOCATIONDATASOURCE(1),
  INDOORSLOCATIONDATASOURCE(2),
  ROUTETRACKERLOCATIONDATASOURCE(3),
  NMEALOCATIONDATASOURCE(4)
  ;

  private final int mValue;

  private CoreLocationDataSourceType(int value) { mValue = value; }

  
  /**
   * For example, 3 yields ROUTETRACKERLOCATIONDATASOURCE, while any value outside -1..4 throws
   * UnsupportedOperationException.
   */
  public static CoreLocationDataSourceType fromValue(int value)
  {
    CoreLocationDataSourceType result = null;
    for (CoreLocationDataSourceType enumeration : CoreLocationDataSourceType.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null)
    {
      throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreLocationDataSourceType.values()");
    }

    return result;
  }
  
  public int getValue() { return mValue; }
}
