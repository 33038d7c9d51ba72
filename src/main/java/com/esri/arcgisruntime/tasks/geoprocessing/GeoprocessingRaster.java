package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A raster is a kind of data file. The core raster is passed to the data file base and also kept
 * here under its narrower type.
 */
public final class GeoprocessingRaster extends GeoprocessingDataFile {

	private final CoreGeoprocessingRaster mCoreGeoprocessingRaster;

	/**
	 * Creates a GeoprocessingRaster. This type is used to pass in raster objects in a
	 * geoprocessing task.
	 */
	public GeoprocessingRaster() {
		// Builds a core raster with no URL or format. Nothing is checked, unlike the two-argument
		// form.
		this(new CoreGeoprocessingRaster());
	}

	/**
	 * Creates a GeoprocessingRaster. This type is used to pass in raster objects in a
	 * geoprocessing task.
	 *
	 * @param inputUrl of where the raster resides
	 * @param format of the raster object
	 */
	public GeoprocessingRaster(String inputUrl, String format) {
		// create checks both arguments before the private constructor runs.
		this(create(inputUrl, format));
	}

	/**
	 * @param coreGeoprocessingRaster the internal GeoprocesingRaster used to support this wrapper object
	 */
	private GeoprocessingRaster(CoreGeoprocessingRaster coreGeoprocessingRaster) {
		super(coreGeoprocessingRaster);
		// This is the same object passed to super, typed as a raster for getFormat and setFormat.
		mCoreGeoprocessingRaster = coreGeoprocessingRaster;
	}

	/**
	 * Returns the format of the contained raster.
	 *
	 * @return format
	 */
	public String getFormat() {
		return mCoreGeoprocessingRaster.getFormat();
	}

	/**
	 * Sets the format of the contained raster.
	 *
	 * @param format the format to set
	 * @throws IllegalArgumentException if format is null
	 */
	public void setFormat(String format) {
		// Same null rule as the constructor, so the format can't be cleared to null.
		Check.throwIfNull(format, "format");
		mCoreGeoprocessingRaster.setFormat(format);
	}

	/**
	 * Creates and returns a GeoprocesingRaster based on input information contained in this wrapper.
	 *
	 * @param inputUrl the URL to use for the raster
	 * @param format the raster format to specify
	 * @return the internal GeoprocesesingRaster object
	 */
	private static CoreGeoprocessingRaster create(String inputUrl, String format) {
		Check.throwIfNull(inputUrl, "inputUrl");
		Check.throwIfNull(format, "format");
		return new CoreGeoprocessingRaster(inputUrl, format);
	}

	/**
	 * Creates a public GeoprocessingRaster from the internal GeoprocessingRaster
	 * by wrapping it.
	 *
	 * @param coreGeoprocessingRaster the internal GeoprocessingRaster to be wrapped
	 * @return the public GeoprocessingRaster, or null if the internal GeoprocessingRaster is null
	 */
	public static GeoprocessingRaster createFromInternal(CoreGeoprocessingRaster coreGeoprocessingRaster) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingRaster != null ? new GeoprocessingRaster(coreGeoprocessingRaster) : null;
	}
}
