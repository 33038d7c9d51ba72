/*
 * Job wrapper whose handle storage, setHandle, getHandle and native destroy come from CoreJob. It
 * adds only the factory and access to the validation result.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkValidationJob extends CoreJob {

	/**
	 * Returns null for handle 0. The private constructor makes this factory the only way to create
	 * instances.
	 */
	public static CoreUtilityNetworkValidationJob createCoreUtilityNetworkValidationJobFromHandle(long handle) {
		CoreUtilityNetworkValidationJob object = null;
		if (handle != 0) {				
			object = new CoreUtilityNetworkValidationJob();
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}				
			object.setHandle(handle);
		}
		return object;
	}

	private CoreUtilityNetworkValidationJob() {
	}

	public CoreUtilityValidationResult getResult() {

		// Wraps the native result handle in a new result object on each call.
		CoreUtilityValidationResult retVal = CoreUtilityValidationResult.createCoreUtilityValidationResultFromHandle(nativeGetResult(getHandle()));
		return retVal;
	}
	private static native long nativeGetResult(long handle);
	
}
