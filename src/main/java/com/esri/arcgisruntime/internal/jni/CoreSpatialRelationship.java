/*
 * Maps spatial relationship kinds to the integer codes used across the native boundary. UNKNOWN
 * uses -1 and the others run from 0 to 10.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSpatialRelationship {
        UNKNOWN(-1),
        RELATE(0),
        EQUALS(1),
        DISJOINT(2),
        INTERSECTS(3),
        TOUCHES(4),
        CROSSES(5),
        WITHIN(6),
        CONTAINS(7),
        OVERLAPS(8),
        ENVELOPEINTERSECTS(9),
        INDEXINTERSECTS(10);

    private final int mValue;

    CoreSpatialRelationship(int value) {
        mValue = value;
    }

    /**
     * Scans all constants for a match, so -1 gives UNKNOWN and 10 gives INDEXINTERSECTS, while 11
     * throws UnsupportedOperationException.
     */
    public static CoreSpatialRelationship fromValue(int value) {
        CoreSpatialRelationship retVal = null;

        for (CoreSpatialRelationship enumeration : CoreSpatialRelationship.values()) {
            if (value == enumeration.mValue) {
                retVal = enumeration;
                break;
            }
        }

        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSpatialRelationship.values()");
        }

        return retVal;
    }

    public int getValue() {
        return mValue;
    }
}
