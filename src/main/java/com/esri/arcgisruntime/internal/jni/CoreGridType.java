package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * Specifies the type of grid.
 * </p>
 * 
 */
public enum CoreGridType
{

  /**
   * <p>
   * Unknown
   * </p>
   */
  UNKNOWN(-1),

  /**
   * <p>
   * Latitude Longitude grid
   * </p>
   */
  LATITUDELONGITUDEGRID(0),

  /**
   * <p>
   * UTM Grid
   * </p>
   */
  UTMGRID(1),

  /**
   * <p>
   * MGRS Grid
   * </p>
   */
  MGRSGRID(2),

  /**
   * <p>
   * USNG Grid
   * </p>
   */
  USNGGRID(3);

  private final int mValue;

  private CoreGridType(int value)
  {
    mValue = value;
  }

  /**
   * Maps a native code to its constant, for example 1 to UTMGRID. -1 maps to UNKNOWN, and any code
   * without a constant throws UnsupportedOperationException.
   */
  public static CoreGridType fromValue(int value)
  {
    CoreGridType result = null;
    for (CoreGridType enumeration : CoreGridType.values())
    {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }
    if(result == null)
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreGridType.values()");
    return result;
  }
  
  public int getValue()
  {
    return mValue;
  }
}
