package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.Map;

/**
 * The only constructor is private, so instances come from createFromInternal.
 */
public class GeoprocessingResult {

	private final CoreGeoprocessingResult mCoreGeoprocessingResult;

	private Map<String, GeoprocessingParameter> mOutputs;

	private GeoprocessingResult(CoreGeoprocessingResult parameter) {
		mCoreGeoprocessingResult = parameter;
	}

	/**
	 * Returns the map of output parameters.
	 *
	 * @return outputs
	 */
	public Map<String, GeoprocessingParameter> getOutputs() {
		if (mOutputs == null) {
			// Built once and read-only to callers. Calling put or remove on this map throws
			// UnsupportedOperationException.
			mOutputs = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeoprocessingResult.getOutputs()));
		}
		return mOutputs;
	}

	/**
	 * Returns the map image layer of the GP result.
	 *
	 * @return mapImageLayer
	 */
	public ArcGISMapImageLayer getMapImageLayer() { return ArcGISMapImageLayer.createFromInternal(mCoreGeoprocessingResult.getMapImageLayer());}

	/**
	 * Creates a public GeoprocessingResult from the internal GeoprocesingResult by wrapping it.
	 *
	 * @param coreGeoprocessingResult the internal GeoprocesingResult to be wrapped
	 * @return the public GeoprocessingResult, or null if the internal GeoprocessingResult is null
	 */
	public static GeoprocessingResult createFromInternal(CoreGeoprocessingResult coreGeoprocessingResult) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingResult != null ? new GeoprocessingResult(coreGeoprocessingResult) : null;
	}

	/**
	 * Returns the internal GeoprocessingResult used to support this wrapper object.
	 *
	 * @return the internal GeoprocessingResult
	 */
	public CoreGeoprocessingResult getInternal() {
		return mCoreGeoprocessingResult;
	}
}
