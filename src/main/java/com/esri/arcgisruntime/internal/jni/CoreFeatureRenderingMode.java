/*
 * Maps the native rendering-mode codes 0, 1 and 2 to AUTOMATIC, STATIC and DYNAMIC; getValue gives
 * the code sent to native setters, and fromValue maps a returned code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureRenderingMode {
    AUTOMATIC(0),
    STATIC(1),
    DYNAMIC(2);

    private final int mValue;

    CoreFeatureRenderingMode(int value) {
        this.mValue = value;
    }

    /**
     * fromValue(2) returns DYNAMIC, while a code such as 3 or -1 throws
     * UnsupportedOperationException rather than yielding null.
     */
    public static CoreFeatureRenderingMode fromValue(int value) {
        CoreFeatureRenderingMode result = null;
        for (CoreFeatureRenderingMode enumeration: CoreFeatureRenderingMode.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
        }
        return result;
    }

    public int getValue () {
        return this.mValue;
    }
}
