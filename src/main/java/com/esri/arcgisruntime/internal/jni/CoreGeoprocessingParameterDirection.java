/*
 * Maps the native parameter direction codes 0 and 1 to INPUT and OUTPUT.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingParameterDirection {

    INPUT(0),
    OUTPUT(1);

    private final int mValue;

    CoreGeoprocessingParameterDirection(int value) { mValue = value; }

    /**
     * Scans values() for a matching code, so 1 returns OUTPUT. Any code other than 0 or 1 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreGeoprocessingParameterDirection fromValue(int value) {
        CoreGeoprocessingParameterDirection result = null;

        for (CoreGeoprocessingParameterDirection enumeration : values())
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
        }

        return result;
    }

    public int getValue() { return mValue; }
}
