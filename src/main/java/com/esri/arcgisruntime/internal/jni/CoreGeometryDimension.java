package com.esri.arcgisruntime.internal.jni;

/**
 * The value is the topological dimension: 0 for points, 1 for curves, 2 for areas and 3 for
 * volumes. UNKNOWN is -1.
 */
public enum CoreGeometryDimension {
    UNKNOWN (-1),
    POINT (0),
    CURVE (1),
    AREA (2),
    VOLUME (3);

    private final int mValue;

    private CoreGeometryDimension(int value)
    {
        mValue = value;
    }

    /**
     * Any value outside -1..3 throws UnsupportedOperationException rather than mapping to UNKNOWN.
     */
    public static CoreGeometryDimension fromValue(int value)
    {
        CoreGeometryDimension result = null;
        // Iterate through all the enumeration values to identify the matching value
        for (CoreGeometryDimension enumeration : CoreGeometryDimension.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Throw an exception if no matching value was found
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryDimension.values()");
        }
        return result;
    }

    public int getValue()
    {
        return mValue;
    }
}
