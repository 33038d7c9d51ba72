/*
 * Maps the integer access codes used by native code to enum constants and back, with UNKNOWN as
 * -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePortalAccess {
    UNKNOWN(-1),
    ORGANIZATION(0),
    PRIVATE(1),
    PUBLIC(2),
    SHARED(3);

    private final int mValue;

    CorePortalAccess(int value) {
        mValue = value;
    }

    /**
     * Linear search over the constants, so fromValue(2) returns PUBLIC, while a code with no
     * constant, such as 4, throws UnsupportedOperationException.
     */
    public static CorePortalAccess fromValue(int value) {
        CorePortalAccess result = null;

        for(CorePortalAccess enumeration : values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePortalAccess.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
