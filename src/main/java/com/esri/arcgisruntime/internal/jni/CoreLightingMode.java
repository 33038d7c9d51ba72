/*
 * Converts lighting mode codes 0 to 2 between integers and enum constants; getValue yields a
 * constant's code, and fromValue scans values() for the matching one.
 */
package com.esri.arcgisruntime.internal.jni;

/** An enum representing the lighting mode. */
public enum CoreLightingMode {

    /** No light. */
    NOLIGHT(0),
    
    /** Light without shadows. */
    LIGHT(1),
    
    /** Light and shadows. */
    LIGHTANDSHADOWS(2);
    
	private final int mValue;
	
	CoreLightingMode(int value) {
		mValue = value;
	}
	
	public static CoreLightingMode fromValue(int value) {
		CoreLightingMode result = null;

		for (CoreLightingMode enumeration : CoreLightingMode.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		// A code outside 0 to 2, for example -1, throws UnsupportedOperationException, so callers
		// never receive null.
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreLightingMode.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
