package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Wraps a core string value. The value is never null, because both create and setValue reject
 * null.
 */
public final class GeoprocessingString extends GeoprocessingParameter {

	private final CoreGeoprocessingString mCoreGeoprocessingString;

	/**
	 * Constructs a GeoprocessingString with an empty value. This type is used to pass in
	 * string values in a geoprocessing task.
	 */
	public GeoprocessingString() {
		// Uses an empty string rather than null because create rejects null.
		this("");
	}

	/**
	 * Constructs a GeoprocessingString. This type is used to pass in string values in
	 * a geoprocessing task.
	 *
	 * @param value the string value to be contained
	 */
	public GeoprocessingString(String value) {
		// create checks the value before the private constructor runs.
		this(create(value));
	}

	/**
	 * @param coreGeoprocessingString the internal GeoprocesingString used to support this wrapper object
	 */
	private GeoprocessingString(CoreGeoprocessingString coreGeoprocessingString) {
		super(coreGeoprocessingString);
		mCoreGeoprocessingString = coreGeoprocessingString;
	}

	/**
	 * Creates and returns a GeoprocesingString based on input information contained in this wrapper.
	 *
	 * @param value the value to be contained.
	 * @return the internal GeoprocesingString object
	 */
	private static CoreGeoprocessingString create(String value) {
		// A null value is rejected here, before any core object is built.
		Check.throwIfNull(value, "value");
		return new CoreGeoprocessingString(value);
	}

	/**
	 * Returns the string value.
	 *
	 * @return value
	 */
	public String getValue() {
		return mCoreGeoprocessingString.getValue();
	}

	/**
	 * Sets the value for this parameter.
	 *
	 * @param value the value to set
	 * @throws IllegalArgumentException if value is null
	 */
	public void setValue(String value) {
		// Null is rejected, so to clear the value pass an empty string.
		Check.throwIfNull(value, "value");
		mCoreGeoprocessingString.setValue(value);
	}

	/**
	 * Creates a public GeoprocessingString from the internal GeoprocessingString
	 * by wrapping it.
	 *
	 * @param coreGeoprocessingString the internal GeoprocessingString to be wrapped
	 * @return the public GeoprocessingString, or null if the internal GeoprocessingString is null
	 */
	public static GeoprocessingString createFromInternal(CoreGeoprocessingString coreGeoprocessingString) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingString != null ? new GeoprocessingString(coreGeoprocessingString) : null;
	}

}
