/*
 * Converts between the two native draw status codes and enum constants, in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDrawStatus
{
	INPROGRESS(0),
	COMPLETED(1);

	private final int mValue;

	CoreDrawStatus(int nValue)
	{
		this.mValue = nValue;
	}

	public static CoreDrawStatus fromValue(int nValue)
	{
		CoreDrawStatus retVal = null;
		for(CoreDrawStatus enumeration : CoreDrawStatus.values())
		{
			if (nValue == enumeration.mValue)
			{
				retVal = enumeration;
				break;
			}
		}
		// Any code other than 0 or 1, such as 2, ends the scan with no match and throws.
		if(retVal == null)
		{
			throw new UnsupportedOperationException("Value " + nValue + " not found in CoreDrawStatus.values()");
		}
		return retVal;
	}

	public int getValue()
	{
		return this.mValue;
	}

}
