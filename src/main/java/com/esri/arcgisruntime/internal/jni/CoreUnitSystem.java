/*
 * Maps the imperial and metric unit systems to the int codes used by native code, with fromValue
 * as the reverse lookup by linear scan.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUnitSystem
{
    IMPERIAL (0), METRIC (1);

    private final int mValue;

    private CoreUnitSystem (
        int value)
    {
        mValue = value;
    }

    public static CoreUnitSystem fromValue (
        int value)
    {
        CoreUnitSystem result = null;
        for (CoreUnitSystem enumeration : values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }

        // Unknown codes throw: fromValue(1) returns METRIC, but fromValue(-1) matches nothing.
        if (result == null)
        {
            throw new UnsupportedOperationException ("Value " + value + " not found in CoreUnitSystem.values()");
        }

        return result;
    }

    public int getValue ()
    {
        return mValue;
    }
}
