/*
 * Holds geocoding options in a native object and reads and writes each one through static native
 * methods given the handle. No option values are stored in Java: getters wrap or decode whatever
 * the native side returns, and setters pass primitives and strings as they are, and object
 * arguments as their handles. The public constructor creates a fresh native object, and the static
 * factory adopts an existing handle. dispose and finalize share one guarded teardown that destroys
 * the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeParameters {

	/**
	 * Ensures nativeDestroy runs at most once across dispose, finalize and racing threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Native pointer passed to every call; 0 after teardown.
	 */
	protected long mHandle;
	
	/**
	 * Returns null for a 0 handle; otherwise it adopts the given handle without creating a new
	 * native object.
	 */
	public static CoreGeocodeParameters createCoreGeocodeParametersFromHandle(long handle) {
		
        CoreGeocodeParameters result = null;
        if (handle != 0) {
        	result = new CoreGeocodeParameters();
        	if (result.mHandle != 0)
        		CoreGeocodeParameters.nativeDestroy(result.mHandle);
        	result.setHandle(handle);
        }
        return result;
	}
	
	static {
		// Runs on class initialization, before the constructor or factory can reach native code.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreGeocodeParameters() {
		// Creates a fresh native parameters object owned by this wrapper.
		setHandle(nativeCreate());
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreVector getCategories() {
		// Each call wraps the returned handle in a new CoreVector.
		return CoreVector.createCoreVectorFromHandle(nativeGetCategories(this
				.getHandle()));
	}

	public void setCategories(CoreVector categories) {
		// A null vector is sent as handle 0.
		nativeSetCategories(this.getHandle(),
				categories != null ? categories.getHandle() : 0);
	}

	public String getCountryCode() {
		String retVal = null;
		// A null array gives null; otherwise the bytes are decoded as UTF-8, and an encoding
		// failure becomes an ArcGISRuntimeException.
		byte[] byteArray = nativeGetCountryCode(this.getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setCountryCode(String country_code) {
		// The Java string goes straight to native code; nothing is cached on this side.
		nativeSetCountryCode(this.getHandle(), country_code);
	}

	public boolean getForStorage() {
		return nativeGetForStorage(this.getHandle());
	}

	public void setForStorage(boolean for_storage) {
		nativeSetForStorage(this.getHandle(), for_storage);
	}

	public int getMaxResults() {
		return nativeGetMaxResults(this.getHandle());
	}

	public void setMaxResults(int max_results) {
		// The count is passed on with no range check in this class.
		nativeSetMaxResults(this.getHandle(), max_results);
	}

	public double getMinScore() {
		return nativeGetMinScore(this.getHandle());
	}

	public void setMinScore(double min_score) {
		// The score is passed on with no range check in this class.
		nativeSetMinScore(this.getHandle(), min_score);
	}

	public String getOutputLanguageCode() {
		String retVal = null;
		// Decoded the same way as getCountryCode.
		byte[] byteArray = nativeGetOutputLanguageCode(this.getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setOutputLanguageCode(String output_language_code) {
		nativeSetOutputLanguageCode(this.getHandle(), output_language_code);
	}

	public CoreSpatialReference getOutputSpatialReference() {
		return CoreSpatialReference
				.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(this
						.getHandle()));
	}

	public void setOutputSpatialReference(
			CoreSpatialReference output_spatial_reference) {
		// A null spatial reference is sent as handle 0.
		nativeSetOutputSpatialReference(this.getHandle(),
				output_spatial_reference != null ? output_spatial_reference
						.getHandle() : 0);
	}

	public CorePoint getPreferredSearchLocation() {
		return CorePoint
				.createCorePointFromHandle(nativeGetPreferredSearchLocation(this
						.getHandle()));
	}

	public void setPreferredSearchLocation(CorePoint preferred_search_location) {
		// A null point is sent as handle 0.
		nativeSetPreferredSearchLocation(this.getHandle(),
				preferred_search_location != null ? preferred_search_location
						.getHandle() : 0);
	}

	public CoreVector getResultAttributeNames() {
		return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(this
				.getHandle()));
	}

	public void setResultAttributeNames(CoreVector result_attribute_names) {
		// A null vector is sent as handle 0.
		nativeSetResultAttributeNames(this.getHandle(),
				result_attribute_names != null ? result_attribute_names
						.getHandle() : 0);
	}

	public CoreGeometry getSearchArea() {
		// Uses the general CoreGeometry factory, since the search area can be any geometry type.
		return CoreGeometry.createFromHandle(nativeGetSearchArea(this.getHandle()));
	}

	public void setSearchArea(CoreGeometry search_area) {
		// A null geometry is sent as handle 0.
		nativeSetSearchArea(this.getHandle(),
				search_area != null ? search_area.getHandle() : 0);
	}

	@Override
	protected void finalize() throws Throwable {
		// Errors from teardown are printed rather than thrown, and super.finalize always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of "
							+ "CoreGeocodeParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first caller destroys the native object; the handle is then zeroed so later
		// calls see that none remains.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	/**
	 * Each native method other than nativeCreate takes the parameters handle first.
	 */
	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetCategories(long handle);
	private static native byte[] nativeGetCountryCode(long handle);
	private static native boolean nativeGetForStorage(long handle);
	private static native int nativeGetMaxResults(long handle);
	private static native double nativeGetMinScore(long handle);
	private static native byte[] nativeGetOutputLanguageCode(long handle);
	private static native long nativeGetOutputSpatialReference(long handle);
	private static native long nativeGetPreferredSearchLocation(long handle);
	private static native long nativeGetResultAttributeNames(long handle);
	private static native long nativeGetSearchArea(long handle);
	private static native void nativeSetCategories(
			long handle,
			long categories);
	private static native void nativeSetCountryCode(
			long handle,
			String countryCode);
	private static native void nativeSetForStorage(
			long handle,
			boolean forStorage);
	private static native void nativeSetMaxResults(
			long handle,
			int maxResults);
	private static native void nativeSetMinScore(
			long handle,
			double minScore);
	private static native void nativeSetOutputLanguageCode(
			long handle,
			String outputLanguageCode);
	private static native void nativeSetOutputSpatialReference(
			long handle,
			long outputSpatialReference);
	private static native void nativeSetPreferredSearchLocation(
			long handle,
			long preferredSearchLocation);
	private static native void nativeSetResultAttributeNames(
			long handle,
			long resultAttributeNames);
	private static native void nativeSetSearchArea(
			long handle,
			long searchArea);
}
