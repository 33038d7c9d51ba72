/*
 * Translates native integer codes 0, 1 and 2 into NONE, SOURCE and SINK, and returns the code for
 * a constant through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Flags to indicate whether a feature does or does not control the subnetwork it belongs to.
 */
public enum CoreUtilitySubnetworkControllerType {
    NONE(0),
    SOURCE(1),
    SINK(2);

    private final int mValue;

    private CoreUtilitySubnetworkControllerType(int value) {
        mValue = value;
    }

    /**
     * Linear search over the three constants; 2 returns SINK, while any code outside 0 to 2, such
     * as 3 or -1, throws UnsupportedOperationException.
     */
    public static CoreUtilitySubnetworkControllerType fromValue(int value) {
        CoreUtilitySubnetworkControllerType result = null;
        for (CoreUtilitySubnetworkControllerType current : values()) {
            if (value == current.mValue) {
                result = current;
                break;
            }
        }
        if (result == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreUtilitySubnetworkControllerType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
