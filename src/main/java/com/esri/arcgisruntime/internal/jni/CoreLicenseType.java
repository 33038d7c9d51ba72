/*
 * Converts license type codes 0 to 2 between their integer form and enum constants: fromValue
 * decodes by a linear search of values(), and getValue encodes.
 */
package com.esri.arcgisruntime.internal.jni;

/** Enum representing the type of license */
public enum CoreLicenseType {

    /** Developer license. */
    DEVELOPER(0),
    
    /** Named user license. */
    NAMEDUSER(1),
    
    /** License key. */
    LICENSEKEY(2);
    
	private final int mValue;
	
	CoreLicenseType(int value) {
		mValue = value;
	}
	
	public static CoreLicenseType fromValue(int value) {
		CoreLicenseType result = null;

		for (CoreLicenseType enumeration : CoreLicenseType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		// An unknown code such as 3 matches no constant and throws instead of returning null.
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreLicenseType.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
