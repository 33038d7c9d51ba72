/*
 * Maps the native integer codes 0 to 8 to the nine constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNMEAFixType
{
    INVALID(0),
    STANDARD(1),
    DGPS(2),
    PPS(3),
    RTK(4),
    FRTK(5),
    ESTIMATED(6),
    MANUAL(7),
    SIMULATION(8);

    private final int mValue;

    private CoreNMEAFixType(int value) {
        this.mValue = value;
    }

    /**
     * Linear search over values(): fromValue(4) returns RTK, while fromValue(9) or any negative
     * code throws UnsupportedOperationException.
     */
    public static CoreNMEAFixType fromValue(int value) {
        // lookup from static pool
        CoreNMEAFixType result = null;
        for (CoreNMEAFixType enumeration : CoreNMEAFixType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (null == result) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
        }
        return result;
    }

    /**
     * Gives the native code for the constant, the inverse of fromValue.
     */
    public int getValue() {
        return this.mValue;
    }

}
