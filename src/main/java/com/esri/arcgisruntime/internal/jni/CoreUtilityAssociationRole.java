/*
 * Converts the integer association-role codes read through CoreUtilityAssetType into enum
 * constants, and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationRole{
	NONE(0),
	CONTAINER(1),
	STRUCTURE(2),
	;

    private final int mValue;

    CoreUtilityAssociationRole(int value) {
        mValue = value;
    }

    /**
     * Checks each constant in declaration order, so fromValue(2) yields STRUCTURE, while a code
     * such as 5 raises UnsupportedOperationException.
     */
    public static CoreUtilityAssociationRole fromValue(int value) {
        CoreUtilityAssociationRole result = null;

        for(CoreUtilityAssociationRole enumeration : CoreUtilityAssociationRole.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationRole.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
