package com.esri.arcgisruntime.internal.jni;

/**
 * The operation used to determine the output value where mosaicked rasters overlap.
 */
public enum CoreMosaicOperation {
	/**
	 * These explicit numbers, not declaration order, are what getValue and fromValue exchange.
	 */
	FIRST(0),
	LAST(1),
	MIN(2),
	MAX(3),
	MEAN(4),
	BLEND(5),
	SUM(6);
	
	private final int mValue;
	CoreMosaicOperation(int value) {
		mValue = value;
	}
	
	/**
     * Returns CoreMosaicOperation corresponding to the value.
     * @param value The value
     * @return CoreMosaicOperation corresponding to the value.
     */
	public static CoreMosaicOperation fromValue(int value) {
		CoreMosaicOperation result = null;
		for (CoreMosaicOperation enumeration : CoreMosaicOperation.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		
		if (result == null) {
			// An unknown value throws instead of returning null, so callers never receive a null
			// operation.
			throw new java.lang.UnsupportedOperationException("Value "+value+" not found in CoreMosaicOperation.values()");
		}
		
		return result;
	}
	
	/**
     * Returns the value of this CoreMosaicOperation.
     * @return the value of this CoreMosaicOperation.
     */
	public int getValue() {
		return mValue;
	}
}
