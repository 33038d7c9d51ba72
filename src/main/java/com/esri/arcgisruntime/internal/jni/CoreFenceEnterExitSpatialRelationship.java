package com.esri.arcgisruntime.internal.jni;

/**
 * Represents the spatial relationship required to trigger a fence notification when a feature intersects a polygon fence.
 */
public enum CoreFenceEnterExitSpatialRelationship {
	/** The enter rule is triggered when a feature intersects a polygon fence. The exit rule is triggered when a feature no longer intersects a polygon fence. */
	ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0),
	/** The enter rule is triggered when a feature is contained within a polygon fence. The exit rule is triggered when a feature is no longer contained within a polygon fence. */
	ENTERCONTAINSANDEXITDOESNOTCONTAIN(1),
	/** The enter rule is triggered when a feature is contained within a polygon fence. The exit rule is triggered when a feature no longer intersects a polygon fence. */
	ENTERCONTAINSANDEXITDOESNOTINTERSECT(2);

	/**
	 * Code sent to native code by CoreFenceGeotrigger.setEnterExitSpatialRelationship. It is not
	 * the ordinal.
	 */
	private final int mValue;
	
	CoreFenceEnterExitSpatialRelationship(int value) {
		mValue = value;
	}
	
	/**
	 * Looks up the constant whose code equals value. Codes outside 0 to 2 throw
	 * UnsupportedOperationException, so a new native value needs a new constant here.
	 */
	public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
		CoreFenceEnterExitSpatialRelationship result = null;
		for (CoreFenceEnterExitSpatialRelationship enumeration : CoreFenceEnterExitSpatialRelationship.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFenceEnterExitSpatialRelationship
