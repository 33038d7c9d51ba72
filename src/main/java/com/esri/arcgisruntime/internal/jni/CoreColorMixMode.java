/*
 * Maps the native color mix modes to the ints 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreColorMixMode {

	MULTIPLY(0),

	REPLACE(1),

	TINT(2);

	private final int mValue;

	CoreColorMixMode(int value) {
		mValue = value;
	}

	/**
	 * Linear scan over the constants: fromValue(2) returns TINT, while fromValue(3) matches
	 * nothing and throws UnsupportedOperationException.
	 */
	public static CoreColorMixMode fromValue(int value) {
		CoreColorMixMode result = null;
		for (CoreColorMixMode enumeration : CoreColorMixMode.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in " + CoreColorMixMode.class.getSimpleName() + ".values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
