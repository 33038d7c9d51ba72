/*
 * Maps the native integer codes 0 through 4 to extrusion modes and back, with each constant
 * storing its code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreExtrusionMode {
    NONE(0),
    MINIMUM(1),
    MAXIMUM(2),
    ABSOLUTEHEIGHT(3),
    BASEHEIGHT(4);

    private final int mValue;

    CoreExtrusionMode(int value) {
        mValue = value;
    }

    /**
     * Searches the constants in order for a matching code. An unknown code such as 7 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreExtrusionMode fromValue(int value) {
        CoreExtrusionMode result = null;
        for (CoreExtrusionMode enumeration: values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
             throw new UnsupportedOperationException("Value " + value + " not found in CoreExtrusionMode.values()");
        }
        return result;
    }

    /**
     * Returns the code to pass back to native code.
     */
    public int getValue() {
        return mValue;
    }
}
