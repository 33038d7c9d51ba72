/*
 * Maps label barrier weights to the integer codes used by native code, from NONE as 0 to HIGH as
 * 3. fromValue searches the constants in order and throws UnsupportedOperationException for any
 * other code, so fromValue(2) gives MEDIUM and fromValue(4) throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelBarrierWeight {
	NONE(0),
	LOW(1),
	MEDIUM(2),
	HIGH(3);

	private final int mValue;

	CoreLabelBarrierWeight(int value) {
		mValue = value;
	}

	public static CoreLabelBarrierWeight fromValue(int value) {
		CoreLabelBarrierWeight retVal = null;
		for (CoreLabelBarrierWeight enumeration : CoreLabelBarrierWeight.values()) {
			if (value == enumeration.mValue) {
				retVal = enumeration;
				break;
			}
		}
		if (retVal == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreLabelBarrierWeight.values()");
		}
		return retVal;
	}
	
	public int getValue() {
		return this.mValue;
	}
	
}
