/*
 * Maps the native integer codes 0 and 1 to two directions relative to a facility, and back again
 * through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTravelDirection {
	FROMFACILITY(0), TOFACILITY(1);

	private final int mValue;

	private CoreTravelDirection(int value) {
		mValue = value;
	}

	/**
	 * A linear scan over values(). Any other code, for example 2, throws
	 * UnsupportedOperationException.
	 */
	public static CoreTravelDirection fromValue(int value) {
		CoreTravelDirection result = null;
		for (CoreTravelDirection enumeration : CoreTravelDirection.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}

}
