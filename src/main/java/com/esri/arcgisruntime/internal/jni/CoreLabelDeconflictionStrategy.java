/*
 * Maps label deconfliction strategies to the native integer codes 0 through 4. getValue gives the
 * code, and fromValue reverses it by searching values() in order. For example, fromValue(4)
 * returns DYNAMICNEVERREMOVE, while 5 or -1 throws UnsupportedOperationException rather than
 * returning null.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelDeconflictionStrategy {
	AUTOMATIC(0),
	DYNAMIC(1),
	NONE(2),
	STATIC(3),
	DYNAMICNEVERREMOVE(4);

	private final int mValue;

	CoreLabelDeconflictionStrategy(int value) {
		mValue = value;
	}

	public static CoreLabelDeconflictionStrategy fromValue(int value) {
		CoreLabelDeconflictionStrategy retVal = null;
		for (CoreLabelDeconflictionStrategy enumeration : CoreLabelDeconflictionStrategy.values()) {
			if (value == enumeration.mValue) {
				retVal = enumeration;
				break;
			}
		}
		if (retVal == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");
		}
		return retVal;
	}
	
	public int getValue() {
		return this.mValue;
	}
	
}
