/*
 * Translates the two constants, RECYCLE as 0 and SAVE as 1, to and from the integers that native
 * code uses.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGraphicsHardwareResources
{
	RECYCLE(0),

	SAVE(1);

	private final int mValue;

	CoreGraphicsHardwareResources(int value)
	{
		this.mValue = value;
	}

	public static CoreGraphicsHardwareResources fromValue(int value)
	{
		CoreGraphicsHardwareResources enumToReturn = null;
		// For example, fromValue(1) returns SAVE; any value other than 0 or 1 throws
		// UnsupportedOperationException.
		for(CoreGraphicsHardwareResources enumeration : CoreGraphicsHardwareResources.values()) {
			if(value == enumeration.mValue) { 
				enumToReturn = enumeration; 
				break; 
			}
		}

		if (enumToReturn == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreGraphicsHardwareResources" + ".values()");
		}

		return enumToReturn;
	}

	public int getValue() { return this.mValue ; }


}
