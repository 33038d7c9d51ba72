/*
 * Maps the integer codes that the native layer reports for analysis kinds to constants, which
 * CoreAnalysis.createFromHandle uses to pick the wrapper subclass for a handle.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAnalysisType {

   UNKNOWN(-1),
   LOCATIONVIEWSHED(1),
   LOCATIONLINEOFSIGHT(2),
   GEOELEMENTVIEWSHED(3),
   GEOELEMENTLINEOFSIGHT(4),
   LOCATIONDISTANCEMEASUREMENT(5)
   ;

  private final int mValue;

  private CoreAnalysisType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Scans values() linearly; a code with no match, such as 0, throws rather than returning null.
   */
  public static CoreAnalysisType fromValue(int value) {
    CoreAnalysisType result = null;
    for (CoreAnalysisType enumeration : CoreAnalysisType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAnalysisType.values()");
    }
    return result;
  }
}
