/*
 * Maps the native geometry strategy codes 0 to 2 to constants in both directions: getValue gives
 * the code sent to native setters, and fromValue turns 2 into USECLIPPEDGEOMETRY and throws for 3.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelGeometryStrategy {

	AUTOMATIC(0),
	USEGEOMETRY(1),
	USECLIPPEDGEOMETRY(2);

	private final int mValue;

	CoreLabelGeometryStrategy(int value) {
		mValue = value;
	}

	public static CoreLabelGeometryStrategy fromValue(int value) {
		CoreLabelGeometryStrategy result = null;
		for (CoreLabelGeometryStrategy enumeration: CoreLabelGeometryStrategy.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelGeometryStrategy.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
