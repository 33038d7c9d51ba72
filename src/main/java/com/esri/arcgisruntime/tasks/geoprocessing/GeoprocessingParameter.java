package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;

/**
 * Geoprocessing Parameter. Contains information about the parameter's value.
 */
public class GeoprocessingParameter {

	/**
	 * Geoprocessing parameter supported types.
	 */
	public enum Type {
		/**
		 * Parameter is a boolean.
		 */
		GEOPROCESSING_BOOLEAN,

		/**
		 * Parameter is a data file.
		 */
		GEOPROCESSING_DATA_FILE,

		/**
		 * Parameter is a date.
		 */
		GEOPROCESSING_DATE,

		/**
		 * Parameter is a double.
		 */
		GEOPROCESSING_DOUBLE,

		/**
		 * Parameter is a linear unit.
		 */
		GEOPROCESSING_LINEAR_UNIT,

		/**
		 * Parameter is a long.
		 */
		GEOPROCESSING_LONG,

		/**
		 * Parameter is a multi-value.
		 */
		GEOPROCESSING_MULTI_VALUE,

		/**
		 * Parameter is a raster layer.
		 */
		GEOPROCESSING_RASTER,

		/**
		 * Parameter is a string.
		 */
		GEOPROCESSING_STRING,

		/**
		 * Parameter is a feature layer.
		 */
		GEOPROCESSING_FEATURES,

		/**
		 * Parameter is an unknown type.
		 */
		GEOPROCESSING_UNKNOWN_PARAMETER,
	}

	/**
	 * This is the only state. Subclasses pass their own core object up here, so getInternal
	 * returns that same object.
	 */
	private final CoreGeoprocessingParameter mCoreGeoprocessingParameter;

	/**
	 * Constructs a custom GeoprocessingParameter.
	 *
	 * @param coreGeoprocessingParameter the internal concrete geoprocesing parameter to hold
	 */
	protected GeoprocessingParameter(CoreGeoprocessingParameter coreGeoprocessingParameter) {
		// Stored as given with no null check. Only the factory below maps a null core object to a
		// null wrapper.
		mCoreGeoprocessingParameter = coreGeoprocessingParameter;
	}

	/**
	 * Creates a public GeoprocessingParameter from the internal GeoprocessingParameter by wrapping it.
	 *
	 * @param coreGeoprocessingParameter the internal GeoprocessingParameter to be wrapped
	 * @return the public GeoprocessingParameter, or null if the internal GeoprocessingParameter is null
	 */
	public static GeoprocessingParameter createFromInternal(CoreGeoprocessingParameter coreGeoprocessingParameter) {
		// Always builds a plain GeoprocessingParameter and never a subclass such as
		// GeoprocessingString, whatever the core object holds.
		return coreGeoprocessingParameter != null ? new GeoprocessingParameter(coreGeoprocessingParameter) : null;
	}

	/**
	 * Returns the internal GeoprocessingParameter used to support this wrapper object.
	 *
	 * @return the internal GeoprocessingParameter
	 */
	public CoreGeoprocessingParameter getInternal() {
		return mCoreGeoprocessingParameter;
	}
}
