/*
 * Wraps a native OGC feature collection table handle, inheriting handle storage from
 * CoreFeatureTable. A table is built from collection info, from a URL plus collection id, or from
 * an already owned handle through the static factory. Getters and setters forward getHandle() to
 * static native methods and convert the results into wrappers, enums or strings, while the two
 * populate methods start native work and return it as a CoreTask.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreOGCFeatureCollectionTable extends CoreFeatureTable implements CoreRemoteResource {

	/**
	 * Creates {@link CoreOGCFeatureCollectionTable} wrapper from a handle<p>
	 * <b>NOTE:</b> The {@link CoreOGCFeatureCollectionTable} wrapper will own the provided handle.<p>
	 * <b>NOTE:</b> This method should only be used when wrapping newly owned handles.  Cached objects should use the
	 * constructor directly to avoid taking ownership of an existing handle.
	 *
	 * @param handle Handle to wrap
	 *
	 * @return {@link CoreOGCFeatureCollectionTable} wrapper
	 */
	public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
		// Stays null when handle is 0, so a zero handle never produces a wrapper.
		CoreOGCFeatureCollectionTable result = null;
		if (handle != 0) {
			result = new CoreOGCFeatureCollectionTable();
			// If building the empty wrapper left a handle behind, it is freed before replacement,
			// so the wrapper ends up holding only the handle passed in.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	private CoreOGCFeatureCollectionTable() {
	}

	public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo feature_collection_info) {
		// A null info is passed to native code as handle 0.
		setHandle(nativeCreateWithFeatureCollectionInfo((feature_collection_info != null ? feature_collection_info
				.getHandle() : 0)));
	}

	public CoreOGCFeatureCollectionTable(String URL, String collection_id) {
		setHandle(nativeCreateWithURLAndTableName(URL, collection_id));
	}

	public String getURL() {

		String retVal = null;
		// The URL arrives as raw bytes and is decoded as UTF-8, and a null array gives a null URL
		// rather than an empty string.
		byte[] byteArray = nativeGetURL(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 must be supported by every Java platform, so this branch only rewraps the
				// checked exception as an ArcGISRuntimeException.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public CoreOGCFeatureCollectionInfo getFeatureCollectionInfo() {
		return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetFeatureCollectionInfo(
				getHandle()));
	}

	public CoreFeatureRequestMode getFeatureRequestMode() {
		return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
	}

	public void setFeatureRequestMode(CoreFeatureRequestMode feature_request_mode) {
		// feature_request_mode must not be null, because its numeric value is read before the
		// native call.
		nativeSetFeatureRequestMode(getHandle(), feature_request_mode.getValue());
	}

	public CoreTask populateFromService(CoreQueryParameters parameters, boolean clear_cache, CoreVector out_fields) {
		// Null parameters or out_fields are each sent as handle 0, and clear_cache is passed
		// through unchanged.
		return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (parameters != null ? parameters
				.getHandle() : 0), clear_cache, (out_fields != null ? out_fields.getHandle() : 0)));
	}

	public CoreTask populateFromServiceWithQueryLanguage(CoreQueryParameters parameters, boolean clear_cache,
			CoreVector out_fields, String query_language) {
		// Works like populateFromService, but also passes query_language to native code as a Java
		// string.
		return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithQueryLanguage(getHandle(), (parameters != null ? parameters
				.getHandle() : 0), clear_cache, (out_fields != null ? out_fields.getHandle() : 0), query_language));
	}

	private static native long nativeCreateWithFeatureCollectionInfo(long feature_collection_info_handle);

	private static native long nativeCreateWithURLAndTableName(String url, String collection_id);

	private static native long nativeGetFeatureCollectionInfo(long handle);

	private static native int nativeGetFeatureRequestMode(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativePopulateFromService(long handle, long parameters_handle, boolean clear_cache,
			long out_fields_handle);

	private static native long nativePopulateFromServiceWithQueryLanguage(long handle, long parameters_handle,
			boolean clear_cache, long out_fields_handle, java.lang.String query_language);

	private static native void nativeSetFeatureRequestMode(long handle, int feature_request_mode_value);

}
