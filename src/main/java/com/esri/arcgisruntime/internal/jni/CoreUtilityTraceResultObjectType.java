/*
 * Maps each kind of utility trace result object to the integer code used with the native layer,
 * and back again by code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraceResultObjectType {
  // Utility element trace result
  UTILITYELEMENTTRACERESULT(0),
  // Utility function trace result
  UTILITYFUNCTIONTRACERESULT(1),
  // Utility geometry trace result
  UTILITYGEOMETRYTRACERESULT(2);

  private final int mValue;

  CoreUtilityTraceResultObjectType(int value) {
    mValue = value;
  }

  public static CoreUtilityTraceResultObjectType fromValue(int value) {
    CoreUtilityTraceResultObjectType result = null;
    // A linear search over the constants; there are only three, so the cost is negligible.
    for (CoreUtilityTraceResultObjectType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      // Any code without a matching constant ends up here, for example 3 or -1.
      throw new UnsupportedOperationException("Value "+value+" not found in CoreUtilityTraceResultObjectType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
