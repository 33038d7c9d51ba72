/*
 * Maps the native integer codes 0 to 3 to enum constants and back, so native status values can be
 * used as Java enums.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationStatus{

    NOTLOCATED(0),
    ONCLOSEST(1),
    ONCLOSESTNOTRESTRICTED(2),
    NOTREACHED(3),
    ;

    private final int mValue;

    CoreLocationStatus(int value)
    {
        mValue = value;
    }

    /**
     * Scans the constants one by one; a code that no constant has, such as 4, throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreLocationStatus fromValue(int value)
    {
        CoreLocationStatus result = null;
        for(CoreLocationStatus enumeration : CoreLocationStatus.values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }
        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationStatus.values()");
        }
        return result;
    }

    public int getValue()
    {
        return mValue;
    }

}
