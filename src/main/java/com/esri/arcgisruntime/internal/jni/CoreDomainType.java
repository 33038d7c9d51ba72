/*
 * Maps native integer codes for domain kinds to enum constants through fromValue, and back through
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDomainType
{
	UNKNOWN(-1),
	CODEDVALUEDOMAIN(0),
	INHERITEDDOMAIN(1),
	RANGEDOMAIN(2);

	private final int mValue;

	CoreDomainType(int nValue)
	{
		this.mValue = nValue;
	}

	public static CoreDomainType fromValue(int nValue)
	{
		CoreDomainType retVal = null;
		for(CoreDomainType enumeration : CoreDomainType.values())
		{
			if (nValue == enumeration.mValue)
			{
				retVal = enumeration;
				break;
			}
		}
		// Only the four listed codes resolve; for example, -1 gives UNKNOWN but 3 throws.
		if(retVal == null)
		{
			throw new UnsupportedOperationException("Value " + nValue + " not found in CoreDomainType.values()");
		}
		return retVal;
	}

	public int getValue()
	{
		return this.mValue;
	}

}
