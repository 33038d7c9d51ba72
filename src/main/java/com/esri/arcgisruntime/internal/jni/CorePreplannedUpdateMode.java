package com.esri.arcgisruntime.internal.jni;

/**
 * <p>Update modes for preplanned maps.</p>
 */
public enum CorePreplannedUpdateMode {
    /** <p>No updates.</p> */
    NOUPDATES(0),
    /** <p>Upload edits and download an updated mobile map package.</p> */
    SYNCWITHFEATURESERVICES(1),
    /** <p>Update  mobile map package with downloaded scheduled updates.</p> */
    DOWNLOADSCHEDULEDUPDATES(2),
    /** <p>Upload edits then update the mobile map package with scheduled updates.</p> */
    DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3);

    /**
     * Returns the CorePreplannedUpdateMode with the matching value.
     *
     * @param value the value
     */
    public static CorePreplannedUpdateMode fromValue(int value) {
        // Accepts only codes 0 through 3. Any other integer, including negative ones, throws
        // rather than returning a default mode.
        CorePreplannedUpdateMode result = null;
        for (CorePreplannedUpdateMode enumeration : CorePreplannedUpdateMode.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
        }
        return result;
    }

    /**
     * Returns the value as an integer.
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;

    /**
     * Codes are fixed per constant, so reordering declarations does not change the mapping.
     */
    private CorePreplannedUpdateMode(int value) {
        mValue = value;
    }
}
