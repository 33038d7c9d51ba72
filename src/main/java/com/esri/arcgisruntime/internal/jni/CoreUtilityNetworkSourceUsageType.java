/*
 * Maps network source usage codes 0 through 11, contiguous in declaration order, onto enum
 * constants. CoreUtilityNetworkSource.getSourceUsageType converts native results through
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkSourceUsageType {

	DEVICE(0),
	JUNCTION(1),
	LINE(2),
	ASSEMBLY(3),
	SUBNETLINE(4),
	STRUCTUREJUNCTION(5),
	STRUCTURELINE(6),
	STRUCTUREBOUNDARY(7),
	JUNCTIONOBJECT(8),
	EDGEOBJECT(9),
	STRUCTUREJUNCTIONOBJECT(10),
	STRUCTUREEDGEOBJECT(11);

    private final int mValue;
    
    private CoreUtilityNetworkSourceUsageType(int value) {
      mValue = value;
    }
    
    /**
     * Linear scan of all constants: fromValue(5) returns STRUCTUREJUNCTION, while 12 or -1 throws
     * UnsupportedOperationException.
     */
    public static CoreUtilityNetworkSourceUsageType fromValue(int value) {
      CoreUtilityNetworkSourceUsageType retVal = null;
      for (CoreUtilityNetworkSourceUsageType enumeration : CoreUtilityNetworkSourceUsageType.values()) {
        if (value == enumeration.mValue) {
          retVal = enumeration;
          break;
        }
      }
      if (retVal == null) {
    	throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkSourceUsageType.values()");
      }
      return retVal;
    }

	public int getValue() {
		return mValue;
	}
}
