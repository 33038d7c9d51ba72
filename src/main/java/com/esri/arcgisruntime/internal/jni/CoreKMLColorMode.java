/*
 * Maps the two KML color modes to the integer codes the native layer uses, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLColorMode {
	NORMAL(0), RANDOM(1);

	/**
	 * Linear search over the constants; an unknown code such as 2 throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CoreKMLColorMode fromValue(int value) {
		CoreKMLColorMode result = null;
		for (CoreKMLColorMode enumeration : CoreKMLColorMode.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLColorMode.values()");
		}
		return result;
	}

	private CoreKMLColorMode(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	private final int mValue;
}
