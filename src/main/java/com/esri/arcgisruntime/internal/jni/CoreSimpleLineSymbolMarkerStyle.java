/*
 * Maps line marker styles to native int codes: 0 for no marker and 1 for an arrow.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleLineSymbolMarkerStyle {
    NONE(0),
    ARROW(1);

    private final int mValue;

    private CoreSimpleLineSymbolMarkerStyle(int value) {
        mValue = value;
    }

    /**
     * Checks both constants in order; any code other than 0 or 1 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreSimpleLineSymbolMarkerStyle fromValue(int value) {
        CoreSimpleLineSymbolMarkerStyle result = null;
        for (CoreSimpleLineSymbolMarkerStyle enumeration : CoreSimpleLineSymbolMarkerStyle.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
