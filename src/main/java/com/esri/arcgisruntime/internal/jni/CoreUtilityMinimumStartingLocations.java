package com.esri.arcgisruntime.internal.jni;

/**
            Identifies the number of starting locations supported by the default trace configuration of this named trace.
*/
public enum CoreUtilityMinimumStartingLocations
{

	    /**
	     * Exactly one starting location required.
	     */
	    ONE(1),

	    /**
	     * One or more starting locations required.
	     */
	    MANY(2);

	    private final int mValue;

	    /**
	     * Codes start at 1, so 0 is not a valid value.
	     */
	    private CoreUtilityMinimumStartingLocations(int value)
	    {
	        mValue = value;
	    }

	    public int getValue()
	    {
	        return mValue;
	    }

	    /**
	     * Accepts only 1 and 2. Anything else, including 0, throws UnsupportedOperationException.
	     */
	    public static CoreUtilityMinimumStartingLocations fromValue(int value)
	    {
	        CoreUtilityMinimumStartingLocations result = null;
	        for (CoreUtilityMinimumStartingLocations enumeration : CoreUtilityMinimumStartingLocations.values())
	        {
	            if (value == enumeration.mValue)
	            {
	                result = enumeration;
	                break;
	            }
	        }

	        if (result == null)
	        {
	            throw new UnsupportedOperationException("Value " + value +
	                    " not found in CoreUtilityMinimumStartingLocations.values()");
	        }

	        return result;
	    }

}
