package com.esri.arcgisruntime.internal.jni;

/** Enum representing the state of the license*/
public enum CoreLicenseStatus {

    /** The license is not valid. */
    INVALID(0),
    
    /** The license is expired. */
    EXPIRED(1),
    
    /** Login required to check the status. */
    LOGINREQUIRED(2),
    
    /** The license is valid. */
    VALID(3);
    
	private final int mValue;
	
	CoreLicenseStatus(int value) {
		mValue = value;
	}
	
	/**
	 * fromValue(2) gives LOGINREQUIRED, and values outside 0 to 3 throw
	 * UnsupportedOperationException. These numbers must match the ones native code returns.
	 */
	public static CoreLicenseStatus fromValue(int value) {
		CoreLicenseStatus result = null;

		for (CoreLicenseStatus enumeration : CoreLicenseStatus.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value
					+ " not found in CoreLicenseStatus.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
