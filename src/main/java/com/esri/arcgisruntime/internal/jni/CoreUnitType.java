/*
 * Maps the integer unit-type codes used by native calls to enum constants and back, with -1
 * reserved for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUnitType {
    UNKNOWN(-1),
    LINEARUNIT(0),
    ANGULARUNIT(1),
    AREAUNIT(2),
    ;

    private final int mValue;

    CoreUnitType(int value) {
        mValue = value;
    }

    /**
     * Scans values() for the first constant with a matching code, so fromValue(2) gives AREAUNIT,
     * while fromValue(3) throws UnsupportedOperationException.
     */
    public static CoreUnitType fromValue(int value) {
        CoreUnitType result = null;

        for(CoreUnitType enumeration : CoreUnitType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
