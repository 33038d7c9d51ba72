/*
 * Maps dynamic entity source kinds to the integer codes used by native code, with codes 0 and 1,
 * and converts back from a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDynamicEntityDataSourceType 
{
	ARCGISSTREAMSERVICE(0),
	DYNAMICENTITYDATASOURCE(1);

    private final int mValue;

    CoreDynamicEntityDataSourceType(int value) {
        mValue = value;
    }

    /**
     * Scans every constant for a matching code; an unknown value such as 2 throws
     * UnsupportedOperationException instead of returning null.
     */
    public static CoreDynamicEntityDataSourceType fromValue(int value) {
        CoreDynamicEntityDataSourceType result = null;
        for (CoreDynamicEntityDataSourceType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDynamicEntityDataSourceType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
