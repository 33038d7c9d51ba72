package com.esri.arcgisruntime.internal.jni;

/** CoreGeodeticCurveType describes a curve type used for geodetic calculations, see GeodeticCurveType for individual documentation on each.
 *
 */
public enum CoreGeodeticCurveType {

	/** Geodesic
	 */
	GEODESIC(0), 
	/** Loxodrome
	 */
	LOXODROME(1), 
	/** GreatElliptic
	 */
	GREATELLIPTIC(2), 
	/** NormalSection
	 */
	NORMALSECTION(3), 
	/** ShapePreserving
	 */
	SHAPEPRESERVING(4);

	/**
	 * These integers must match the native enumeration. getValue and fromValue convert between the
	 * two.
	 */
	private final int mValue;

	CoreGeodeticCurveType(int value)
	{
		mValue = value;
	}

	/** Return a enumeration value given it's integer value.
	 */
	public static CoreGeodeticCurveType fromValue(int value) {
		CoreGeodeticCurveType result = null;
		for(CoreGeodeticCurveType enumeration : CoreGeodeticCurveType.values())
		{
			if(value == enumeration.mValue)
			{
				result = enumeration;
				break;
			}
		}

		if(result == null)
		{
			// An unmatched native value throws here, so fromValue never returns null.
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeodeticCurveType.values()");
		}

		return result;
	}

	public int getValue() { return mValue; }
};
