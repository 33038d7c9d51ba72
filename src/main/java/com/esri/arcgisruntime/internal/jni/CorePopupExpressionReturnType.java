/*
 * Converts integer return-type codes between native code and enum constants, for
 * CorePopupExpression's return-type getter and setter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupExpressionReturnType{
    STRING(0),
    NUMBER(1),
    DICTIONARY(2);

    private final int mValue;

    private CorePopupExpressionReturnType(int value) {
        mValue = value;
    }

    /**
     * Scans values() linearly and stops at the first match; a code outside 0 to 2, such as 3 or
     * -1, throws UnsupportedOperationException rather than returning null.
     */
    public static CorePopupExpressionReturnType fromValue(int value) {
        CorePopupExpressionReturnType result = null;
        for (CorePopupExpressionReturnType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePopupExpressionReturnType.values()");
        }
        return result;
    }
    public int getValue() { 
        return mValue;
    }
}
