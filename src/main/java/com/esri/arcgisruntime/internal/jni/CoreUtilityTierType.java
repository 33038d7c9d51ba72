package com.esri.arcgisruntime.internal.jni;

/**
 * UtilityTierType is an enum of the different tier types.
 */
public enum CoreUtilityTierType

{

    /**
     *Hierarchical is a directed type of tier.
     */
    HIERARCHICAL(1),

    /**
     *Partitioned is an undirected type of tier.
     */
    PARTITIONED(2)

    ;

    /**
     * Code exchanged through getValue and fromValue. HIERARCHICAL is 1 and PARTITIONED is 2, so 0
     * is not valid.
     */
    private final int mValue;

    // **************************************************************************

    CoreUtilityTierType(int value) {

        mValue = value;
    }

    // **************************************************************************

    static public CoreUtilityTierType fromValue(int value) {

        // An unmatched code throws UnsupportedOperationException, so callers never receive null.
        CoreUtilityTierType result = null;

        for (CoreUtilityTierType enumeration : CoreUtilityTierType.values()) {

            if (value == enumeration.mValue) {

                result = enumeration;

                break;
            }
        }

        if (result == null) {

            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
        }

        return result;
    }

    // **************************************************************************

    public int getValue() {

        return mValue;
    }
}
