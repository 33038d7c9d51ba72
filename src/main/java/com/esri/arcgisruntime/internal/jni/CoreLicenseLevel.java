package com.esri.arcgisruntime.internal.jni;

/** Enum representing the license levels for runtime */
public enum CoreLicenseLevel {

    /** Developer level. */
    DEVELOPER(0),
    
    /** Lite level. */
    LITE(1),
    
    /** Basic level. */
    BASIC(2),
    
    /** Standard level. */
    STANDARD(3),
    
    /** Advanced level. */
    ADVANCED(4);
    
	private final int mValue;
	
	CoreLicenseLevel(int value) {
		mValue = value;
	}
	
	/**
	 * This is a linear search over five constants. fromValue(3) gives STANDARD, while any value
	 * outside 0 to 4 throws instead of returning null.
	 */
	public static CoreLicenseLevel fromValue(int value) {
		CoreLicenseLevel result = null;

		for (CoreLicenseLevel enumeration : CoreLicenseLevel.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreLicenseLevel.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
