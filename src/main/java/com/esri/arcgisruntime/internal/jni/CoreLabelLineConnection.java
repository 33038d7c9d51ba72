/*
 * Converts the native line connection codes 0 to 3 to and from constants; fromValue(2) returns
 * NONE, a real constant rather than an absent value, and any other code throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelLineConnection {

	AUTOMATIC(0),
	MINIMIZELABELS(1),
	NONE(2),
	UNAMBIGUOUSLABELS(3);

	private final int mValue;

	CoreLabelLineConnection(int value) {
		mValue = value;
	}

	public static CoreLabelLineConnection fromValue(int value) {
		CoreLabelLineConnection result = null;
		for (CoreLabelLineConnection enumeration: CoreLabelLineConnection.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
