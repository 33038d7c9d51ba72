package com.esri.arcgisruntime.internal.jni;

/**
 * ADD is 0, NEW is 1 and SUBTRACT is 2 on the native side. Keep these numbers even if the
 * constants are reordered.
 */
public enum CoreSelectionMode
{
	/** Add Graphics that intersect to the currently selected set. */
	ADD(0),
	/** Start a new selected set. */
	NEW(1),
	/** Remove Graphics that intersect from the currently selected set. */
	SUBTRACT(2);

	private final int mValue;

	CoreSelectionMode(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreSelectionMode fromValue(int value) {
        CoreSelectionMode retVal = null;

        for(CoreSelectionMode enumVal: CoreSelectionMode.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // An unmatched int throws, so a selection mode read back from native code is never null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSelectionMode.values()");
        }

        return retVal;
    }
}
