/*
 * Maps sync mode codes 0, 1 and 2 to NONE, SYNCSYSTEMTABLES and SYNCSYSTEMANDTOPOLOGYTABLES,
 * converting in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSyncMode {

	NONE(0),
	SYNCSYSTEMTABLES(1),
	SYNCSYSTEMANDTOPOLOGYTABLES(2);

    private final int mValue;
    
    private CoreUtilityNetworkSyncMode(int value) {
      mValue = value;
    }
    
    /**
     * fromValue(1) returns SYNCSYSTEMTABLES; 3 or any other unlisted code throws
     * UnsupportedOperationException.
     */
    public static CoreUtilityNetworkSyncMode fromValue(int value) {
      CoreUtilityNetworkSyncMode retVal = null;
      for (CoreUtilityNetworkSyncMode enumeration : CoreUtilityNetworkSyncMode.values()) {
        if (value == enumeration.mValue) {
          retVal = enumeration;
          break;
        }
      }
      if (retVal == null) {
    	throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSyncMode.values()");
      }
      return retVal;
    }

	public int getValue() {
		return mValue;
	}
}
