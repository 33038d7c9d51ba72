package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * A job that downloads a preplanned offline map from an OfflineMapTask.
 **/
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {



	/**
	 * A zero handle gives null. Any other handle is wrapped in a new job instance.
	 */
	public static CoreDownloadPreplannedOfflineMapJob createCoreDownloadPreplannedOfflineMapJobFromHandle(long nativeHandle) {
		CoreDownloadPreplannedOfflineMapJob retVal = null;
		if (nativeHandle != 0) {
			retVal = new CoreDownloadPreplannedOfflineMapJob();
			if (retVal.mHandle != 0) {
				// release the current handle
				nativeDestroy(retVal.mHandle);
			}
			// assign the new handle
			retVal.setHandle(nativeHandle);
		}
		return retVal;
	}

	/**
	 * Download location path.
	 * @return The name of the directory containing the download results.
	 **/
	public String getDownloadDirectoryPath() {
		String retVal = null;
		byte[] byteArrayRet = nativeGetDownloadDirectoryPath(getHandle());
		// Native code returns the path as UTF-8 bytes. A null array gives a null path.
		if(byteArrayRet != null) {	
			try {
				// Decoding uses UTF-8 explicitly, so the result does not depend on the platform
				// default charset.
				retVal = new String(byteArrayRet, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * The online map. This is the online map to be taken offline.
	 * @return The online map.
	 **/
	public CoreMap getOnlineMap() {

		return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
	}
	/**
	 * The parameters used for downloading.
	 * @return The parameters used for downloading.
	 **/
	public CoreDownloadPreplannedOfflineMapParameters getParameters() {

		return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
	}
	/**
	 * The results of the job.
	 * @return The results of the job.
	 **/
	public CoreDownloadPreplannedOfflineMapResult getResult() {

		return CoreDownloadPreplannedOfflineMapResult.createCoreDownloadPreplannedOfflineMapResultFromHandle(nativeGetResult(getHandle()));
	}
	/**
	 * The task that created the job.
	 * @return The task that created the job.
	 **/
	public CoreOfflineMapTask getTask() {

		return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
	}


	/**
	 * The constructor is private, so the factory method is the only way to get an instance.
	 */
	private CoreDownloadPreplannedOfflineMapJob() {

	}

	/**
	 * Object getters return raw native handles, which the public methods wrap in their matching
	 * Java classes.
	 */
	private static native byte[] nativeGetDownloadDirectoryPath(long handle);
	private static native long nativeGetOnlineMap(long handle);
	private static native long nativeGetParameters(long handle);
	private static native long nativeGetResult(long handle);
	private static native long nativeGetTask(long handle);

}
