/*
 * Maps the two wrap-around modes to the integer codes used with native code, and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreWrapAroundMode {
    ENABLEDWHENSUPPORTED(0),
    DISABLED(1);

    private final int mValue;

    CoreWrapAroundMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Linear search over values(); for example, 1 yields DISABLED, while a code with no constant,
     * such as 2, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreWrapAroundMode fromValue(int value) {
        CoreWrapAroundMode result = null;
        for (CoreWrapAroundMode enumeration : CoreWrapAroundMode.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
        }
        return result;
    }
}
