/*
 * Maps the two space effects to the integer codes exchanged with native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSpaceEffect {
        STARS(0),
        TRANSPARENT(1);

    private final int mValue;

    CoreSpaceEffect(int value) {
        mValue = value;
    }

    /**
     * Returns the constant whose code matches, so 0 gives STARS and 1 gives TRANSPARENT. Any other
     * value throws UnsupportedOperationException.
     */
    public static CoreSpaceEffect fromValue(int value) {
        CoreSpaceEffect retVal = null;

        for (CoreSpaceEffect enumeration : CoreSpaceEffect.values()) {
            if (value == enumeration.mValue) {
                retVal = enumeration;
                break;
            }
        }

        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
        }

        return retVal;
    }

    public int getValue() {
        return mValue;
    }
}
