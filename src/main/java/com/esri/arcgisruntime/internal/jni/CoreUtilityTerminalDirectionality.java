/*
 * Maps the native codes 1 and 2 to UNIDIRECTIONAL and BIDIRECTIONAL, and back through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTerminalDirectionality {
    UNIDIRECTIONAL(1),
    BIDIRECTIONAL(2);

    private final int mValue;

    private CoreUtilityTerminalDirectionality(int value) {
        mValue = value;
    }

    /**
     * Scans both constants for the code: 2 gives BIDIRECTIONAL, while 0 or 3 has no match and
     * throws UnsupportedOperationException.
     */
    public static CoreUtilityTerminalDirectionality fromValue(int value) {
        CoreUtilityTerminalDirectionality result = null;
        for (CoreUtilityTerminalDirectionality current : values()) {
            if (value == current.mValue) {
                result = current;
                break;
            }
        }
        if (result == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreUtilityTerminalDirectionality.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
