/*
 * Maps native voice guidance codes 0, 1 and 2 to approaching a maneuver, being at a maneuver and
 * approaching the destination.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreVoiceGuidanceType {

	APPROACHINGMANEUVER(0), ATMANEUVER(1), APPROACHINGDESTINATION(2);

	private final int mValue;

	CoreVoiceGuidanceType(int value) {
		mValue = value;
	}

	/**
	 * Scans values() for a matching code: fromValue(2) gives APPROACHINGDESTINATION, and any code
	 * without a constant, such as -1, throws UnsupportedOperationException.
	 */
	public static CoreVoiceGuidanceType fromValue(int value) {
		CoreVoiceGuidanceType result = null;
		for (CoreVoiceGuidanceType enumeration : CoreVoiceGuidanceType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException(
				("Value " + value + " not found in CoreVoiceGuidanceType.values()"));
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}

}
