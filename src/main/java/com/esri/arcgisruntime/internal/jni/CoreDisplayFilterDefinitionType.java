/*
 * Integer codes for display filter definition kinds, with UNKNOWN at -1. fromValue and getValue
 * convert between codes and constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDisplayFilterDefinitionType {
    UNKNOWN(-1), MANUALDISPLAYFILTERDEFINITION(0), SCALEDISPLAYFILTERDEFINITION(1);

    private final int mValue;

    private CoreDisplayFilterDefinitionType(int value) {
        mValue = value;
    }

    /**
     * For example, fromValue(1) returns SCALEDISPLAYFILTERDEFINITION, and fromValue(2) throws.
     */
    public static CoreDisplayFilterDefinitionType fromValue(int value) {
        CoreDisplayFilterDefinitionType result = null;
        for(CoreDisplayFilterDefinitionType enumeration : values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterDefinitionType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
