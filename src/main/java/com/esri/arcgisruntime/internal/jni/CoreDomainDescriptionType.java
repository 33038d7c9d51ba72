/*
 * Maps native integer codes for domain description kinds to enum constants and back;
 * CoreDomainDescription.createFromHandle calls fromValue to choose which wrapper to build.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDomainDescriptionType
{
	UNKNOWN(-1),
	CODEDVALUEDOMAINDESCRIPTION(0),
	RANGEDOMAINDESCRIPTION(2);

	private final int mValue;

	CoreDomainDescriptionType(int nValue)
	{
		this.mValue = nValue;
	}

	public static CoreDomainDescriptionType fromValue(int nValue)
	{
		CoreDomainDescriptionType retVal = null;
		for(CoreDomainDescriptionType enumeration : CoreDomainDescriptionType.values())
		{
			if (nValue == enumeration.mValue)
			{
				retVal = enumeration;
				break;
			}
		}
		// No constant carries code 1, so fromValue(1) throws here instead of returning UNKNOWN.
		if(retVal == null)
		{
			throw new UnsupportedOperationException("Value " + nValue + " not found in CoreDomainDescriptionType.values()");
		}
		return retVal;
	}

	public int getValue()
	{
		return this.mValue;
	}

}
