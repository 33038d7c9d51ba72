/*
 * Lists the native stretch parameter type codes from -1 to 3.
 * CoreStretchParameters.createFromHandle switches on these constants to choose a wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStretchParametersType {
	UNKNOWN(-1),
	MINMAXSTRETCHPARAMETERS(0),
	STANDARDDEVIATIONSTRETCHPARAMETERS(1),
	HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS(2),
	PERCENTCLIPSTRETCHPARAMETERS(3);

	private final int mValue;

	private CoreStretchParametersType(int value) {
		mValue = value;
	}

	/**
	 * Linear search; a code with no constant, such as 4, throws UnsupportedOperationException
	 * rather than returning UNKNOWN.
	 */
	public static CoreStretchParametersType fromValue(int value) {
		CoreStretchParametersType result = null;
		for (CoreStretchParametersType enumeration : CoreStretchParametersType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreStretchParametersType.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
