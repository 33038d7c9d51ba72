package com.esri.arcgisruntime.internal.jni;

/**
 Function used to aggregate and summarize values returned from network attributes in a trace result.
 */

public enum CoreUtilityTraceFunctionType {
	/**
	 The sum of the values of all the traversed values of the specified attribute.
	 */
	ADD(1),

	/**
	 The average of the traversed values of the specified attribute.
	 */
	AVERAGE(2),

	/**
	 The count of all the values traversed.
	 */
	COUNT(3),

	/**
	 The highest of the traversed values of the specified attribute.
	 */
	MAX(4),

	/**
	 The lowest of the traversed values of the specified network attribute.
	 */
	MIN(5),

	/**
	 The difference between the sum of all the values of the source location (origin) and the sum to all the values of the destination.
	 */
	SUBTRACT(6);

	/**
	 * These integers are the codes exchanged with native code. Changing one breaks getValue() and
	 * fromValue() round trips.
	 */
	private final int mValue;

	private CoreUtilityTraceFunctionType(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}

	/**
	 * Linear scan over the six constants. The first match wins.
	 */
	public static CoreUtilityTraceFunctionType fromValue(int value){
		CoreUtilityTraceFunctionType result = null;
		for ( CoreUtilityTraceFunctionType enumeration : CoreUtilityTraceFunctionType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if(result == null){
			// Any other code, for example 0 or 7, throws instead of returning null.
			throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceFunctionType.values()");
		}
		return result;
	}
}
