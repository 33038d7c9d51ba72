/*
 * Maps the three requested trace result types to their integer codes and back, with getValue
 * giving the code for a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceResultType {
  // Return element results.
  ELEMENTS(0),
  // Return function output results.
  FUNCTIONOUTPUTS(1),
  // Return results with aggregated geometry.
  GEOMETRY(2);

  private final int mValue;

  CoreUtilityTraceResultType(int value) {
    mValue = value;
  }

  public static CoreUtilityTraceResultType fromValue(int value) {
    CoreUtilityTraceResultType result = null;
    // fromValue returns the first constant whose stored code matches; the codes 0 to 2 are
    // distinct.
    for (CoreUtilityTraceResultType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      // Unknown codes, such as 5, throw here instead of returning null.
      throw new UnsupportedOperationException("Value "+value+" not found in CoreUtilityTraceResultType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
