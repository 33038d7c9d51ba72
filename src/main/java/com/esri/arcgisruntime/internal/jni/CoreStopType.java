/*
 * Maps the native stop type codes 0, 1 and 2 to STOP, WAYPOINT and RESTBREAK, both ways.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStopType {
    STOP(0),
	WAYPOINT(1),
	RESTBREAK(2);

	private final int mValue;

	private CoreStopType(int value) {
		mValue = value;
	}

	/**
	 * Linear search over the constants; any other code, such as 3, throws
	 * UnsupportedOperationException.
	 */
	public static CoreStopType fromValue(int value) {
		CoreStopType result = null;
		for (CoreStopType enumeration : CoreStopType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
