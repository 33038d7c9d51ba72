/*
 * Maps propagator function codes to BITWISEAND, MAX and MIN. CoreUtilityPropagator sends these
 * codes to native code and converts native results back through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityPropagatorFunctionType {

	BITWISEAND(1),
	MAX(2),
	MIN(3);

    private final int mValue;
    
    private CoreUtilityPropagatorFunctionType(int value) {
      mValue = value;
    }
    
    /**
     * Codes start at 1, so fromValue(0) throws UnsupportedOperationException, like any code
     * outside 1 to 3, while fromValue(2) returns MAX.
     */
    public static CoreUtilityPropagatorFunctionType fromValue(int value) {
      CoreUtilityPropagatorFunctionType retVal = null;
      for (CoreUtilityPropagatorFunctionType enumeration : CoreUtilityPropagatorFunctionType.values()) {
        if (value == enumeration.mValue) {
          retVal = enumeration;
          break;
        }
      }
      if (retVal == null) {
    	throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
      }
      return retVal;
    }

	public int getValue() {
		return mValue;
	}
}
