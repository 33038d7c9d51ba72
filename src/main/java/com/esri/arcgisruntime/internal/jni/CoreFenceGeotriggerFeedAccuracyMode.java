package com.esri.arcgisruntime.internal.jni;

/** A mode that determines whether the fence should use the horizontal accuracy from geometries in the feed when determining if the fence should fire a notification. */
public enum CoreFenceGeotriggerFeedAccuracyMode {
	/** Ignores the geometry's horizontal accuracy when determining if a notification should be fired. */
	USEGEOMETRY(0),
	/** Uses the geometry's horizontal accuracy when determining if a notification should be fired. */
	USEGEOMETRYWITHACCURACY(1);

	/**
	 * Code stored by setFeedAccuracyMode and read back through fromValue.
	 */
	private final int mValue;
	
	CoreFenceGeotriggerFeedAccuracyMode(int value) {
		mValue = value;
	}
	
	/**
	 * Only 0 and 1 map to constants. Any other code throws UnsupportedOperationException rather
	 * than falling back to USEGEOMETRY.
	 */
	public static CoreFenceGeotriggerFeedAccuracyMode fromValue(int value) {
		CoreFenceGeotriggerFeedAccuracyMode result = null;
		for (CoreFenceGeotriggerFeedAccuracyMode enumeration : CoreFenceGeotriggerFeedAccuracyMode.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceGeotriggerFeedAccuracyMode.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFenceGeotriggerFeedAccuracyMode
