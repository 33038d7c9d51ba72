/*
 * Maps native codes 0 and 1 to the JUNCTION and EDGE source types;
 * CoreUtilityNetworkSource.getSourceType converts its native result through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSourceType {

	JUNCTION(0),
	EDGE(1);

    private final int mValue;
    
    private CoreUtilityNetworkSourceType(int value) {
      mValue = value;
    }
    
    /**
     * fromValue(1) returns EDGE, fromValue(0) returns JUNCTION, and any other code throws
     * UnsupportedOperationException.
     */
    public static CoreUtilityNetworkSourceType fromValue(int value) {
      CoreUtilityNetworkSourceType retVal = null;
      for (CoreUtilityNetworkSourceType enumeration : CoreUtilityNetworkSourceType.values()) {
        if (value == enumeration.mValue) {
          retVal = enumeration;
          break;
        }
      }
      if (retVal == null) {
    	throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceType.values()");
      }
      return retVal;
    }

	public int getValue() {
		return mValue;
	}
}
