package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A Range Domain determines the range of valid values for the field that uses
 * it.
 */
public final class RangeDomain extends Domain {

	private final CoreRangeDomain mCoreRangeDomain;

	/**
	 * The constructor is private, so instances come only from createFromInternal, which maps null
	 * to null.
	 */
	private RangeDomain(CoreRangeDomain coreRangeDomain) {
		super(coreRangeDomain);
		mCoreRangeDomain = coreRangeDomain;
	}

	public static RangeDomain createFromInternal(CoreRangeDomain coreRangeDomain) {
		return coreRangeDomain != null ? new RangeDomain(coreRangeDomain) : null;
	}

	/**
	 * Returns the maximum value of the range of valid values.
	 *
	 * @return the maximum value of the range of valid values
	 */
	public Object getMaxValue() {
		// The value is converted on every call and not cached, so repeated calls may return
		// distinct objects.
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomain.getMaxValue());
	}

	/**
	 * Returns the minimum value of the range of valid values.
	 *
	 * @return the minimum value of the range of valid values
	 */
	public Object getMinValue() {
		return CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomain.getMinValue());
	}
}
