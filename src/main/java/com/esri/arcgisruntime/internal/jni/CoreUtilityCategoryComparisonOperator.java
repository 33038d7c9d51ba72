/*
 * Maps the comparison operators to the integer codes exchanged with native code: 0 for EXISTS and
 * 1 for DOESNOTEXIST.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityCategoryComparisonOperator
{

	    EXISTS(0),

	    DOESNOTEXIST(1);

	    private final int mValue;

	    private CoreUtilityCategoryComparisonOperator(int value)
	    {
	        mValue = value;
	    }

	    public int getValue()
	    {
	        return mValue;
	    }

	    /**
	     * Scans the constants for a matching code, so fromValue(1) gives DOESNOTEXIST, while
	     * fromValue(2) matches nothing and throws UnsupportedOperationException instead of
	     * returning null.
	     */
	    public static CoreUtilityCategoryComparisonOperator fromValue(int value)
	    {
	        CoreUtilityCategoryComparisonOperator result = null;
	        for (CoreUtilityCategoryComparisonOperator enumeration : CoreUtilityCategoryComparisonOperator.values())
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
	                    " not found in CoreUtilityCategoryComparisonOperator.values()");
	        }

	        return result;
	    }

}
