package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters for downloading a preplanned offline map.
 **/
public class CoreDownloadPreplannedOfflineMapParameters {

	protected long mHandle;



	/**
	 * A zero handle gives null. Otherwise the new wrapper takes ownership of the handle and
	 * releases it in dispose or finalize.
	 */
	public static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParametersFromHandle(long nativeHandle) {
		CoreDownloadPreplannedOfflineMapParameters retVal = null;
		if (nativeHandle != 0) {
			retVal = new CoreDownloadPreplannedOfflineMapParameters();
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
	 * Specifies whether the job will continue when an error is encountered
	 * downloading a layer.
	 * @return True if the job will continue when an error is encountered, False if not.
	 **/
	public boolean getContinueOnErrors() {

		return nativeGetContinueOnErrors(getHandle());
	}
	/**
	 * Sets continueOnErrors
	 * @param continue_on_errors Whether the job continues when an error is encountered.
	 **/
	public void setContinueOnErrors(boolean continue_on_errors) {
		 nativeSetContinueOnErrors(getHandle(), continue_on_errors);
	}
	/**
	 * Specifies whether to include basemap layers in the map.
	 * @return True if the map includes basemap layers, false if it does not.
	 **/
	public boolean getIncludeBasemap() {

		return nativeGetIncludeBasemap(getHandle());
	}
	/**
	 * Sets includeBasemap
	 * @param include_basemap Whether to include basemap layers.
	 **/
	public void setIncludeBasemap(boolean include_basemap) {
		 nativeSetIncludeBasemap(getHandle(), include_basemap);
	}
	/**
	 * The preplanned map area to be taken offline.
	 * @return The preplanned map area to be taken offline.
	 **/
	public CorePreplannedMapArea getPreplannedMapArea() {

		return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetPreplannedMapArea(getHandle()));
	}
	/**
	 * Sets preplannedMapArea
	 * @param preplanned_map_area The preplanned map area.
	 **/
	public void setPreplannedMapArea(CorePreplannedMapArea preplanned_map_area) {
		 // A null area is sent to native code as handle 0.
		 nativeSetPreplannedMapArea(getHandle(), (preplanned_map_area != null) ? preplanned_map_area.getHandle() : 0);
	}
	/**
	 * The directory path of the reference basemap.
	 * @return The directory path of the reference basemap.
	 **/
	public String getReferenceBasemapDirectory() {
		String retVal = null;
		byte[] byteArrayRet = nativeGetReferenceBasemapDirectory(getHandle());
		// A null byte array gives a null directory, not an empty string.
		if(byteArrayRet != null) {	
			try {
				retVal = new String(byteArrayRet, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * Sets referenceBasemapDirectory
	 * @param reference_basemap_directory The directory path of the reference basemap.
	 **/
	public void setReferenceBasemapDirectory(String reference_basemap_directory) {

		 // The path goes to native code as a Java String, while the getter receives it back as
		 // UTF-8 bytes.
		 nativeSetReferenceBasemapDirectory(getHandle(), reference_basemap_directory);
	}
	/**
	 * The file name of the reference basemap.
	 * @return The file name of the reference basemap.
	 **/
	public String getReferenceBasemapFilename() {
		String retVal = null;
		byte[] byteArrayRet = nativeGetReferenceBasemapFilename(getHandle());
		// A null byte array gives a null file name.
		if(byteArrayRet != null) {	
			try {
				retVal = new String(byteArrayRet, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * Sets referenceBasemapFilename
	 * @param reference_basemap_filename The file name of the reference basemap.
	 **/
	public void setReferenceBasemapFilename(String reference_basemap_filename) {

		 nativeSetReferenceBasemapFilename(getHandle(), reference_basemap_filename);
	}
	/**
	 * Indicates whether local offline data should be updated or entirely re-downloaded.
	 * @return The update mode for the parameters.
	 **/
	public CorePreplannedUpdateMode getUpdateMode() {
		int tempDependentValue = nativeGetUpdateMode(getHandle());
		CorePreplannedUpdateMode retVal = CorePreplannedUpdateMode.fromValue(tempDependentValue);
		return retVal;
	}
	/**
	 * Sets updateMode
	 * @param update_mode The update mode.
	 **/
	public void setUpdateMode(CorePreplannedUpdateMode update_mode) {
		 // A null update_mode throws NullPointerException before the native call.
		 nativeSetUpdateMode(getHandle(), update_mode.getValue());
	}


	/**
	 * Returns the native handle.
	 */
	public long getHandle() {
		return mHandle;
	}

	private static native long nativeCreate();
	private static native long nativeCreateWithPreplannedMapArea(long preplanned_map_area);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetContinueOnErrors(long handle);
	private static native void nativeSetContinueOnErrors(long handle, boolean continue_on_errors);
	private static native boolean nativeGetIncludeBasemap(long handle);
	private static native void nativeSetIncludeBasemap(long handle, boolean include_basemap);
	private static native long nativeGetPreplannedMapArea(long handle);
	private static native void nativeSetPreplannedMapArea(long handle, long preplanned_map_area);
	private static native byte[] nativeGetReferenceBasemapDirectory(long handle);
	private static native void nativeSetReferenceBasemapDirectory(long handle, String reference_basemap_directory);
	private static native byte[] nativeGetReferenceBasemapFilename(long handle);
	private static native void nativeSetReferenceBasemapFilename(long handle, String reference_basemap_filename);
	private static native int nativeGetUpdateMode(long handle);
	private static native void nativeSetUpdateMode(long handle, int update_mode);


	static {
		// Class initialisation runs before either constructor, so the environment is ready before
		// nativeCreate is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates a new native parameters object.
	 */
	public CoreDownloadPreplannedOfflineMapParameters() {
		super();
		// The new native object belongs to this wrapper and is released only through dispose or
		// finalize.
		this.setHandle(nativeCreate());
	}

	/**
	 * Creates a new native parameters object for the given preplanned map area.
	 */
	public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplanned_map_area) {
		super();
		// A null area is sent to nativeCreateWithPreplannedMapArea as handle 0.
		this.setHandle(nativeCreateWithPreplannedMapArea((preplanned_map_area != null) ? preplanned_map_area.getHandle() : 0));
	}


	/**
	 * Assigns a native handle to this wrapper.
	 * @param nativeHandle A native handle
	 */
	protected void setHandle(long nativeHandle) {
		 mHandle = nativeHandle;
	}
	/**
	 * Overriding finalize is not recommended in most cases, as it is not guaranteed to be called for every object. 
	 * Finalize will still be overridden for the moment, in case an apps developer
	 * is expecting it to be invoked.
	 */
	@Override
	protected void finalize() throws Throwable {
		// Exceptions from releasing the handle are logged, and super.finalize still runs.
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapParameters.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}



	/**
	 * Set once the native handle has been released.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Public dispose method, should be the preferred way to clean up the native resources.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * While the primary call is from the public method, we'll still call the same
	 * native destroy in the finalizer.  It checks a thread-safe flag "mDisposed"
	 * to make sure the dispose happens only once.
	 */
	private void disposeInner() {
		// Only the first call to dispose or finalize releases the handle, even when both run
		// concurrently.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is zeroed after release, so later getters pass 0 to native code.
			setHandle(0);
		}
	}

}
