package com.esri.arcgisruntime.internal.jni;

/**
 * UtilityTierTopologyType is an enum of the different tier's topologies.
 */
public enum CoreUtilityTierTopologyType

{

    /**
     *Radial topology is a directed acyclical graph topology (DAG).
     */
    RADIAL(1),

    /**
     *Mesh topology is a network topology where edges are bidirectional and constraints are respected.
     */
    MESH(2)

    ;

    /**
     * Code exchanged through getValue and fromValue. RADIAL is 1 and MESH is 2, so 0 is not a
     * valid code here.
     */
    private final int mValue;

    // **************************************************************************

    CoreUtilityTierTopologyType(int value) {

        mValue = value;
    }

    // **************************************************************************

    static public CoreUtilityTierTopologyType fromValue(int value) {

        // Linear search over the constants. An unknown code such as 0 throws instead of returning
        // null.
        CoreUtilityTierTopologyType result = null;

        for (CoreUtilityTierTopologyType enumeration : CoreUtilityTierTopologyType.values()) {

            if (value == enumeration.mValue) {

                result = enumeration;

                break;
            }
        }

        if (result == null) {

            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierTopologyType.values()");
        }

        return result;
    }

    // **************************************************************************

    public int getValue() {

        return mValue;
    }
}
