package com.esri.arcgisruntime.internal.jni;

/** 
 * Specifies what level of detail to use when calculating service area polygons.
 */
public enum CoreServiceAreaPolygonDetail {

	/** 
	 * Use generalized detail service area polygons.
	 */
	GENERALIZED(0),

	/** 
	 * Use standard detail service area polygons.
	 */
	STANDARD(1),

	/** 
	 * Use high detail service area polygons.
	 */
	HIGH(2);

	/**
	 * Holds the native code for each constant, 0 to 2. These numbers must stay aligned with native
	 * code.
	 */
	private final int mValue;

	CoreServiceAreaPolygonDetail(int value){
		this.mValue = value;
	}

	/**
	 * An integer outside the constants throws UnsupportedOperationException, so a native value
	 * added later fails loudly here.
	 */
	public static CoreServiceAreaPolygonDetail fromValue(int value) {
		CoreServiceAreaPolygonDetail result = null;
		for (CoreServiceAreaPolygonDetail enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaPolygonDetail.values()");
		}
		return result;
	}

	public int getValue() {
		return this.mValue;
	}
}
