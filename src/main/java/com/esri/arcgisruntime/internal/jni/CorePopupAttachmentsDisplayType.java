/*
 * Maps the native int codes 0 to 2 to constants and back, in the same way as the other popup enums
 * here.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupAttachmentsDisplayType {
	LIST(0),
	PREVIEW(1),
	AUTO(2);

	/**
	 * fromValue(1) gives PREVIEW, while an unmatched value such as 3 throws rather than returning
	 * null.
	 */
	public static CorePopupAttachmentsDisplayType fromValue(int value) {
		CorePopupAttachmentsDisplayType result = null;
		for (CorePopupAttachmentsDisplayType enumeration : CorePopupAttachmentsDisplayType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentsDisplayType.values()");
		}

		return result;
	}

	private final int mValue;

	private CorePopupAttachmentsDisplayType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
