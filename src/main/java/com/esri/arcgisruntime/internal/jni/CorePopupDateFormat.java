/*
 * Maps the native int codes -1 to 27 to date-format constants and back; getValue returns the code
 * each constant was built with.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CorePopupDateFormat {
	UNKNOWN(-1),
	DAYSHORTMONTHYEAR(0),
	LONGDATE(1),
	LONGMONTHDAYYEAR(2),
	LONGMONTHYEAR(3),
	SHORTDATE(4),
	SHORTDATELE(5),
	SHORTDATELELONGTIME(6),
	SHORTDATELELONGTIME24(7),
	SHORTDATELESHORTTIME(8),
	SHORTDATELESHORTTIME24(9),
	SHORTDATELONGTIME(10),
	SHORTDATELONGTIME24(11),
	SHORTDATESHORTTIME(12),
	SHORTDATESHORTTIME24(13),
	SHORTMONTHYEAR(14),
	YEAR(15),
	DAYSHORTMONTHYEARLONGTIME(16),
	DAYSHORTMONTHYEARLONGTIME24(17),
	DAYSHORTMONTHYEARSHORTTIME(18),
	DAYSHORTMONTHYEARSHORTTIME24(19),
	LONGDATELONGTIME(20),
	LONGDATELONGTIME24(21),
	LONGDATESHORTTIME(22),
	LONGDATESHORTTIME24(23),
	LONGMONTHDAYYEARLONGTIME(24),
	LONGMONTHDAYYEARLONGTIME24(25),
	LONGMONTHDAYYEARSHORTTIME(26),
	LONGMONTHDAYYEARSHORTTIME24(27);

	/**
	 * Scans all 29 constants in declaration order. Because UNKNOWN is stored as -1, fromValue(-1)
	 * returns UNKNOWN instead of throwing. Only codes outside -1 to 27, such as 28, reach the
	 * UnsupportedOperationException.
	 */
	public static CorePopupDateFormat fromValue(int value) {
		CorePopupDateFormat result = null;
		for (CorePopupDateFormat enumeration : CorePopupDateFormat.values()) {
			if (value == enumeration.mValue) {
				result = enumeration;
				break;
			}
		}
		if (result == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CorePopupDateFormat.values()");
		}

		return result;
	}

	private final int mValue;

	private CorePopupDateFormat(int value) {
		mValue = value;
	}

	public int getValue() {
		return mValue;
	}
}
