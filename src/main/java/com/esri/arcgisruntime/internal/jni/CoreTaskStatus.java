/*
 * Maps the integer task status codes used by native code to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreTaskStatus {
	UNKNOWN(-1),
	COMPLETED(0),
	CANCELED(1),
	/**
	 * The task is still in progress.
	 */
	NOTCOMPLETE(2);
	
	private final int mValue;
	
	private CoreTaskStatus(int jniValue) {
		mValue = jniValue;
	}
	
	/**
	 * For example 1 gives CANCELED and -1 gives UNKNOWN; any code without a constant, such as 3,
	 * throws UnsupportedOperationException.
	 */
	public static CoreTaskStatus fromValue(int jniValue) {
		CoreTaskStatus ret = null;
		for (final CoreTaskStatus v : values()) {
			if (jniValue == v.mValue) {
				ret = v;
				break;
			}
		}
		if (ret == null) {
			throw new UnsupportedOperationException("Value " + jniValue
					+ " not found in CoreTaskStatus.values()");
		}
		return ret;
	}

	public int getValue() {
		return mValue;
	}
}
