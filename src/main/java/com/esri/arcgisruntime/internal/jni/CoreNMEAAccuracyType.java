/*
 * Maps the native integer codes 0 to 2 to the three constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNMEAAccuracyType
{
    GST(0),
    GSA(1),
    GGA(2);

    private final int mValue;

    private CoreNMEAAccuracyType(int value) {
        this.mValue = value;
    }

    /**
     * Scans values() for a matching code: fromValue(2) returns GGA, and fromValue(3) throws
     * UnsupportedOperationException.
     */
    public static CoreNMEAAccuracyType fromValue(int value) {
        // lookup from static pool
        CoreNMEAAccuracyType result = null;
        for (CoreNMEAAccuracyType enumeration : CoreNMEAAccuracyType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (null == result) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAAccuracyType.values()");
        }
        return result;
    }

    /**
     * Returns the code that native code uses, which fromValue maps back.
     */
    public int getValue() {
        return this.mValue;
    }

}
