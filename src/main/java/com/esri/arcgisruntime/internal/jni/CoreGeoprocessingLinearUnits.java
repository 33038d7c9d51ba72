package com.esri.arcgisruntime.internal.jni;

// This represents various predefined linear units.
public enum CoreGeoprocessingLinearUnits {
	/**
	 * Codes are explicit and start at -1 for UNKNOWN. Derived sizes: USSURVEYMILE is 5280 ×
	 * 0.3048006096 ≈ 1,609.347219 m, USSURVEYYARD is 3 × 0.3048006096 = 0.9144018288 m, and
	 * USSURVEYINCH is 0.3048006096 / 12 ≈ 0.0254000508 m.
	 */
	UNKNOWN(-1),

	// Unit of measurement for 0.01 meters.
	CENTIMETER(0),

	// Unit of measurement for 0.1 meters.
	DECIMETER(1),

	// Unit of measurement for 1,000 meters.
	KILOMETER(2),

	// Standard SI unit of measure.
	METER(3),

	// Unit of measurement for 0.001 meters.
	MILLIMETER(4),

	// Unit of measurement for 1/72 of an inch.
	POINT(5),

	// Unit of measurement for 1852 meters.
	USNAUTICALMILE(6),

	// Unit of measurement for 0.3048006096 meters.
	USSURVEYFOOT(7),

	// Unit of measurement for 1/12 of a US Survey foot.
	USSURVEYINCH(8),

	// Unit of measurement for 1,609.347219 meters.
	USSURVEYMILE(9),

	// Unit of measurement for (36/12) of a US Survey foot.
	USSURVEYYARD(10);

	private final int mValue;

	CoreGeoprocessingLinearUnits(int value) {
		mValue = value;
	}

	// Returns a matching element from a given integer value.
	public static CoreGeoprocessingLinearUnits fromValue(int value) {
		// This is a linear scan over values(). An unmatched code such as 11 throws
		// UnsupportedOperationException rather than returning UNKNOWN.
		CoreGeoprocessingLinearUnits result = null;

		for (CoreGeoprocessingLinearUnits enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");
		}

		return result;
	}

	// Returns the integer value represented by the element.
	public int getValue() {
		return mValue;
	};
}
