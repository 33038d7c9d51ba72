package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates how {@link CoreStartTime} is used as input in  routing requests. The default is to use {@link #DEPARTURETIME}.
 */
public enum  CoreStartTimeUsage {

    DEPARTURETIME(0), ARRIVALTIME(1);

    private final int mValue;

    CoreStartTimeUsage(int value) {
        mValue = value;
    }

    /**
     * Looks up the constant whose code matches a value from native code; anything but 0 or 1
     * throws UnsupportedOperationException instead of returning null.
     */
    static public CoreStartTimeUsage fromValue(int value) {
        CoreStartTimeUsage result = null;
        for (CoreStartTimeUsage enumeration: values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

}
