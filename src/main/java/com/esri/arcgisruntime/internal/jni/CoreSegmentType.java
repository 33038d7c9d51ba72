package com.esri.arcgisruntime.internal.jni;

/**
 * The codes are not contiguous. UNKNOWN is -1 and 0 is unused.
 */
public enum CoreSegmentType
{
	/** Unknown segment type */
	UNKNOWN(-1),
	/** Line segment type */
	LINESEGMENT(1),
	/** Cubic bezier segment type */
	CUBICBEZIERSEGMENT(2),
	/** Elliptic arc segment type */
	ELLIPTICARCSEGMENT(3);

	private final int mValue;

	CoreSegmentType(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreSegmentType fromValue(int value) {
        CoreSegmentType retVal = null;

        for(CoreSegmentType enumVal: CoreSegmentType.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // Any int without a constant, 0 included, throws here rather than returning null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSegmentType.values()");
        }

        return retVal;
    }
}
