package com.esri.arcgisruntime.internal.jni;

/** <p>Enum for QueryFeatureFields.</p> */
public enum CoreQueryFeatureFields {
    /** <p>Queried features have no attributes, only ids and geometry.</p> */
    IDSONLY(0),
    /** <p>Queried features are decorated with the minimum set of attributes such as its display fields.</p> */
    MINIMUM(1),
    /** <p>All queried features&apos; fields are loaded.</p> */
    LOADALL(2);

    /**
     * Returns the CoreQueryFeatureFields with the matching value.
     *
     * @param value the value
     * @return the CoreQueryFeatureFields
     */
    public static CoreQueryFeatureFields fromValue(int value) {
        // Codes 0 to 2 are ordered from fewest to most loaded fields. Any other code throws rather
        // than defaulting.
        CoreQueryFeatureFields result = null;
        for (CoreQueryFeatureFields enumeration : CoreQueryFeatureFields.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreQueryFeatureFields.values()");
        }
        return result;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;

    private CoreQueryFeatureFields(int value) {
        mValue = value;
    }
}
