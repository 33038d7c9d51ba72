package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLViewpointType {
	UNKNOWN(-1), /* The type is unknown. */
	CAMERA(0), /* A CoreKMLViewpoint type corresponding to a 3D camera. */
	LOOKAT(1); /* A CoreKMLViewpoint type corresponding to a look at location. */

	private final int mValue;

	CoreKMLViewpointType(int value) {
		mValue = value;
	}

	/**
	 * Maps a native int back to a constant. UNKNOWN covers only -1; any other unlisted value
	 * throws UnsupportedOperationException.
	 */
	public static CoreKMLViewpointType fromValue(int value) {
		CoreKMLViewpointType retVal = null;
		for (CoreKMLViewpointType enumeration : CoreKMLViewpointType.values()) {
			if (value == enumeration.mValue) {
				retVal = enumeration;
				break;
			}
		}
		if (retVal == null) {
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreKMLViewpointType.values()");
		}
		return retVal;
	}
	
	public int getValue() {
		return this.mValue;
	}
	
}
