/*
 * Maps native viewpoint type codes to constants: -1 is UNKNOWN, 0 is center and scale, 1 is
 * bounding geometry.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreViewpointType {

	UNKNOWN(-1), CENTERANDSCALE(0), BOUNDINGGEOMETRY(1);

	private final int mValue;

	CoreViewpointType(int value) {
		mValue = value;
	}

	/**
	 * Linear search over values(): fromValue(1) gives BOUNDINGGEOMETRY, while a code such as 2 has
	 * no match and throws UnsupportedOperationException.
	 */
	public static CoreViewpointType fromValue(int value) {
		CoreViewpointType result = null;
		for (CoreViewpointType enumeration : CoreViewpointType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException(
				("Value " + value + " not found in CoreViewpointType.values()"));
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}

}
