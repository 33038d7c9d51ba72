/*
 * Enumerates the native codes 0 to 4 that say whether a scene location is visible or why it is
 * hidden, with getValue and fromValue converting between code and constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSceneLocationVisibility {
    VISIBLE(0),
    HIDDENBYBASESURFACE(1),
    HIDDENBYEARTH(2),
    HIDDENBYELEVATION(3),
    NOTONSCREEN(4);

    private final int mValue;

    CoreSceneLocationVisibility(int value) {
        mValue = value;
    }

    /**
     * For example, fromValue(3) returns HIDDENBYELEVATION, and codes outside 0 to 4 throw
     * UnsupportedOperationException.
     */
    public static CoreSceneLocationVisibility fromValue(int value) {
        CoreSceneLocationVisibility result = null;
        for (CoreSceneLocationVisibility enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
