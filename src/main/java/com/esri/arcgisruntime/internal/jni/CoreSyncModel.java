package com.esri.arcgisruntime.internal.jni;

public enum CoreSyncModel {
	/**
	 * Does not sync with server.
	 */
	NONE(0),
	/**
	 * Sync with server based on geodatabase sync model
	 */
	GEODATABASE(1),
	/**
	 * Sync with server based on feature service layer.
	 */
	LAYER(2);
	
	private final int mValue;
	
	private CoreSyncModel(int jniValue) {
		mValue = jniValue;
	}
	
	/**
	 * Matches on the stored JNI value, not on the ordinal. An int with no constant, such as 3,
	 * throws UnsupportedOperationException; null is never returned.
	 */
	public static CoreSyncModel fromValue(int jniValue) {
		CoreSyncModel ret = null;
		for (final CoreSyncModel v : values()) {
			if (jniValue == v.mValue) {
				ret = v;
				break;
			}
		}
		if (ret == null) {
			throw new UnsupportedOperationException("Value " + jniValue
					+ " not found in CoreSyncModel.values()");
		}
		return ret;
	}

	public int getValue() {
		return mValue;
	}
}
