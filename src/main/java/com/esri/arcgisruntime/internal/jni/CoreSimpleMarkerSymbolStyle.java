/*
 * Maps marker symbol shapes to the int codes exchanged with native code, from CIRCLE at 0 to X at
 * 5.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSymbolStyle{
	CIRCLE(0),
	CROSS(1),
	DIAMOND(2),
	SQUARE(3),
	TRIANGLE(4),
	X(5);

	private final int mValue;

	CoreSimpleMarkerSymbolStyle(int value) {
		mValue = value;
	}

	/**
	 * Scans values() in order; fromValue(3) returns SQUARE, while an unmatched code such as 6
	 * throws UnsupportedOperationException instead of returning null.
	 */
	public static CoreSimpleMarkerSymbolStyle fromValue(int value) {
		CoreSimpleMarkerSymbolStyle result = null;

		for (CoreSimpleMarkerSymbolStyle enumeration : values()) {

			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleMarkerSymbolStyle.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
