package com.esri.arcgisruntime.internal.jni;

/** An enumeration specifying the object type of CoreFenceParameter. */
public enum CoreFenceParametersType {
	/** Specifies this is a GraphicFenceParameters. */
	GRAPHICFENCEPARAMETERS(0),
	/** Specifies this is a FeatureFenceParameters. */
	FEATUREFENCEPARAMETERS(1),
	/** Specifies this is a GraphicsOverlayFenceParameters. */
	GRAPHICSOVERLAYFENCEPARAMETERS(2);

	/**
	 * Code returned by native code for the object type.
	 */
	private final int mValue;
	
	CoreFenceParametersType(int value) {
		mValue = value;
	}
	
	/**
	 * Maps a native type code to its constant. An unknown code throws
	 * UnsupportedOperationException, which also stops CoreFenceParameters.createFromHandle.
	 */
	public static CoreFenceParametersType fromValue(int value) {
		CoreFenceParametersType result = null;
		for (CoreFenceParametersType enumeration : CoreFenceParametersType.values()) {
			if (value == enumeration.mValue) {
			result = enumeration;
			break;
			}
		}
	
		if (result == null) 
			throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceParametersType.values()");
	
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
} // end of CoreFenceParametersType
