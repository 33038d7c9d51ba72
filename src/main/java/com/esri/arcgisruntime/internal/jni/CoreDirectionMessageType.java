/*
 * Maps direction message kinds to the integer codes used across the native boundary. fromValue
 * turns a code back into a constant, and getValue gives the code for a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDirectionMessageType {
    LENGTH(0), TIME(1), SUMMARY(2), TIMEWINDOW(3), VIOLATIONTIME(4), WAITTIME(5), SERVICETIME(6), ESTIMATEDARRIVALTIME(7), CUMULATIVELENGTH(8), STREETNAME(9), ALTERNATIVENAME(10), BRANCH(11), TOWARD(12), CROSSSTREET(13), EXIT(14);

    private final int mValue;

    private CoreDirectionMessageType(int value) {
        mValue = value;
    }

    /**
     * Scans values() in declaration order. For example, fromValue(9) returns STREETNAME, while a
     * code outside 0 to 14, such as 15, reaches the throw below.
     */
    public static CoreDirectionMessageType fromValue(int value) {
        CoreDirectionMessageType result = null;
        for(CoreDirectionMessageType enumeration : values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionMessageType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
