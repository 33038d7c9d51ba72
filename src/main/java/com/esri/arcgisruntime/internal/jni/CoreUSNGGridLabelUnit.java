/*
 * Maps the two USNG label units to the int codes used across the native boundary; fromValue is the
 * reverse lookup, scanning values() in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUSNGGridLabelUnit
{
    KILOMETERSMETERS (0), METERS (1);

    private final int mValue;

    private CoreUSNGGridLabelUnit (
        int value)
    {
        mValue = value;
    }

    public static CoreUSNGGridLabelUnit fromValue (
        int value)
    {
        CoreUSNGGridLabelUnit result = null;
        for (CoreUSNGGridLabelUnit enumeration : values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }

        // No constant matched. For example, fromValue(2) finds neither 0 nor 1 and throws, whereas
        // fromValue(1) returns METERS.
        if (result == null)
        {
            throw new UnsupportedOperationException ("Value " + value + " not found in CoreUSNGGridLabelUnit.values()");
        }

        return result;
    }

    public int getValue ()
    {
        return mValue;
    }
}
