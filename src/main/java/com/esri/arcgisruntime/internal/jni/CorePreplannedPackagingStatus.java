package com.esri.arcgisruntime.internal.jni;

/** <p>Status of preplanned packaging maps.</p> */
public enum CorePreplannedPackagingStatus {
    /** <p>Invalid status.</p> */
    UNKNOWN(0),
    /** <p>Packaging map is in progress</p> */
    PROCESSING(1),
    /** <p>An error occurred in packaging.</p> */
    FAILED(2),
    /** <p>Packaging completed successfully.</p> */
    COMPLETE(3);

    /**
     * Returns the CorePreplannedPackagingStatus with the matching value.
     *
     * @param value the value
     * @return the CorePreplannedPackagingStatus
     */
    public static CorePreplannedPackagingStatus fromValue(int value) {
        // Linear scan that stops at the first match. Codes outside 0 to 3 throw instead of mapping
        // to UNKNOWN, which itself is matched only by 0.
        CorePreplannedPackagingStatus result = null;
        for (CorePreplannedPackagingStatus enumeration : CorePreplannedPackagingStatus.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedPackagingStatus.values()");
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

    private CorePreplannedPackagingStatus(int value) {
        mValue = value;
    }
}
