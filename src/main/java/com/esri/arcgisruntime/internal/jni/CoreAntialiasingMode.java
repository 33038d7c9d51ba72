/*
 * Maps antialiasing levels to the integer codes used with native code; fromValue turns a code back
 * into a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAntialiasingMode
{
	NONE(0), 
	FASTEST(1), 
	FAST(2), 
	NORMAL(3), 
	BEST(4);

	/**
	 * Searches the constants in order, so 3 gives NORMAL. A code that matches none, such as 7,
	 * throws UnsupportedOperationException instead of returning null.
	 */
	public static CoreAntialiasingMode fromValue(int value) {
		CoreAntialiasingMode result = null;
		for (CoreAntialiasingMode enumeration : CoreAntialiasingMode.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreAntialiasingMode.values()");
		}
		return result;
	}
	
	public int getValue() {
		return mValue;
	}
	
	private CoreAntialiasingMode(int value) {
		mValue = value;
	}
	
	private final int mValue;
}
