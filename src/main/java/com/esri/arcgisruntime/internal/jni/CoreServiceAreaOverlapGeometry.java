package com.esri.arcgisruntime.internal.jni;

/**
 * OVERLAP is 0, DISSOLVE is 1 and SPLIT is 2. These ints are what native code uses for how
 * overlapping service area output is shaped, so they must stay fixed.
 */
public enum CoreServiceAreaOverlapGeometry
{
	/** Output Geometry enum for OverlapGeometry option with the parameter
     Overlap geometry */
	OVERLAP(0),
	/** Output Geometry enum for OverlapGeometry option with the parameter
     dissolve geometry */
	DISSOLVE(1),
	/** Output Geometry enum for OverlapGeometry option with the parameter
     split geometry */
	SPLIT(2);

	private final int mValue;

	CoreServiceAreaOverlapGeometry(int value)
	{
		mValue = value;
	}

    public int getValue() { return mValue; }

    /**
     * Gets the enumerated value corresponding to the int
     */
    public static CoreServiceAreaOverlapGeometry fromValue(int value) {
        CoreServiceAreaOverlapGeometry retVal = null;

        for(CoreServiceAreaOverlapGeometry enumVal: CoreServiceAreaOverlapGeometry.values())
        {
            if (value == enumVal.getValue())
            {
                retVal = enumVal;
                break;
            }
        }

        // An unknown int throws here instead of returning null.
        if (retVal == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaOverlapGeometry.values()");
        }

        return retVal;
    }
}
