package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Thin wrapper over a core multivalue. All state lives in the core object; this class only caches
 * the list of values.
 */
public final class GeoprocessingMultiValue extends GeoprocessingParameter {

	private List<GeoprocessingParameter> mValues;

	/**
	 * This is the same object passed to super, kept under its narrower type so multivalue calls
	 * need no cast.
	 */
	private final CoreGeoprocessingMultiValue mCoreGeoprocesingMultiValue;

	/**
	 * Constructs a GeoprocessingMultiValue. This type is used to pass in multiple input
	 * values and to access multiple outputs of a GeoprocessingTask.
	 *
	 * @param geoprocessingParameterType the type of the contained value parameter
	 */
	public GeoprocessingMultiValue(GeoprocessingParameter.Type geoprocessingParameterType) {
		// create runs before the private constructor, so a null type throws before any core object
		// exists.
		this(create(geoprocessingParameterType));
	}

	/**
	 * @param coreGeoprocessingMultiValue the internal GeoprocesesingMultiValue used to support this wrapper object
	 */
	private GeoprocessingMultiValue(CoreGeoprocessingMultiValue coreGeoprocessingMultiValue) {
		super(coreGeoprocessingMultiValue);
		mCoreGeoprocesingMultiValue = coreGeoprocessingMultiValue;
	}

	/**
	 * Creates and returns an internal GeoprocesesingMultiValue based on input information contained in this wrapper.
	 *
	 * @param geoprocessingParameterType the type of the contained value parameter
	 * @return the internal GeoprocesesingMultiValue object
	 */
	private static CoreGeoprocessingMultiValue create(GeoprocessingParameter.Type geoprocessingParameterType) {
		Check.throwIfNull(geoprocessingParameterType, "geoprocessingParameterType");
		return new CoreGeoprocessingMultiValue(CoreTypeConverterUtil.convertToInternal(geoprocessingParameterType));
	}

	/**
	 * Returns the type of the contained value parameter.
	 *
	 * @return valueParameterType
	 */
	public GeoprocessingParameter.Type getValueParameterType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocesingMultiValue.getValueParameterType());
	}

	/**
	 * Returns the list of values in this multivalue parameter.
	 *
	 * @return values
	 */
	public List<GeoprocessingParameter> getValues() {
		if (mValues == null) {
			// Built on first call and then reused, so every call returns the same list instance.
			mValues = new ListImpl<>(mCoreGeoprocesingMultiValue.getValues());
		}
		return mValues;
	}

	/**
	 * Creates a public GeoprocessingMultiValue from the internal GeoprocessingMultiValue
	 * by wrapping it.
	 *
	 * @param coreGeoprocessingMultiValue the internal GeoprocessingMultiValue to be wrapped
	 * @return the public GeoprocessingMultiValue, or null if the internal GeoprocessingMultiValue is null
	 */
	public static GeoprocessingMultiValue createFromInternal(CoreGeoprocessingMultiValue coreGeoprocessingMultiValue) {
		// A null core object gives null back rather than a wrapper around nothing.
		return coreGeoprocessingMultiValue != null ? new GeoprocessingMultiValue(coreGeoprocessingMultiValue) : null;
	}
}
