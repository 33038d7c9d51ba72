package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoViewType {

	/**
	 * fromValue matches these numbers, not ordinals. UNKNOWN is -1, so MAPVIEW has ordinal 1 but
	 * value 0.
	 */
	UNKNOWN(-1),
	MAPVIEW(0),
	SCENEVIEW(1);

	private final int mValue;

	private CoreGeoViewType(int value) {
		mValue = value;
	}

	/**
	 * Returns the geo view type matching the given numeric value.
	 * @throws UnsupportedOperationException if no type has that value
	 */
	public static CoreGeoViewType fromValue(int value) {
		CoreGeoViewType result = null;
		for (CoreGeoViewType enumeration : CoreGeoViewType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewType.values()");
		return result;
	}

	/**
	 * Returns the numeric value of this geo view type.
	 */
	public int getValue() {
		return mValue;
	}
}
