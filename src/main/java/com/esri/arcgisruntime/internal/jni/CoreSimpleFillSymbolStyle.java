/*
 * Maps fill symbol style constants to the int codes exchanged with native code, in both
 * directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleFillSymbolStyle {
    BACKWARDDIAGONAL(0),
    CROSS(1),
    DIAGONALCROSS(2),
    FORWARDDIAGONAL(3),
    HORIZONTAL(4),
    NULL(5),
    SOLID(6),
    VERTICAL(7);

    private final int mValue;

    private CoreSimpleFillSymbolStyle(int value) {
        mValue = value;
    }

    /**
     * Scans all constants in order. For example, 6 gives SOLID, while a code outside 0 to 7 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreSimpleFillSymbolStyle fromValue(int value) {
        CoreSimpleFillSymbolStyle result = null;
        for (CoreSimpleFillSymbolStyle enumeration : CoreSimpleFillSymbolStyle.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
