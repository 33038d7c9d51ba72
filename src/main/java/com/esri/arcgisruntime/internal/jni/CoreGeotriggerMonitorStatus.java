/*
 * Maps the native int codes for a geotrigger monitor's state to Java constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeotriggerMonitorStatus {
    STOPPED(0),
    STARTING(1),
    STARTED(2),
    FAILEDTOSTART(3);

    private final int mValue;
    
    private CoreGeotriggerMonitorStatus(int value) {
        mValue = value;
    }

    /**
     * Scans values() in order; for example 2 gives STARTED, while any code outside 0 to 3, such as
     * 4, throws UnsupportedOperationException instead of returning null.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus fromValue(int value) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus result = null;
        for (com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus enumeration : com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerMonitorStatus.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }

}
