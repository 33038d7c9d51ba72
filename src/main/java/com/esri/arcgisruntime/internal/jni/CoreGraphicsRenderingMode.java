/*
 * Maps the DYNAMIC and STATIC rendering modes to the codes 0 and 1 used in native calls.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGraphicsRenderingMode
{
	DYNAMIC(0),

	STATIC(1);

	private final int mValue;

	CoreGraphicsRenderingMode(int value)
	{
		this.mValue = value;
	}

	public static CoreGraphicsRenderingMode fromValue(int value)
	{
		CoreGraphicsRenderingMode enumToReturn = null;
		// For example, fromValue(0) returns DYNAMIC; any value other than 0 or 1 throws
		// UnsupportedOperationException.
		for(CoreGraphicsRenderingMode enumeration : CoreGraphicsRenderingMode.values()) {
			if(value == enumeration.mValue) { 
				enumToReturn = enumeration; 
				break; 
			}
		}

		if (enumToReturn == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreGraphicsRenderingMode" + ".values()");
		}

		return enumToReturn;
	}

	public int getValue() { return this.mValue ; }


}
