/*
 * Maps the native integer codes 0 to 6 to the seven constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNMEAGNSSSystem
{
    UNKNOWN(0),
    GPS(1),
    GLONASS(2),
    GALILEO(3),
    BDS(4),
    QZSS(5),
    NAVIC(6);

    private final int mValue;

    private CoreNMEAGNSSSystem(int value) {
        this.mValue = value;
    }

    /**
     * Walks values() to find the code: fromValue(2) yields GLONASS, and fromValue(7) throws
     * UnsupportedOperationException.
     */
    public static CoreNMEAGNSSSystem fromValue(int value) {
        // lookup from static pool
        CoreNMEAGNSSSystem result = null;
        for (CoreNMEAGNSSSystem enumeration : CoreNMEAGNSSSystem.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (null == result) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
        }
        return result;
    }

    /**
     * Returns the native code stored with the constant.
     */
    public int getValue() {
        return this.mValue;
    }

}
