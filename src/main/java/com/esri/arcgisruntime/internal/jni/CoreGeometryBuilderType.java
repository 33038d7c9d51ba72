package com.esri.arcgisruntime.internal.jni;

/**
 * The integer values are the codes used by the native side. UNKNOWN is -1, and no constant uses 0.
 */
public enum CoreGeometryBuilderType {
    UNKNOWN (-1),
    POINTBUILDER (1),
    ENVELOPEBUILDER (2),
    POLYLINEBUILDER (3),
    POLYGONBUILDER (4),
    MULTIPOINTBUILDER (5);

    private final int mValue;

    private CoreGeometryBuilderType(int value)
    {
        mValue = value;
    }

    /**
     * An unmatched value throws UnsupportedOperationException rather than returning null or
     * UNKNOWN. For example, 0 or 6 throws.
     */
    public static CoreGeometryBuilderType fromValue(int value)
    {
        CoreGeometryBuilderType result = null;
        // Iterate through all the enumeration values to identify the matching value
        for (CoreGeometryBuilderType enumeration : CoreGeometryBuilderType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Throw an exception if no matching value was found
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryBuilderType.values()");
        }
        return result;
    }

    public int getValue()
    {
        return mValue;
    }
}
