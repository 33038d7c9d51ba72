package com.esri.arcgisruntime.internal.jni;

/**
 * The integers must stay in step with the native session types: TRANSIENT is 0 and PERSISTENT is
 * 1.
 */
public enum CoreFeatureServiceSessionType {
    TRANSIENT(0),
    PERSISTENT(1);

    private final int mValue;

    /** Constructor for the enum, defining each enum value's value.

    */
    CoreFeatureServiceSessionType(int value) {
       mValue = value;
    }

    /** Returns the enumerated value, given its constant integer value.
    @returns CoreFeatureServiceSessionType enum result
    */
    public static CoreFeatureServiceSessionType fromValue(int value) {
        CoreFeatureServiceSessionType result = null;
        for (CoreFeatureServiceSessionType enumeration : CoreFeatureServiceSessionType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Did we get a match within the values?
        if (result == null) {
            // Any other integer, for example 2, throws here instead of yielding null.
            throw new java.lang.UnsupportedOperationException("Value " + value
                    + " not found in CoreFeatureServiceSessionType.values()");
        }
        return result;
    }

    /** Returns the value of the enumeration.
    @returns int result
    */
    public int getValue() { return this.mValue; }
}
