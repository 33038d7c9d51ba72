/*
 * Maps native int codes for kinds of geotrigger notification to constants; only one kind, code 0,
 * is defined.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeotriggerNotificationInfoType {
    FENCEGEOTRIGGERNOTIFICATIONINFO(0);

    private final int mValue;
    
    private CoreGeotriggerNotificationInfoType(int value) {
        mValue = value;
    }

    /**
     * Scans values(): 0 gives FENCEGEOTRIGGERNOTIFICATIONINFO and any other code throws
     * UnsupportedOperationException, which is how CoreGeotriggerNotificationInfo.createFromHandle
     * fails on an unknown native type.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfoType fromValue(int value) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfoType result = null;
        for (com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfoType enumeration : com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfoType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }

}
