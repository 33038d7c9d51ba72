package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant carries the integer the native layer uses for it. Changing a number breaks the
 * mapping in both directions.
 */
public enum CoreFeatureRequestMode {
    UNDEFINED(0),
    ONINTERACTIONCACHE(1),
    ONINTERACTIONNOCACHE(2),
    MANUALCACHE(3);

    private final int mValue;

    /** Constructor for the enum, defining each enum value's value.

    */
    CoreFeatureRequestMode(int value) {
       mValue = value;
    }

    /** Returns the enumerated value, given its constant integer value.
    @returns CoreFeatureRequestMode enum result
    */
    public static CoreFeatureRequestMode fromValue(int value) {
        CoreFeatureRequestMode result = null;
        for (CoreFeatureRequestMode enumeration : CoreFeatureRequestMode.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Did we get a match within the values?
        if (result == null) {
            // An integer with no matching constant throws instead of returning null, so callers
            // never get a null mode.
            throw new java.lang.UnsupportedOperationException("Value " + value
                    + " not found in CoreFeatureRequestMode.values()");
        }
        return result;
    }

    /** Returns the value of the enumeration.
    @returns int result
    */
    public int getValue() { return this.mValue; }
}
