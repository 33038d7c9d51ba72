package com.esri.arcgisruntime.internal.jni;

/** GeometricEffectType - be able to differentiate geometric effect types at runtime without having to cast down to a sub-class. 
 *
 */
public enum CoreGeometricEffectType {

	/** Unknown
	 */
	UNKNOWN(-1), 
	/** DashGeometricEffect
	 */
	DASHGEOMETRICEFFECT(0);

	/**
	 * Values must match the native type codes. UNKNOWN is -1 and has no case in
	 * CoreGeometricEffect.createFromHandle.
	 */
	private final int mValue;

	CoreGeometricEffectType(int value)
	{
		mValue = value;
	}

	/** Return a enumeration value given it's integer value.
	 */
	public static CoreGeometricEffectType fromValue(int value) {
		CoreGeometricEffectType result = null;
		for(CoreGeometricEffectType enumeration : CoreGeometricEffectType.values())
		{
			if(value == enumeration.mValue)
			{
				result = enumeration;
				break;
			}
		}

		if(result == null)
		{
			// An unmatched value throws, so fromValue never returns null.
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometricEffectType.values()");
		}

		return result;
	}

	public int getValue() { return mValue; }
};
