/*
 * Maps three depth units to integer codes used across the native boundary, and fromValue turns a
 * code back into a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCDisplayDepthUnits
{
	METERS(1),
	FEET(2),
	FATHOMS(3);

	private final int mValue;

	private CoreENCDisplayDepthUnits(int value) {
		this.mValue = value;
	}

	/**
	 * Scans values() in order. For example, 2 yields FEET, while 0 or 4 match nothing and throw
	 * UnsupportedOperationException instead of returning null.
	 */
	public static CoreENCDisplayDepthUnits fromValue(int value) {
		CoreENCDisplayDepthUnits result = null;
		for(CoreENCDisplayDepthUnits enumeration : CoreENCDisplayDepthUnits.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreENCDisplayDepthUnits.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
