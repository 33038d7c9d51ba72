/*
 * Maps ascending and descending sort order to the integer codes used by native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSortOrder {
        ASCENDING(0),
        DESCENDING(1);

    private final int mValue;

    CoreSortOrder(int value) {
        mValue = value;
    }

    /**
     * Linear scan over the two constants: 0 gives ASCENDING, 1 gives DESCENDING, and any other
     * value throws UnsupportedOperationException.
     */
    public static CoreSortOrder fromValue(int value) {
        CoreSortOrder retVal = null;

        for (CoreSortOrder enumeration : CoreSortOrder.values()) {
            if (value == enumeration.mValue) {
                retVal = enumeration;
                break;
            }
        }

        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSortOrder.values()");
        }

        return retVal;
    }

    public int getValue() {
        return mValue;
    }
}
