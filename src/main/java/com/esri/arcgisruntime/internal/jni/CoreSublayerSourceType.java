/*
 * Lists the native sublayer source type codes from -1 to 4. CoreSublayerSource.createFromHandle
 * switches on them to pick a wrapper, and UNKNOWN has no wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSublayerSourceType {
	UNKNOWN(-1),
	MAPSUBLAYERSOURCE(0),
	TABLEQUERYSUBLAYERSOURCE(1),
	TABLEJOINSUBLAYERSOURCE(2),
	TABLESUBLAYERSOURCE(3),
	RASTERSUBLAYERSOURCE(4);

	private final int mValue;

	private CoreSublayerSourceType(int value) {
		mValue = value;
	}

	/**
	 * Each constant is matched by its value, not by its position, so TABLESUBLAYERSOURCE is found
	 * for code 3. Codes outside -1 to 4 throw UnsupportedOperationException.
	 */
	public static CoreSublayerSourceType fromValue(int value) {
		CoreSublayerSourceType result = null;
		for (CoreSublayerSourceType enumeration : CoreSublayerSourceType.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreSublayerSourceType.values()");
		}
		return result;
	}

	public int getValue() {
		return mValue;
	}
}
