/*
 * Maps native int codes for geotrigger kinds to constants; only code 0 is defined.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeotriggerType {
    FENCEGEOTRIGGER(0);

    private final int mValue;
    
    private CoreGeotriggerType(int value) {
        mValue = value;
    }

    /**
     * Finds the constant by scanning values(): 0 returns FENCEGEOTRIGGER, and anything else throws
     * UnsupportedOperationException rather than returning null.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggerType fromValue(int value) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggerType result = null;
        for (com.esri.arcgisruntime.internal.jni.CoreGeotriggerType enumeration : com.esri.arcgisruntime.internal.jni.CoreGeotriggerType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }

}
