/*
 * Pairs the two screen coordinate kinds, DIPS and PIXELS, with the int codes 0 and 1 for the
 * native layer, and converts codes back to constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreScreenCoordinateType
{
	DIPS(0),
	PIXELS(1);

	private final int mValue;

	CoreScreenCoordinateType(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreScreenCoordinateType fromValue(int value) {
        CoreScreenCoordinateType retVal = null;

        for(CoreScreenCoordinateType enumVal: CoreScreenCoordinateType.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // A code with no matching constant, for example -1, throws UnsupportedOperationException
        // instead of yielding null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreScreenCoordinateType.values()");
        }

        return retVal;
    }
}
