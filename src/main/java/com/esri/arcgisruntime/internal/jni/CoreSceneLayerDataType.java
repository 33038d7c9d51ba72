/*
 * Mirrors the native scene layer data type codes 0 to 3 as enum constants, converting in both
 * directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLayerDataType {
    UNKNOWN(0),
    SCENEOBJECT(1),
    POINT(2),
    INTEGRATEDMESH(3);

    private final int mValue;

    CoreSceneLayerDataType(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order. For example, fromValue(2) returns POINT, while a code outside 0 to
     * 3 throws UnsupportedOperationException instead of returning null.
     */
    public static CoreSceneLayerDataType fromValue(int value) {
        CoreSceneLayerDataType result = null;
        for (CoreSceneLayerDataType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerDataType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
