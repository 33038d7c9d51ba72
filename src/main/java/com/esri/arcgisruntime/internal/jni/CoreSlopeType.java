/*
 * Maps slope types to native int codes; NONE uses -1, so the codes do not line up with ordinal().
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSlopeType{
	NONE(-1),
	DEGREE(0),
	PERCENTRISE(1),
	SCALED(2);

	private final int mValue;

	CoreSlopeType(int value) {
		mValue = value;
	}

	/**
	 * fromValue(-1) returns NONE; any code outside -1 to 2 throws UnsupportedOperationException.
	 */
	public static CoreSlopeType fromValue(int value) {
		CoreSlopeType result = null;

		for (CoreSlopeType enumeration : values()) {

			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSlopeType.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
