package com.esri.arcgisruntime.internal.jni;

// This class handles properties for a geoprocessing job.
public class CoreGeoprocessingJob extends CoreJob {

	// creates a CoreGeoprocessingJob from a given valid handle
	public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
		// Returns null for a zero handle. Because the constructor is private, instances come only
		// from here. A handle already set when construction finishes is destroyed before the given
		// one is adopted.
		CoreGeoprocessingJob result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingJob();

			if (result.mHandle != 0) {
				CoreGeoprocessingJob.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Hidden.
	private CoreGeoprocessingJob() {
		// do not instantiate
	}

	// Gets the parameters for the job.
	public CoreGeoprocessingParameters getParameters() {
		return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(CoreGeoprocessingJob.nativeGetParameters(getHandle()));
	}

	// Gets the result of the job.
	public CoreGeoprocessingResult getResult() {
		return CoreGeoprocessingResult.createCoreGeoprocessingResultFromHandle(CoreGeoprocessingJob.nativeGetResult(getHandle()));
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeGetParameters(long handle);

	private static native long nativeGetResult(long handle);
}
