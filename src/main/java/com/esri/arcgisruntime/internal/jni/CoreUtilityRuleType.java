/*
 * Maps the native integer codes 1 to 5 for rule kinds to enum constants, and back through
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityRuleType {
    JUNCTIONJUNCTIONCONNECTIVITY(1),
    CONTAINMENT(2),
    ATTACHMENT(3),
    JUNCTIONEDGECONNECTIVITY(4),
    EDGEJUNCTIONEDGECONNECTIVITY(5);

    private final int mValue;

    private CoreUtilityRuleType(int value) {
        mValue = value;
    }

    /**
     * Scans values() for a matching code, so 4 gives JUNCTIONEDGECONNECTIVITY; an unmatched code
     * such as 0 throws UnsupportedOperationException rather than returning null.
     */
    public static CoreUtilityRuleType fromValue(int value) {
        CoreUtilityRuleType result = null;
        for (CoreUtilityRuleType current : values()) {
            if (value == current.mValue) {
                result = current;
                break;
            }
        }
        if (result == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreUtilityRuleType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
