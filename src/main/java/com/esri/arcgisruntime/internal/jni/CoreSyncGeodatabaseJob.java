package com.esri.arcgisruntime.internal.jni;

/**
 * 
 * Represents a job to synchronize a geodatabase.
 */
public class CoreSyncGeodatabaseJob extends CoreJob {
	/**
	 * Wrap an existing C++ heap instance of SyncGeodatabaseJob in a Java
	 * wrapper. To be used by internal classes only.
	 */
	public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(
			long handle) {
		CoreSyncGeodatabaseJob ret_val = null;

		// A zero handle gives null, not a job wrapper.
		if (handle != 0) {
			// The constructor is private, so this factory is the only way to get an instance. The
			// wrapper owns the handle it is given.
			ret_val = new CoreSyncGeodatabaseJob();

			// destroy any native peer inside the wrapper before changing any
			// pointers
			if (ret_val.mHandle != 0) {
				nativeDestroy(ret_val.mHandle);
			}

			ret_val.setHandle(handle);
		}

		return ret_val;
	}

	/**
	 * Create an empty wrapper without a C++ heap object
	 */
	private CoreSyncGeodatabaseJob() {

	}

	/**
	 * 
	 * The geodatabase delta information for the synchronized data.
	 * @return deltaInfo value
	 */
	public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
		// Each call builds a new wrapper around whatever handle native returns.
		return CoreGeodatabaseDeltaInfo
				.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetGeodatabaseDeltaInfo(getHandle()));
	}

	private static native long nativeGetGeodatabaseDeltaInfo(long handle);

	/**
	 * Get the result object
	 * 
	 * @return value
	 */
	public CoreArray getResult() {
		// Each call returns a new array wrapper, not a shared one.
		return com.esri.arcgisruntime.internal.jni.CoreArray
				.createFromHandle(nativeGetResult(getHandle()));
	}

	private static native long nativeGetResult(long handle);
};
