package com.esri.arcgisruntime.internal.jni;

/**
*             Determines how the traversability segment on an edge element is evaluated with respect to the source elevation range of a
            binary junction element.
*/
public enum CoreUtilityConnectivityPolicy
{

	    /**
	     * No default value.
	     */
	    NONE(-1),

	    /**
	     * Any matching edge endpoint is considered to have overlap with junction sources in the same elevation range.
	     */
	    ANYVERTEX(0),

	    /**
	     * Only the matching edge endpoint is considered to have overlap with junction sources in the same elevation range.
	     */
	    ENDVERTEX(1);

	    private final int mValue;

	    /**
	     * The numbers are the codes exchanged with native code, so they must not be renumbered.
	     */
	    private CoreUtilityConnectivityPolicy(int value)
	    {
	        mValue = value;
	    }

	    public int getValue()
	    {
	        return mValue;
	    }

	    /**
	     * Accepts only -1, 0 and 1, with -1 mapping to NONE. Any other value throws
	     * UnsupportedOperationException.
	     */
	    public static CoreUtilityConnectivityPolicy fromValue(int value)
	    {
	        CoreUtilityConnectivityPolicy result = null;
	        for (CoreUtilityConnectivityPolicy enumeration : CoreUtilityConnectivityPolicy.values())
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
	                    " not found in CoreUtilityConnectivityPolicy.values()");
	        }

	        return result;
	    }

}
