/*
 * Maps the two cutoff geometry choices to the ints exchanged with native code, and back.
 */
package com.esri.arcgisruntime.internal.jni;

/** 
 * Specifies whether to return rings or disks as the geometry of service area polygons.
 */
public enum CoreServiceAreaPolygonCutoffGeometry {

	RINGS(0),

	DISKS(1);

	private final int mValue;

	CoreServiceAreaPolygonCutoffGeometry(int value){
		this.mValue = value;
	}

	/**
	 * Linear search over values(): fromValue(1) skips RINGS(0), matches DISKS(1) and stops, while
	 * fromValue(2) matches nothing and throws UnsupportedOperationException.
	 */
	public static CoreServiceAreaPolygonCutoffGeometry fromValue(int value) {
		CoreServiceAreaPolygonCutoffGeometry result = null;
		for (CoreServiceAreaPolygonCutoffGeometry enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaPolygonCutoffGeometry.values()");
		}
		return result;
	}

	public int getValue() {
		return this.mValue;
	}
}
