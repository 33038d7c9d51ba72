package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A Range Domain determines the range of valid values for the field that uses
 * it.
 */
public final class RangeDomainDescription extends DomainDescription {

	private final CoreRangeDomainDescription mCoreRangeDomainDescription;

	/**
	 * These cache the public values. The constructor and setters store the objects passed in, so
	 * the getters return those same objects rather than converted copies.
	 */
	private Object mMinValue;
	private Object mMaxValue;

	/**
	 * Creates a range domain description.
	 *
	 * @param name      the domain name
	 * @param fieldType the field type
	 * @param minValue  the minimum value
	 * @param maxValue  the maximum value
	 */
	public RangeDomainDescription(String name, Field.Type fieldType, Object minValue, Object maxValue) {
		// The null checks in createCore run before the core is built. The values are cached only
		// after this() returns.
		this(createCore(name, fieldType, minValue, maxValue));

		mMinValue = minValue;
		mMaxValue = maxValue;
	}

	/**
	 * Helper method returning a core object used in constructor.
	 *
	 * @param name      the domain name
	 * @param fieldType the field type
	 * @param minValue  the minimum value
	 * @param maxValue  the maximum value
	 * @return core object used in constructor
	 */
	private static CoreRangeDomainDescription createCore(String name, Field.Type fieldType, Object minValue,
														 Object maxValue) {
		// All four values must be non-null. Only null is checked, so an empty name is accepted.
		Check.throwIfNull(name, "name");
		Check.throwIfNull(fieldType, "fieldType");
		Check.throwIfNull(minValue, "minValue");
		Check.throwIfNull(maxValue, "maxValue");

		return new CoreRangeDomainDescription(name, CoreTypeConverterUtil.convertToInternal(fieldType),
				CoreCollectionTypeConverterUtil.convertToInternal(minValue),
				CoreCollectionTypeConverterUtil.convertToInternal(maxValue));
	}

	private RangeDomainDescription(CoreRangeDomainDescription coreRangeDomainDescription) {
		super(coreRangeDomainDescription);
		mCoreRangeDomainDescription = coreRangeDomainDescription;
	}

	/**
	 * Returns the maximum value of the range of valid values.
	 *
	 * @return the maximum value of the range of valid values
	 */
	public Object getMaxValue() {
		// Used when the instance came from createFromInternal. A null conversion result is not
		// cached and is converted again on the next call.
		if (mMaxValue == null) {
			mMaxValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomainDescription.getMaxValue());
		}

		return mMaxValue;
	}

	/**
	 * Sets the maximum value of the range of valid values for the field.
	 *
	 * @param maxValue the maximum value of the range of valid values for the field
	 *                 the field type.
	 */
	public void setMaxValue(Object maxValue) {
		// Null is rejected, so the range bound cannot be cleared.
		Check.throwIfNull(maxValue, "maxValue");

		mMaxValue = maxValue;
		mCoreRangeDomainDescription.setMaxValue(CoreCollectionTypeConverterUtil.convertToInternal(maxValue));
	}

	/**
	 * Returns the minimum value of the range of valid values.
	 *
	 * @return the minimum value of the range of valid values
	 */
	public Object getMinValue() {
		if (mMinValue == null) {
			mMinValue = CoreCollectionTypeConverterUtil.convertToPublic(mCoreRangeDomainDescription.getMinValue());
		}

		return mMinValue;
	}

	/**
	 * Sets the minimum value of the range of valid values for the field.
	 *
	 * @param minValue the minimum value of the range of valid values for the field
	 *                 the field type.
	 */
	public void setMinValue(Object minValue) {
		// Null is rejected, so the range bound cannot be cleared.
		Check.throwIfNull(minValue, "minValue");

		mMinValue = minValue;
		mCoreRangeDomainDescription.setMinValue(CoreCollectionTypeConverterUtil.convertToInternal(minValue));
	}

	@Override
	public CoreRangeDomainDescription getInternal() {
		return mCoreRangeDomainDescription;
	}

	public static RangeDomainDescription createFromInternal(
			CoreRangeDomainDescription coreRangeDomainDescription) {
		// A null core object gives null. Every call builds a new wrapper with empty caches.
		return coreRangeDomainDescription == null ? null : new RangeDomainDescription(coreRangeDomainDescription);
	}
}
