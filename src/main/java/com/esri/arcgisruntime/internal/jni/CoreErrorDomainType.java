/*
 * Maps integer domain codes from native errors to enum constants and back, with -1 reserved for
 * UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreErrorDomainType {

	UNKNOWN(-1),
	ARCGISRUNTIME(0),
	ARCGISSERVER(1);

	private final int mValue;

	private CoreErrorDomainType(int value) {
		mValue = value;
	}

	/**
	 * Scans the constants linearly. For example, 1 gives ARCGISSERVER and -1 gives UNKNOWN, but 2
	 * throws UnsupportedOperationException rather than returning null.
	 */
	public static CoreErrorDomainType fromValue(int value) {
		CoreErrorDomainType result = null;
		for (CoreErrorDomainType enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreErrorDomainType.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
