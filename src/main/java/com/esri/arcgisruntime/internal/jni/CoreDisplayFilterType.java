/*
 * Integer codes for display filter kinds, read by CoreDisplayFilter.createFromHandle to pick a
 * wrapper class. UNKNOWN is -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDisplayFilterType {
    UNKNOWN(-1), DISPLAYFILTER(0), SCALERANGEDISPLAYFILTER(1);

    private final int mValue;

    private CoreDisplayFilterType(int value) {
        mValue = value;
    }

    /**
     * fromValue(-1) returns UNKNOWN rather than throwing; only codes outside -1 to 1 throw.
     */
    public static CoreDisplayFilterType fromValue(int value) {
        CoreDisplayFilterType result = null;
        for(CoreDisplayFilterType enumeration : values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDisplayFilterType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
