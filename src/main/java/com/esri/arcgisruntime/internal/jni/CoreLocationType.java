/*
 * Maps native integer codes to enum constants and back; the codes run from -1 to 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocationType{

    UNKNOWN(-1),
    LOCATION(0),
    NMEALOCATION(1),
    ;

    private final int mValue;

    CoreLocationType(int value)
    {
        mValue = value;
    }

    /**
     * The value -1 maps to UNKNOWN, which is a real constant; any value outside -1 to 1 throws
     * UnsupportedOperationException.
     */
    public static CoreLocationType fromValue(int value)
    {
        CoreLocationType result = null;
        for(CoreLocationType enumeration : CoreLocationType.values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }
        if (result == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
        }
        return result;
    }

    public int getValue()
    {
        return mValue;
    }

}
