/*
 * Maps the two native spatial relationship codes used by scene layer polygon filters, DISJOINT 0
 * and CONTAINS 1, to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLayerPolygonFilterSpatialRelationship {
    DISJOINT(0),
    CONTAINS(1);

    private final int mValue;

    CoreSceneLayerPolygonFilterSpatialRelationship(int value) {
        mValue = value;
    }

    /**
     * Returns the constant whose code matches, so fromValue(1) gives CONTAINS. Any code other than
     * 0 or 1 throws UnsupportedOperationException.
     */
    public static CoreSceneLayerPolygonFilterSpatialRelationship fromValue(int value) {
        CoreSceneLayerPolygonFilterSpatialRelationship result = null;
        for (CoreSceneLayerPolygonFilterSpatialRelationship enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value
                    + " not found in CoreSceneLayerPolygonFilterSpatialRelationship.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
