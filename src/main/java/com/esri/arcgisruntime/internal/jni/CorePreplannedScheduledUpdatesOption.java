/*
 * Maps the integer codes 0 and 1 exchanged with native code to two update options and back,
 * through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePreplannedScheduledUpdatesOption {
    NOUPDATES(0),

    DOWNLOADALLUPDATES(1);

    /**
     * Returns the CorePreplannedScheduledUpdatesOption with the matching value.
     *
     * @param value the value
     * @return the CorePreplannedScheduledUpdatesOption
     */
    public static CorePreplannedScheduledUpdatesOption fromValue(int value) {
        // Scans values() in declaration order. An unmatched code, for example 2, throws
        // UnsupportedOperationException rather than returning null.
        CorePreplannedScheduledUpdatesOption result = null;
        for (CorePreplannedScheduledUpdatesOption enumeration : CorePreplannedScheduledUpdatesOption.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
        }
        return result;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;

    private CorePreplannedScheduledUpdatesOption(int value) {
        mValue = value;
    }
}
