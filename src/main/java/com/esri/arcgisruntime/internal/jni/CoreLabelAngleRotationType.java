package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelAngleRotationType {
	AUTOMATIC(0), /* The label is rotated using automatic calculation. */
	ARITHMETIC(1), /* The label is rotated using arithmetic rotation. */
	GEOGRAPHIC(2); /* The label is rotated using geographic rotation. */

	private final int mValue;

	CoreLabelAngleRotationType(int value) {
		mValue = value;
	}

	/**
	 * Reverse of getValue. Ints outside 0 to 2 throw UnsupportedOperationException.
	 * setRotationType sends getValue to native, so changing a number changes what it receives.
	 */
	public static CoreLabelAngleRotationType fromValue(int value) {
		CoreLabelAngleRotationType retVal = null;
		for (CoreLabelAngleRotationType enumeration : CoreLabelAngleRotationType.values()) {
			if (value == enumeration.mValue) {
				retVal = enumeration;
				break;
			}
		}
		if (retVal == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreLabelAngleRotationType.values()");
		}
		return retVal;
	}
	
	public int getValue() {
		return this.mValue;
	}
	
}
