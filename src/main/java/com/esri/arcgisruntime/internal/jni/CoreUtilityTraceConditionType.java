package com.esri.arcgisruntime.internal.jni;

/**
 * UtilityTraceConditionType is an enum of the different trace condition types.
 */
public enum CoreUtilityTraceConditionType

{

    /**
     *Trace condition represents a condition on a utility network attribute comparison.
     */
    UTILITYNETWORKATTRIBUTECOMPARISON(0),

    /**
     *Trace condition represents a comparison on a utility category.
     */
    UTILITYCATEGORYCOMPARISON(1),

    /**
     *Trace condition represents an expression that is true when the specified conditions on both sides are true.
     */
    UTILITYTRACEANDCONDITION(2),

    /**
     *Trace condition represents an expression that is true when either the specified condition on the left side or right side is true.
     */
    UTILITYTRACEORCONDITION(3)

    ;

    /**
     * Codes run from 0 to 3, unlike the tier enums, which start at 1. createFromHandle maps the
     * native type code through fromValue, so these must match it.
     */
    private final int mValue;

    // **************************************************************************

    CoreUtilityTraceConditionType(int value) {

        mValue = value;
    }

    // **************************************************************************

    static public CoreUtilityTraceConditionType fromValue(int value) {

        // An unknown code throws rather than returning null, so the switch in createFromHandle
        // never sees null.
        CoreUtilityTraceConditionType result = null;

        for (CoreUtilityTraceConditionType enumeration : CoreUtilityTraceConditionType.values()) {

            if (value == enumeration.mValue) {

                result = enumeration;

                break;
            }
        }

        if (result == null) {

            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
        }

        return result;
    }

    // **************************************************************************

    public int getValue() {

        return mValue;
    }
}
