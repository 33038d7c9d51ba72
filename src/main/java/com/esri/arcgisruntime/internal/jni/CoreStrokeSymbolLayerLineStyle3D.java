/*
 * Maps the 3D line style codes 0 and 1 to TUBE and STRIP, which CoreStrokeSymbolLayer uses when
 * reading and writing the line style.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreStrokeSymbolLayerLineStyle3D {
	TUBE(0),
	STRIP(1);

	private final int mValue;

	private CoreStrokeSymbolLayerLineStyle3D(int value) {
		mValue = value;
	}

	/**
	 * Any code other than 0 or 1 throws UnsupportedOperationException, because there is no
	 * fallback constant.
	 */
	public static CoreStrokeSymbolLayerLineStyle3D fromValue(int value) {
		CoreStrokeSymbolLayerLineStyle3D result = null;
		for (CoreStrokeSymbolLayerLineStyle3D enumeration : CoreStrokeSymbolLayerLineStyle3D.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
