/*
 * Lists the ten attribute comparison operators, with consecutive integer codes 0 through 9 for
 * exchange with native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityAttributeComparisonOperator {
    EQUAL(0),
    NOTEQUAL(1),
    GREATERTHAN(2),
    GREATERTHANEQUAL(3),
    LESSTHAN(4),
    LESSTHANEQUAL(5),
    INCLUDESTHEVALUES(6),
    DOESNOTINCLUDETHEVALUES(7),
    INCLUDESANY(8),
    DOESNOTINCLUDEANY(9),
    ;

    private final int mValue;

    CoreUtilityAttributeComparisonOperator(int value) {
        mValue = value;
    }

    /**
     * Walks values() until a code matches, so fromValue(4) gives LESSTHAN, and anything outside 0
     * to 9 throws UnsupportedOperationException, so callers never receive null.
     */
    public static CoreUtilityAttributeComparisonOperator fromValue(int value) {
        CoreUtilityAttributeComparisonOperator result = null;

        for(CoreUtilityAttributeComparisonOperator enumeration : CoreUtilityAttributeComparisonOperator.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAttributeComparisonOperator.values()");
        }

        return result;
    }

    /**
     * Supplies the int code used when the operator crosses to native code.
     */
    public int getValue() {
        return mValue;
    }
}
