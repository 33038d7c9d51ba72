/*
 * Pairs each UTM conversion mode with the int code exchanged with native code, and converts codes
 * back to constants by linear search.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUTMConversionMode
{
    LATITUDEBANDINDICATORS (0), NORTHSOUTHINDICATORS (1);

    private final int mValue;

    private CoreUTMConversionMode (
        int value)
    {
        mValue = value;
    }

    public static CoreUTMConversionMode fromValue (
        int value)
    {
        CoreUTMConversionMode result = null;
        for (CoreUTMConversionMode enumeration : values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }

        // Codes other than 0 and 1 end here. For example, fromValue(0) gives
        // LATITUDEBANDINDICATORS, while fromValue(5) throws UnsupportedOperationException.
        if (result == null)
        {
            throw new UnsupportedOperationException ("Value " + value + " not found in CoreUTMConversionMode.values()");
        }

        return result;
    }

    public int getValue ()
    {
        return mValue;
    }
}
