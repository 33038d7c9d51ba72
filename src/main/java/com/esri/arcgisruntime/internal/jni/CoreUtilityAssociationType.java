/*
 * Maps association types to the integer codes that CoreUtilityAssociation passes to and reads from
 * native code; the codes run from 1 to 6.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAssociationType {
    CONNECTIVITY(1),
    CONTAINMENT(2),
    ATTACHMENT(3),
    JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(4),
    JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(5),
    JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(6),
    ;

    private final int mValue;

    CoreUtilityAssociationType(int value) {
        mValue = value;
    }

    /**
     * Because the codes start at 1, fromValue(0) finds no match and throws
     * UnsupportedOperationException, while fromValue(5) returns
     * JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN.
     */
    public static CoreUtilityAssociationType fromValue(int value) {
        CoreUtilityAssociationType result = null;

        for(CoreUtilityAssociationType enumeration : CoreUtilityAssociationType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
        }

        return result;
    }

    /**
     * CoreUtilityAssociation constructors call this to hand the type to native code as an int.
     */
    public int getValue() {
        return mValue;
    }
}
