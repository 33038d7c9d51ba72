/*
 * Maps the stroke cap codes 0, 1 and 2 to BUTT, ROUND and SQUARE for the cap style getter and
 * setter of CoreStrokeSymbolLayer.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStrokeSymbolLayerCapStyle {
	BUTT(0),
	ROUND(1),
	SQUARE(2);

	private final int mValue;

	private CoreStrokeSymbolLayerCapStyle(int value) {
		mValue = value;
	}

	/**
	 * Linear search over the constants; a code such as 3 throws UnsupportedOperationException
	 * instead of returning null.
	 */
	public static CoreStrokeSymbolLayerCapStyle fromValue(int value) {
		CoreStrokeSymbolLayerCapStyle result = null;
		for (CoreStrokeSymbolLayerCapStyle enumeration : CoreStrokeSymbolLayerCapStyle.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerCapStyle.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
