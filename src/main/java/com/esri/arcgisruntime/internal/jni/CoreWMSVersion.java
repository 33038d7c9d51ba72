/*
 * Maps WMS protocol versions to integer codes used with native code, such as 111 for V111.
 * fromValue scans the constants linearly and throws UnsupportedOperationException for any other
 * code, such as 112.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Enum for CoreWMSVersion.
 */
public enum CoreWMSVersion {

	/* WMS v1.1.0. */
	V110(110), 

	/* WMS v1.1.1. */
	V111(111), 

	/* WMS v1.3.0. */
	V130(130);

	private final int mValue;

	CoreWMSVersion(int value) {
		mValue = value;
	}

	public static CoreWMSVersion fromValue(int value) {
		CoreWMSVersion result = null;

		for (CoreWMSVersion enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			final String errorMessage = "Value " + value + " not found in CoreWMSVersion.values()";

			throw new UnsupportedOperationException(errorMessage);
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
