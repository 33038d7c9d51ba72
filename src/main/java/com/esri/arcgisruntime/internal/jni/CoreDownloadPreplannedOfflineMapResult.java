package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of the download job. Includes errors with downloading layers or tables.
 **/
public class CoreDownloadPreplannedOfflineMapResult {

	protected long mHandle;



	/**
	 * A zero handle gives null. Otherwise the new wrapper owns the handle and releases it in
	 * dispose or finalize.
	 */
	public static CoreDownloadPreplannedOfflineMapResult createCoreDownloadPreplannedOfflineMapResultFromHandle(long nativeHandle) {
		CoreDownloadPreplannedOfflineMapResult retVal = null;
		if (nativeHandle != 0) {
			retVal = new CoreDownloadPreplannedOfflineMapResult();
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
	 * A dictionary of layer names and the errors encountered when attempting to store them offline.
	 * @return A dictionary of layer names and the errors encountered when attempting to store them offline.
	 **/
	public CoreDictionary getLayerErrors() {

		// Dictionary keyed by layer name that holds the error for each layer that could not be
		// stored offline.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
	}
	/**
	 * The mobile map package that was downloaded.
	 * @return The mobile map package.
	 **/
	public CoreMobileMapPackage getMobileMapPackage() {

		return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
	}
	/**
	 * The downloaded version of the offline map.
	 * @return The downloaded version of the offline map.
	 **/
	public CoreMap getOfflineMap() {

		return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
	}
	/**
	 * A dictionary of table names and the errors encountered when attempting to store them offline.
	 * @return A dictionary of table names and the errors encountered when attempting to store them offline.
	 **/
	public CoreDictionary getTableErrors() {

		// Same as getLayerErrors, but for tables.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
	}


	/**
	 * A new instance holds handle 0 until a factory method assigns it a handle.
	 */
	protected CoreDownloadPreplannedOfflineMapResult() {

	}

	private static native long nativeGetLayerErrors(long handle);
	private static native long nativeGetMobileMapPackage(long handle);
	private static native long nativeGetOfflineMap(long handle);
	private static native long nativeGetTableErrors(long handle);


	/**
	 * Returns the native handle.
	 */
	public long getHandle() {
		return mHandle;
	}



	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns whether any errors have occurred while taking the map offline.
	 * @return True if any errors have occurred while taking the map offline.
	 **/
	public boolean getHasErrors() {

		// Read directly from native code, not worked out from the layer and table error
		// dictionaries.
		return nativeGetHasErrors(getHandle());
	}

	private static native boolean nativeGetHasErrors(long handle);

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
		try {
			// Exceptions from releasing the handle are logged, and super.finalize still runs.
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapResult.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}



	/**
	 * Set once the native handle has been released.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle);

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
		// compareAndSet ensures the handle is destroyed at most once across dispose and finalize.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is zeroed after release, so later getters pass 0 to native code.
			setHandle(0);
		}
	}

}
