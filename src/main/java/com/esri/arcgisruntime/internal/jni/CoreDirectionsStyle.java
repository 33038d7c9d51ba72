/*
 * Maps directions styles to integer codes and back, for passing across the native boundary.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionsStyle {
    DESKTOP(0), NAVIGATION(1), CAMPUS(2);

    private final int mValue;

    private CoreDirectionsStyle(int value) {
        mValue = value;
    }

    /**
     * Does a linear scan over the three constants. fromValue(1) gives NAVIGATION, and any code
     * other than 0, 1 or 2 throws UnsupportedOperationException.
     */
    public static CoreDirectionsStyle fromValue(int value) {
        CoreDirectionsStyle result = null;
        for(CoreDirectionsStyle enumeration : values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionsStyle.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
