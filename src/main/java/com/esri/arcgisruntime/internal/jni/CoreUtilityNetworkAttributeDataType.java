/*
 * Maps the attribute data type codes passed to and from native code onto enum constants. getValue
 * gives the code for a constant, and fromValue finds the constant for a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNetworkAttributeDataType {

	INTEGER(0),
	FLOAT(1),
	DOUBLE(2),
	BOOLEAN(3);

    private final int mValue;
    
    private CoreUtilityNetworkAttributeDataType(int value) {
      mValue = value;
    }
    
    /**
     * Scans the constants in declaration order. For example, fromValue(2) returns DOUBLE, while 4
     * matches nothing and throws UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilityNetworkAttributeDataType fromValue(int value) {
      CoreUtilityNetworkAttributeDataType retVal = null;
      for (CoreUtilityNetworkAttributeDataType enumeration : CoreUtilityNetworkAttributeDataType.values()) {
        if (value == enumeration.mValue) {
          retVal = enumeration;
          break;
        }
      }
      if (retVal == null) {
    	throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNetworkAttributeDataType.values()");
      }
      return retVal;
    }

	public int getValue() {
		return mValue;
	}
}
