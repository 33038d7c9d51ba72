package com.esri.arcgisruntime.internal.jni;

/**
* Determines how containers are split between the upstream and downstream point in the trace path.
*/
public enum CoreUtilityContainerSplitPolicy
{

	    /**
	     * NONE is 0 here but -1 in CoreUtilityConnectivityPolicy, so codes cannot be reused
	     * between the two enums.
	     */
	    NONE(0),

	    /**
	     * Containers are treated as normal elements when splitting upstream and downstream traversal.
	     */
	    DONOTSPLITCONTENT(1),

	    /**
	     * Containers are split such that upstream traversal takes all or all remaining content of the container, and downstream
            traversal takes none.
	     */
	    SPLITCONTENT(2);

	    private final int mValue;

	    private CoreUtilityContainerSplitPolicy(int value)
	    {
	        mValue = value;
	    }

	    public int getValue()
	    {
	        return mValue;
	    }

	    /**
	     * Accepts only 0, 1 and 2. Any other code throws UnsupportedOperationException instead of
	     * returning null.
	     */
	    public static CoreUtilityContainerSplitPolicy fromValue(int value)
	    {
	        CoreUtilityContainerSplitPolicy result = null;
	        for (CoreUtilityContainerSplitPolicy enumeration : CoreUtilityContainerSplitPolicy.values())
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
	                    " not found in CoreUtilityContainerSplitPolicy.values()");
	        }

	        return result;
	    }

}
