/*
 * Converts between the native anchor position codes 0 to 3 for scene symbols and the constants
 * TOP, BOTTOM, CENTER and ORIGIN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneSymbolAnchorPosition {
    TOP(0),
    BOTTOM(1),
    CENTER(2),
    ORIGIN(3);

    private final int mValue;

    CoreSceneSymbolAnchorPosition(int value) {
        mValue = value;
    }

    /**
     * Scans values() for a matching code, so fromValue(3) gives ORIGIN and fromValue(4) throws
     * UnsupportedOperationException.
     */
    public static CoreSceneSymbolAnchorPosition fromValue(int value) {
        CoreSceneSymbolAnchorPosition result = null;
        for (CoreSceneSymbolAnchorPosition enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneSymbolAnchorPosition.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
