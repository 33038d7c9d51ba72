/*
 * Two-value direction flag, to JSON or from JSON, with the integer codes passed to and from the
 * native layer.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFilePathSerializationParameterDirection {
    TOJSON(0),
    FROMJSON(1);

    private final int mValue;

    CoreFilePathSerializationParameterDirection(int value) {
        mValue = value;
    }

    /**
     * Looks the code up among the constants: 0 gives TOJSON, 1 gives FROMJSON, and any other
     * value, such as 2, throws UnsupportedOperationException.
     */
    public static CoreFilePathSerializationParameterDirection fromValue(int value) {
        CoreFilePathSerializationParameterDirection result = null;

        for (CoreFilePathSerializationParameterDirection enumeration : CoreFilePathSerializationParameterDirection.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFilePathSerializationParameterDirection.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
