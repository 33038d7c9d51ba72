/*
 * Maps the native label expression type codes 1, 2 and 3 to enum constants; fromValue scans every
 * constant and throws UnsupportedOperationException for any other code, such as 0, instead of
 * returning null.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelExpressionType {

	ARCADELABELEXPRESSION(1),
	SIMPLELABELEXPRESSION(2),
	WEBMAPLABELEXPRESSION(3);

	private final int mValue;

	CoreLabelExpressionType(int value) {
		mValue = value;
	}

	public static CoreLabelExpressionType fromValue(int value) {
		CoreLabelExpressionType result = null;
		for (CoreLabelExpressionType enumeration: CoreLabelExpressionType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
