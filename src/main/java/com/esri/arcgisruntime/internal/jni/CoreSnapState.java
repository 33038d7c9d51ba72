/*
 * Maps snap states to the integer codes passed across the native boundary and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSnapState {
        UNSNAPPED(0),
        SNAPPEDTOFEATURE(1),
        SNAPPEDTOGEOMETRYGUIDE(2);

    private final int mValue;

    CoreSnapState(int value) {
        mValue = value;
    }

    /**
     * Scans the constants linearly for a matching code. For example, 2 gives
     * SNAPPEDTOGEOMETRYGUIDE, while 3 finds nothing and throws UnsupportedOperationException.
     */
    public static CoreSnapState fromValue(int value) {
        CoreSnapState retVal = null;

        for (CoreSnapState enumeration : CoreSnapState.values()) {
            if (value == enumeration.mValue) {
                retVal = enumeration;
                break;
            }
        }

        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSnapState.values()");
        }

        return retVal;
    }

    public int getValue() {
        return mValue;
    }
}
