/*
 * Maps the integer type codes from native code to enum constants and back;
 * CorePopupElement.createFromHandle switches on the result to pick a subclass wrapper, and UNKNOWN
 * falls to its default branch, which throws.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupElementType{
    UNKNOWN(-1),
    TEXTPOPUPELEMENT(0),
    FIELDSPOPUPELEMENT(1),
    MEDIAPOPUPELEMENT(2),
    ATTACHMENTSPOPUPELEMENT(3),
    EXPRESSIONPOPUPELEMENT(4),
    RELATIONSHIPPOPUPELEMENT(5),
    UNSUPPORTEDPOPUPELEMENT(6);

    private final int mValue;

    private CorePopupElementType(int value) {
        mValue = value;
    }

    public static CorePopupElementType fromValue(int value) {
        CorePopupElementType result = null;
        for (CorePopupElementType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Any code not listed, such as 7, throws here instead of returning null, so callers never
        // receive a null type.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePopupElementType.values()");
        }
        return result;
    }
    public int getValue() { 
        return mValue;
    }
}
