package com.esri.arcgisruntime.internal.jni;

/**
 * Sublayer type.
 * <p>
 * Specifies the types of item enumerated in the service that is returned by the ArcGISMapServiceInfo attribute SublayerType.
 */
public enum CoreArcGISMapServiceSublayerType {
	/**
	 * The type is not known.
	 */
	UNKNOWN( -1),
	/**
	 * Specifies the item is a feature layer.
	 */
	FEATURELAYER( 0),
	/**
	 * Specifies the item is a table.
	 */
	TABLE( 1),
	/**
	 * Specifies the item is a group layer.
	 */
	GROUPLAYER( 2),
	/**
	 * Specifies the item is a raster layer.
	 */
	RASTERLAYER( 3),
	/**
	 * Specifies the item is a network analysis layer.
	 */
	NETWORKANALYSISLAYER( 4);

	/**
	 * The integer code the native layer uses for this type. It ranges from -1 for UNKNOWN up to 4.
	 */
	private final int value;

	/**
	 * @exclude
	 Constructor for the enum with values.
	 @param newval The int value of this enum instance.
	 */
	private CoreArcGISMapServiceSublayerType(int newval) {
		this.value = newval;
	}

	/**
	 * Returns the enum corresponding to the passed in value.
	 * @param value The int value to use to find the enum to return.
	 * @return The enum corresponding to the passed in value
	 */
	public static CoreArcGISMapServiceSublayerType fromValue(int value) {
		// This is a linear search over the constants in declaration order, and since each value is
		// unique, the first match is the only match.
		CoreArcGISMapServiceSublayerType result = null;
		for (CoreArcGISMapServiceSublayerType enumeration : values()) {
			if (value == enumeration.value) {
				result = enumeration;
				break;
			}
		}
		// An unmatched code throws instead of falling back to UNKNOWN. For example, fromValue(5)
		// throws, while fromValue(-1) returns UNKNOWN.
		if (result == null)
			throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()" );
		return result;
	}
	
	/**
	 * @exclude
	 Returns the int property of this instance.
	 @return The int value of this instance.
	 */
	public int getValue() {
		// This is the inverse of fromValue, and it is the code sent to native setters.
		return this.value;
	}
}
