package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates the method a mosaic dataset uses to determine which raster is on top.
 */
public enum CoreMosaicMethod {
	/**
	 * These explicit numbers, not declaration order, are what getValue and fromValue exchange.
	 */
	NONE(0),
	CENTER(1),
	NORTHWEST(2),
	NADIR(3),
	VIEWPOINT(4),
	ATTRIBUTE(5),
	LOCKRASTER(6),
	SEAMLINE(7);
	
	private final int mValue;
	CoreMosaicMethod(int value) {
		mValue = value;
	}
	
	/**
     * Returns CoreMosaicMethod corresponding to the value.
     * @param value The value
     * @return CoreMosaicMethod corresponding to the value.
     */
	public static CoreMosaicMethod fromValue(int value) {
		CoreMosaicMethod result = null;
		for (CoreMosaicMethod enumeration : CoreMosaicMethod.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		
		if (result == null) {
			// An unknown value throws instead of returning null, so callers never receive a null
			// method.
			throw new java.lang.UnsupportedOperationException("Value "+value+" not found in CoreMosaicMethod.values()");
		}
		
		return result;
	}
	
	/**
     * Returns the value of this CoreMosaicMethod.
     * @return the value of this CoreMosaicMethod.
     */
	public int getValue() {
		return mValue;
	}
}
