package com.esri.arcgisruntime.internal.jni;

/**
 * The connection status.
 * 
 */
public enum CoreConnectionStatus {
    /**
     * Layer connection status - disconnected.
     * 
     */
    DISCONNECTED(0),
    /**
     * Layer connection status - connecting.
     * 
     */
    CONNECTING(1),
    /**
     * Layer connection status - connected.
     * 
     */
    CONNECTED(2),
    /**
     * Layer connection status - failed.
     * 
     */
    FAILED(3);

    /**
     * The value of the enumeration member.
     */
    private final int mValue;

    /**
     * Constructs an instance of <code>CoreConnectionStatus</code> with the specified
     * value.
     *
     * @param value
     *            the value of the CoreConnectionStatus
     * 
     */
    CoreConnectionStatus(int value) {
        // Each constant carries an explicit code rather than its ordinal. Reordering the constants
        // keeps their codes; only editing the numbers changes them.
        mValue = value;
    }

    /**
     * Returns the CoreConnectionStatus that matches the specified value.
     * Throws an UnsupportedOperationException if no such CoreConnectionStatus exists.
     *
     * @param value
     *            the value to match.
     * @return
     *            the result.
     * 
     */
    public static CoreConnectionStatus fromValue(int value) {
        // Linear scan over values(), which copies the array on every call. With four constants
        // this stays cheap.
        CoreConnectionStatus result = null;
        for (CoreConnectionStatus enumeration : CoreConnectionStatus.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        // An unmatched code throws rather than yielding null, so callers can rely on a non-null
        // result.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreConnectionStatus.values()");
        }

        return result;
    }

    /**
     * Returns the value of the CoreConnectionStatus.
     *
     * @return the result.
     * 
     */
    public int getValue() {
        return mValue;
    }
}
