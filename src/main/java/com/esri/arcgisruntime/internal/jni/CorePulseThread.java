package com.esri.arcgisruntime.internal.jni;

public enum CorePulseThread {
    /// <summary>
    /// Refresh on a user-defined thread.
    /// </summary>
    USERDEFINED(0),

    /// <summary>
    /// Refresh on the geoview&apos;s automatic refresh thread.
    /// </summary>
    USEGEOVIEW(1);

    /**
     * Returns the CorePulseThread with the matching value.
     *
     * @param value the value
     * @return the CorePulseThread
     */
    public static CorePulseThread fromValue(int value) {
        // Accepts only 0 and 1; any other code throws UnsupportedOperationException.
        CorePulseThread result = null;
        for (CorePulseThread enumeration : CorePulseThread.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePulseThread.values()");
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

    private CorePulseThread(int value) {
        mValue = value;
    }
}
