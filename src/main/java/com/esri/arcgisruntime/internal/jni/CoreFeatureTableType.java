/*
 * Maps integer type codes from native code to feature table kinds; fromValue searches values()
 * linearly, and CoreFeatureTable.createFromHandle switches on the result to pick the wrapper
 * class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureTableType
{
  /**
   * Code -1 maps here, but createFromHandle has no case for it and throws.
   */
  UNKNOWN(-1),
  FEATURETABLE(0),
  SERVICEFEATURETABLE(1),
  GEODATABASEFEATURETABLE(2),
  FEATURECOLLECTIONTABLE(3),
  SHAPEFILEFEATURETABLE(4),
  GEOPACKAGEFEATURETABLE(5),
  WFSFEATURETABLE(6),
  OGCFEATURECOLLECTIONTABLE(7);
    
  private final int mValue;

  CoreFeatureTableType(int value) {
      mValue = value;
  }
  
  public static CoreFeatureTableType fromValue(int value) {
    CoreFeatureTableType result = null;
    
    for (CoreFeatureTableType enumeration : values()) {
      if (value == enumeration.mValue) {
         result = enumeration;
         break;
      }
    }
    
    // Reached for any unmatched code, such as 8 or -2.
    if (result == null) {
        throw new UnsupportedOperationException("Value " + value +
                " not found in CoreFeatureTableType.values()");
    }
    
    return result;
  }

  public int getValue() {
    return mValue;
  }

}
