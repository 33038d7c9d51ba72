/*
 * Lists the four U-turn policies with the int codes used by native code; getValue and fromValue
 * convert in each direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUTurnPolicy
{
    NOTALLOWED (0), ALLOWEDATDEADENDS (1), ALLOWEDATINTERSECTIONS (2), ALLOWEDATDEADENDSANDINTERSECTIONS (3);

    private final int mValue;

    private CoreUTurnPolicy (
        int value)
    {
        mValue = value;
    }

    public static CoreUTurnPolicy fromValue (
        int value)
    {
        CoreUTurnPolicy result = null;
        for (CoreUTurnPolicy enumeration : values())
        {
            if (value == enumeration.mValue)
            {
                result = enumeration;
                break;
            }
        }

        // Any code outside 0 to 3 reaches here. For example, fromValue(3) returns
        // ALLOWEDATDEADENDSANDINTERSECTIONS, but fromValue(4) throws.
        if (result == null)
        {
            throw new UnsupportedOperationException ("Value " + value + " not found in CoreUTurnPolicy.values()");
        }

        return result;
    }

    public int getValue ()
    {
        return mValue;
    }
}
