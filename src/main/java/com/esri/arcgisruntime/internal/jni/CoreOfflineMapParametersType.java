/*
 * Maps integer codes to enum constants and back. fromValue scans values() in order and returns the
 * first match, so 1 yields EXPORTVECTORTILES and -1 yields UNKNOWN. Codes that are not listed,
 * such as 5, throw UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreOfflineMapParametersType {
    UNKNOWN(-1), GENERATEGEODATABASE(0), EXPORTVECTORTILES(1), EXPORTTILECACHE(2);

    private final int mValue;

    private CoreOfflineMapParametersType(int value) {
        this.mValue = value;
    }

    public static CoreOfflineMapParametersType fromValue(int value) {
        CoreOfflineMapParametersType result = null;

        for (CoreOfflineMapParametersType enumeration : CoreOfflineMapParametersType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()" );
        }

        return result;
    }

    public int getValue() {
        return this.mValue;
    }
}
