/*
 * Maps native feature object type codes to Java constants and back, and fromValue throws for any
 * code without a match.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureObjectType {
    UNKNOWN(-1),
    ARCGISFEATURE(0),
    FEATURE(1);

    private final int mValue;

    CoreFeatureObjectType(int value) {
        this.mValue = value;
    }

    /**
     * A linear scan over all constants: fromValue(1) returns FEATURE, fromValue(-1) returns
     * UNKNOWN, and fromValue(5) throws UnsupportedOperationException rather than returning null.
     */
    public static CoreFeatureObjectType fromValue(int value) {
        CoreFeatureObjectType result = null;
        for (CoreFeatureObjectType enumeration: CoreFeatureObjectType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
        }
        return result;
    }

    public int getValue () {
        return this.mValue;
    }
}
