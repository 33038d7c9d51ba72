/*
 * Maps the two point symbolization styles to the int codes used across the native boundary, with a
 * lookup from a code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreENCPointSymbolizationType {
    PAPERCHART(1),
    SIMPLIFIED(2);

    private final int mValue;

    private CoreENCPointSymbolizationType(int value) {
        mValue = value;
    }

    public static CoreENCPointSymbolizationType fromValue(int value) {
        CoreENCPointSymbolizationType result = null;
        // Linear scan over all constants; the first one with a matching code wins.
        for (CoreENCPointSymbolizationType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            // For example, a code of 0 or 3 matches nothing and ends here.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreENCPointSymbolizationType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
