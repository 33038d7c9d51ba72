package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityNearestNeighborResult 
{
	/// <summary>
	/// The result is not applicable.
	/// </summary>
	NOTAPPLICABLE(0),
	
	/// <summary>
	/// The result includes the requested number of neighbors.
	/// </summary>
	ALLREQUESTEDNEIGHBORSFOUND(1),
	
	/// <summary>
	/// The result includes fewer than the requested number of neighbors.
	/// </summary>
	FEWERNEIGHBORSFOUND(2);

	/**
	 * The integer code shared with native code, for example 2 for FEWERNEIGHBORSFOUND.
	 */
	private final int mValue;

	private CoreUtilityNearestNeighborResult(int value)
	{
		mValue = value;
	}

	/**
	 * Linear search over values(). An unknown code throws UnsupportedOperationException, so null
	 * is never returned.
	 */
	public static CoreUtilityNearestNeighborResult fromValue(final int value)
	{
		CoreUtilityNearestNeighborResult result = null;
		for (final CoreUtilityNearestNeighborResult enumeration : CoreUtilityNearestNeighborResult.values()) 
		{
			if (value == enumeration.mValue) 
			{
				result = enumeration;
				break;
			}
		}

		if (result == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityNearestNeighborResult.values()");
		}

		return result;
	}

	public int getValue()
	{
		return mValue;
	}
}
