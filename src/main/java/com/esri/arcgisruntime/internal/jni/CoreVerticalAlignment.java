package com.esri.arcgisruntime.internal.jni;

/**
 * The numbers are the native values. fromValue and getValue map by them, so they must match native
 * code regardless of declaration order.
 */
public enum CoreVerticalAlignment {
	/**
	 * Indicates the graphic is aligned to the baseline of the symbology.
	 *
	 * @internal
	 */
	BASELINE(0),
	/**
	 * Indicates the graphic is aligned to the bottom of the symbology.
	 *
	 * @internal
	 */
	BOTTOM(1),
	/**
	 * Indicates the graphic is centered in the symbology.
	 *
	 * @internal
	 */
	MIDDLE(2),
	/**
	 * Indicates the graphic is aligned to the top of the symbology.
	 *
	 * @internal
	 */
	TOP(3);

	private final int mValue;

	CoreVerticalAlignment(int value) {
		mValue = value;
	}

	public static CoreVerticalAlignment fromValue(int value) {
		CoreVerticalAlignment result = null;
		for (CoreVerticalAlignment enumeration : CoreVerticalAlignment.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		// Values outside 0 to 3 throw UnsupportedOperationException.
		if (result == null)
			throw new UnsupportedOperationException(
					"Value " + value + " not found in CoreVerticalAlignment.values()");
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
