/*
 * Maps the dash patterns of simple line symbols to the int codes native code uses. The codes
 * follow declaration order, from 0 to 11.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleLineSymbolStyle {
    DASH(0),
    DASHDOT(1),
    DASHDOTDOT(2),
    DOT(3),
    NULL(4),
    SOLID(5),
    LONGDASH(6),
    LONGDASHDOT(7),
    SHORTDASH(8),
    SHORTDASHDOT(9),
    SHORTDASHDOTDOT(10),
    SHORTDOT(11);

    private final int mValue;

    private CoreSimpleLineSymbolStyle(int value) {
        mValue = value;
    }

    /**
     * Scans the twelve constants in order. For example, 5 gives SOLID, 4 gives the constant NULL
     * (not a Java null), and 12 throws UnsupportedOperationException.
     */
    public static CoreSimpleLineSymbolStyle fromValue(int value) {
        CoreSimpleLineSymbolStyle result = null;
        for (CoreSimpleLineSymbolStyle enumeration : CoreSimpleLineSymbolStyle.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolStyle.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
