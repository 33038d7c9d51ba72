/*
 * Native color types as ints, with -1 for an unknown type.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreColorType {

	UNKNOWN(-1),

	RGBCOLOR(0);

	private final int mValue;

	CoreColorType(int value) {
		mValue = value;
	}

	/**
	 * fromValue(0) returns RGBCOLOR and fromValue(-1) returns UNKNOWN; any other int throws
	 * UnsupportedOperationException.
	 */
	public static CoreColorType fromValue(int value) {
		CoreColorType result = null;
		for (CoreColorType enumeration : CoreColorType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + CoreColorType.class.getSimpleName() + ".values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
