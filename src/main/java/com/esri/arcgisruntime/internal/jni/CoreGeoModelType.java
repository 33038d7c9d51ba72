package com.esri.arcgisruntime.internal.jni;

/**
* Enumeration for the object type
*/
public enum CoreGeoModelType {
    /**
    * Indicates a map object type
    */
    MAP(0),

    /**
    * Indicates a scene object type
    */
    SCENE(1)
    ;

    /**
     * Get the integer value of this enum value, as defined in the Runtime C API.
     * <p>
     * <em>Note: This is for internal use only.</em> This value could be useful for
     * telemetry, serialization/deserialization, or passing to native C APIs.
     *
     * @return int value of this enum
     */
    public int getValue() {
        return mValue;
    }

    /**
     * Find the enum value corresponding to the int value, as defined in the Runtime C API.
     *
     *
     * @param value The int value, as defined in the Runtime C API
     * @return The corresponding enum value
     */

    public static CoreGeoModelType fromValue(int value) {
        CoreGeoModelType enumOut = null;
        // The lookup matches on the native int value, not on declaration order. The values must
        // stay equal to the C API constants.
        for (CoreGeoModelType enumVal : CoreGeoModelType.values()) {
            if (value == enumVal.mValue) {
                enumOut = enumVal;
                break;
            }
        }
        if (null == enumOut) {
            // An unknown value throws instead of returning null, so callers never receive a null
            // type.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoModelType.values()");
        }
        return enumOut;
    }

    private CoreGeoModelType(int value) {
        mValue = value;
    }

    private final int mValue;
}
