package com.esri.arcgisruntime.internal.jni;

/**
 * The methods used to define a rotation.
 * 
 * The arithmetic rotation type uses 0 degrees as east, and increases counterclockwise.
 * 
 * The geographic rotation type uses 0 degrees as north, and increases clockwise.
 */
public enum CoreRotationType {
ARITHMETIC(0),
/**
 * Codes are 0 and 1; fromValue throws for any other integer.
 */
GEOGRAPHIC(1),;


    private final int mValue;

    private CoreRotationType(int value) {
        mValue = value;
    }

    /** 
      * Find a enumeration with the specified value.
      */
    public static CoreRotationType fromValue(int value) {
        // Linear scan over two constants; no match raises UnsupportedOperationException rather
        // than returning null.
        CoreRotationType result = null;
        for (CoreRotationType enumeration : CoreRotationType.values())
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        if (result == null)
            throw new UnsupportedOperationException("Value "+value+" not found in CoreRotationType.values()");

        return result;
    }

    /** 
      * Get the value.
      */
    public int getValue() {
        return mValue;
    }
}
