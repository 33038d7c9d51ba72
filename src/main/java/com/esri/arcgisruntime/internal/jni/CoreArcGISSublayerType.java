/*
 * Maps the integer type codes that native code returns to sublayer kinds, which
 * CoreArcGISSublayer.createFromHandle uses to choose a wrapper subclass.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISSublayerType {

    UNKNOWN (-1),

    ARCGISMAPIMAGESUBLAYER (0),


    ARCGISTILEDSUBLAYER (1),


    SUBTYPESUBLAYER (2);

    private final int mValue;

    CoreArcGISSublayerType(int value) {
        mValue = value;
    }

    /**
     * Scans values() linearly for a matching code; an unlisted code such as 3 throws
     * UnsupportedOperationException instead of returning UNKNOWN.
     */
    public static CoreArcGISSublayerType fromValue(int value) {
        CoreArcGISSublayerType result = null;
        for (CoreArcGISSublayerType enumeration : CoreArcGISSublayerType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreArcGISSublayerType.values()");
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
