package com.esri.arcgisruntime.internal.jni;

/** The tiling mode of the feature table. */
public enum CoreFeatureTilingMode {
	/** Tiling is used if it is supported by the table. */
	ENABLEDWHENSUPPORTED(0),
	/** Tiling is not used even if the table desires it. */
	DISABLED(1),
	/** Tiling with full resolution features is used if it is supported by the table. */
	ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED(2);
	
	/**
	 * Fixed code exchanged with native code. fromValue matches on this code, not on ordinal().
	 */
	private final int mValue;
	
	CoreFeatureTilingMode(int value) {
		mValue = value;
	}
	
	/**
	 * Finds the constant by linear scan. An unmatched value throws UnsupportedOperationException
	 * instead of returning null.
	 */
	public static CoreFeatureTilingMode fromValue(int value) {
		CoreFeatureTilingMode result = null;
		for (CoreFeatureTilingMode enumeration : CoreFeatureTilingMode.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFeatureTilingMode
