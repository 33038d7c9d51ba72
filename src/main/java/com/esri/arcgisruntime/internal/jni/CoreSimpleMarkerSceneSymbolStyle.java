/*
 * Maps 3D marker shapes to native int codes, from 0 for CONE up to 5 for TETRAHEDRON.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {
    CONE(0),
    CUBE(1),
    CYLINDER(2),
    DIAMOND(3),
    SPHERE(4),
    TETRAHEDRON(5);

    private final int mValue;

    private CoreSimpleMarkerSceneSymbolStyle(int value) {
        mValue = value;
    }

    /**
     * Scans the six constants in order. For example, 2 gives CYLINDER, and any code outside 0 to 5
     * throws UnsupportedOperationException.
     */
    public static CoreSimpleMarkerSceneSymbolStyle fromValue(int value) {
        CoreSimpleMarkerSceneSymbolStyle result = null;
        for (CoreSimpleMarkerSceneSymbolStyle enumeration : CoreSimpleMarkerSceneSymbolStyle.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleMarkerSceneSymbolStyle.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
