/*
 * Maps marker placement along a line (at the start, at the end, or at both) to the int codes used
 * by native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleLineSymbolMarkerPlacement {
    BEGIN(0),
    END(1),
    BEGINANDEND(2);

    private final int mValue;

    private CoreSimpleLineSymbolMarkerPlacement(int value) {
        mValue = value;
    }

    /**
     * An unknown code throws UnsupportedOperationException. For example, 1 gives END and 3 throws.
     */
    public static CoreSimpleLineSymbolMarkerPlacement fromValue(int value) {
        CoreSimpleLineSymbolMarkerPlacement result = null;
        for (CoreSimpleLineSymbolMarkerPlacement enumeration : CoreSimpleLineSymbolMarkerPlacement.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
