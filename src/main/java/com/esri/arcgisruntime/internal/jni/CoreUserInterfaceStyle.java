/*
 * Maps the integer style codes 0 to 2 exchanged with native code to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUserInterfaceStyle {
	UNSPECIFIED(0),
	LIGHT(1),
	DARK(2),
	;

	private final int mValue;

	CoreUserInterfaceStyle(int value) {
		mValue = value;
	}

	/**
	 * Searches values() in order, so fromValue(1) returns LIGHT, and any code outside 0 to 2, such
	 * as -1, throws UnsupportedOperationException.
	 */
	public static CoreUserInterfaceStyle fromValue(int value) {
		CoreUserInterfaceStyle result = null;

		for(CoreUserInterfaceStyle enumeration : CoreUserInterfaceStyle.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if(result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUserInterfaceStyle.values()");
		}

		return result;
	}

	public int getValue() {
		return mValue;
	}
}
