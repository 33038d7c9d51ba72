package com.esri.arcgisruntime.internal.jni;

/**
 * This represents the different geoprocessing operations
 * available on the geoprocessing task.
 */
public enum CoreGeoprocessingExecutionType {
	/**
	 * Codes are explicit and differ from ordinal(). UNKNOWN is -1, so ASYNCHRONOUSSUBMIT has
	 * ordinal 1 but code 0.
	 */
	UNKNOWN(-1),

	/**
	* Starts an asynchronous task that allows the caller
	* to wait and check the status and processing messages.
	* This is employed for long-running processing steps. 
	*/
	ASYNCHRONOUSSUBMIT(0),

	/**
	* Calls the server to perform tasks in a single exchange and
	* returns the results from a single call. This is an option when
	* processing is expected to be quickly completed. Be advised
	* that a timeout can occur if processing is not completed in
	* time.
	*/
	SYNCHRONOUSEXECUTE(1);

	private final int mValue;

	CoreGeoprocessingExecutionType(int value) {
		mValue = value;
	}

	// Returns a matching element from a given integer value.
	public static CoreGeoprocessingExecutionType fromValue(int value) {
		// This is a linear scan over values(). An unmatched code such as 2 throws
		// UnsupportedOperationException instead of returning null or UNKNOWN.
		CoreGeoprocessingExecutionType result = null;

		for (CoreGeoprocessingExecutionType enumeration : values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}

		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
		}

		return result;
	}

	// Returns the integer value represented by the element.
	public int getValue() {
		return mValue;
	};
}
