/*
 * Translates the integer deletion-semantics codes returned by native calls, as read in
 * CoreUtilityAssetType, into NONE, CASCADE or RESTRICTED and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationDeletionSemantics {
    NONE(0),
    CASCADE(1),
    RESTRICTED(2),
    ;

    private final int mValue;

    CoreUtilityAssociationDeletionSemantics(int value) {
        mValue = value;
    }

    /**
     * Returns the first constant whose code equals value, so fromValue(1) is CASCADE; an unmatched
     * code such as 3 throws UnsupportedOperationException instead of returning null.
     */
    public static CoreUtilityAssociationDeletionSemantics fromValue(int value) {
        CoreUtilityAssociationDeletionSemantics result = null;

        for(CoreUtilityAssociationDeletionSemantics enumeration : CoreUtilityAssociationDeletionSemantics.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationDeletionSemantics.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
