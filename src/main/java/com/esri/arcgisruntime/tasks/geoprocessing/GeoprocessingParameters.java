package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Map;

/**
 * Wraps the core parameters. The execution type is fixed at construction because there is no
 * setter for it.
 */
public final class GeoprocessingParameters {

	/**
	 * The type of execution of the geoprocessing task.
	 */
	public enum ExecutionType {
		/**
		 * Asynchronous execution.
		 */
		ASYNCHRONOUS_SUBMIT,

		/**
		 * Synchronous execution.
		 */
		SYNCHRONOUS_EXECUTE
	}

	private final CoreGeoprocessingParameters mCoreGeoprocessingParameters;

	private Map<String, GeoprocessingParameter> mInputs;

	private SpatialReference mOutputSpatialReference = null;

	private SpatialReference mProcessSpatialReference = null;

	/**
	 * Constructs a GeoprocessingParameters object with the type of execution specified.
	 *
	 * @param executionType
	 * <ul>
	 * <li>ASYNCHRONOUS_SUBMIT</li>
	 * <li>SYNCHRONOUS_EXECUTE</li>
	 * </ul>
	 */
	public GeoprocessingParameters(ExecutionType executionType) {
		// create checks the execution type before the private constructor runs, so a null never
		// reaches the core object.
		this(create(executionType));
	}

	/**
	 * @param coreGeoprocessingParameters the internal GeoprocesesingParameters used to support this wrapper object
	 */
	private GeoprocessingParameters(CoreGeoprocessingParameters coreGeoprocessingParameters) {
		mCoreGeoprocessingParameters = coreGeoprocessingParameters;
	}

	/**
	 * Creates and returns an internal GeoprocesesingParameters based on input information contained in this wrapper.
	 *
	 * @param executionType the desired execution type for this GP task
	 * @return the internal GeoprocesesingParameters object
	 */
	private static CoreGeoprocessingParameters create(ExecutionType executionType) {
		// A null execution type is rejected here, before any core object is built.
		Check.throwIfNull(executionType, "executionType");
		return new CoreGeoprocessingParameters(CoreTypeConverterUtil.convertToInternal(executionType));
	}

	/**
	 * Returns the map of input parameters.
	 *
	 * @return inputs
	 */
	public Map<String, GeoprocessingParameter> getInputs() {
		if (mInputs == null) {
			// Built once and reused, so every call returns the same map instance. This class
			// offers no other way to supply inputs.
			mInputs = new DictionaryImpl<>(mCoreGeoprocessingParameters.getInputs());
		}
		return mInputs;
	}

	/**
	 * Set the spatial reference to be used for the geoprocessing job execution results.
	 *
	 * @param spatialReference
	 * @throws IllegalArgumentException if spatialReference is null
	 */
	public void setOutputSpatialReference(SpatialReference spatialReference) {
		// Null is rejected, so this setter can't clear an output spatial reference once one is
		// set.
		Check.throwIfNull(spatialReference, "spatialReference");
		mCoreGeoprocessingParameters.setOutputSpatialReference(spatialReference.getInternal());
		mOutputSpatialReference = spatialReference;
	}

	/**
	 * Returns the spatial reference to be used for the GP job execution results.
	 *
	 * @return outputSpatialReference
	 */
	public SpatialReference getOutputSpatialReference() {
		if (mOutputSpatialReference == null) {
			// If the core returns null, nothing is cached and the core is asked again on the next
			// call.
			mOutputSpatialReference = SpatialReference.createFromInternal(mCoreGeoprocessingParameters
					.getOutputSpatialReference());
		}
		return mOutputSpatialReference;
	}

	/**
	 * Set the spatial reference to be used for geoprocessing processing.
	 *
	 * @param spatialReference
	 * @throws IllegalArgumentException if spatialReference is null
	 */
	public void setProcessSpatialReference(SpatialReference spatialReference) {
		// Same rule as the output setter: null is rejected, so this can't clear the value.
		Check.throwIfNull(spatialReference, "spatialReference");
		mCoreGeoprocessingParameters.setProcessSpatialReference(spatialReference.getInternal());
		mProcessSpatialReference = spatialReference;
	}

	/**
	 * Returns the spatial reference to be used for geoprocessing processing.
	 *
	 * @return processSpatialReference
	 */
	public SpatialReference getProcessSpatialReference() {
		if (mProcessSpatialReference == null) {
			mProcessSpatialReference = SpatialReference.createFromInternal(mCoreGeoprocessingParameters
					.getProcessSpatialReference());
		}
		return mProcessSpatialReference;
	}

	/**
	 * Set whether the result geometry should have M values.
	 *
	 * @param returnM
	 */
	public void setReturnM(boolean returnM) {
		// M and Z flags are not cached. Both the setter and the getter go straight to the core
		// object.
		mCoreGeoprocessingParameters.setReturnM(returnM);
	}

	/**
	 * Returns whether the result geometry has M values.
	 *
	 * @return returnM
	 */
	public boolean getReturnM() {
		return mCoreGeoprocessingParameters.getReturnM();
	}

	/**
	 * Set whether the result geometry should have Z values.
	 *
	 * @param returnZ
	 */
	public void setReturnZ(boolean returnZ) {
		mCoreGeoprocessingParameters.setReturnZ(returnZ);
	}

	/**
	 * Returns whether the result geometry has Z values.
	 *
	 * @return returnZ
	 */
	public boolean getReturnZ() {
		return mCoreGeoprocessingParameters.getReturnZ();
	}

	/**
	 * Returns the type of execution of the GP task. the valid types are:
	 * <ul>
	 * <li>ASYNCHRONOUS_SUBMIT</li>
	 * <li>SYNCHRONOUS_EXECUTE</li>
	 * </ul>
	 *
	 * @return executionType
	 */
	public GeoprocessingParameters.ExecutionType getExecutionType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingParameters.getExecutionType());
	}

	/**
	 * Creates a public GeoprocessingParameters from the internal GeoprocessingParameters by wrapping it.
	 *
	 * @param coreGeoprocessingInputParameters the internal GeoprocessingParameters to be wrapped
	 * @return the public GeoprocessingParameters, or null if the internal GeoprocessingParameters is null
	 */
	public static GeoprocessingParameters createFromInternal(CoreGeoprocessingParameters coreGeoprocessingInputParameters) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingInputParameters != null ? new GeoprocessingParameters(coreGeoprocessingInputParameters)
				: null;
	}

	/**
	 * Returns the internal GeoprocessingParameters used to support this wrapper object.
	 *
	 * @return the internal GeoprocessingParameters
	 */
	public CoreGeoprocessingParameters getInternal() {
		// This is the object GeoprocessingTask.createJob hands to the core task.
		return mCoreGeoprocessingParameters;
	}
}
