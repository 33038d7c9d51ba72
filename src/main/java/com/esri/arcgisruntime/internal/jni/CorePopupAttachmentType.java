/*
 * Maps the native int codes 0 to 3 of a popup attachment's kind to constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupAttachmentType {
	IMAGE(0),
	VIDEO(1),
	DOCUMENT(2),
	OTHER(3);

	/**
	 * Linear search over values(): fromValue(2) returns DOCUMENT, while fromValue(4) throws
	 * UnsupportedOperationException rather than returning null.
	 */
	public static CorePopupAttachmentType fromValue(int value) {
		CorePopupAttachmentType result = null;
		for (CorePopupAttachmentType enumeration : CorePopupAttachmentType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePopupAttachmentType.values()");
		}

		return result;
	}

	private final int mValue;

	private CorePopupAttachmentType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
