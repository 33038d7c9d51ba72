package com.esri.arcgisruntime.internal.jni;

/**
 * These numbers are the values exchanged with native code. fromValue and getValue convert by them,
 * not by declaration order.
 */
public enum CoreVersionAccess {
	/**
	 * Indicates that other users can modify the version.
	 *
	 * @internal
	 */
	PUBLIC(0),
	/**
	 * Indicates that other users can view the version.
	 *
	 * @internal
	 */
	PROTECTED(1),
	/**
	 * Indicates that only the owner can view or modify the version.
	 *
	 * @internal
	 */
	PRIVATE(2);

	private final int mValue;

	CoreVersionAccess(int value) {
		mValue = value;
	}

	public static CoreVersionAccess fromValue(int value) {
		CoreVersionAccess result = null;
		for (CoreVersionAccess enumeration : CoreVersionAccess.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		// An unknown number throws instead of returning null.
		if (result == null)
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreVersionAccess.values()");
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
