/*
 * Holds a native site layer definition built from a layer id, a name field and a site id field,
 * and supports a round trip through JSON via the CoreJSONSerializable methods. The three string
 * properties are read back as UTF-8 byte arrays, and a null array gives a null String. Objects
 * come from the three-string constructor, from fromJSON, or from adopting a handle. The native
 * object is released at most once by dispose() or the finalizer, after which the handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSiteLayerDefinition implements CoreJSONSerializable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The protected no-arg constructor allocates nothing, so mHandle is still 0 here and the
	 * destroy branch is skipped; the result simply adopts the handle, or is null when the handle
	 * is 0.
	 */
	public static CoreSiteLayerDefinition createCoreSiteLayerDefinitionFromHandle(long handle) {
		CoreSiteLayerDefinition result = null;
		if (handle != 0) {
			result = new CoreSiteLayerDefinition();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Leaves mHandle at 0, so an object built this way has no native object until setHandle is
	 * called.
	 */
	protected CoreSiteLayerDefinition() {
	}

	public CoreSiteLayerDefinition(String layer_id, String name_field, String site_id_field) {

		setHandle(nativeCreateWithProperties(layer_id, name_field, site_id_field));
	}	

	public long getHandle() {
		return mHandle;
	}

	public String getLayerId() {
		String retVal = null;

		// The checked UnsupportedEncodingException is rethrown unchecked as an
		// ArcGISRuntimeException carrying the user-defined-failure error code; the same decoding
		// steps serve the other string getters and toJSON.
		byte[] byteArray = nativeGetLayerId(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public String getNameField() {
		String retVal = null;

		byte[] byteArray = nativeGetNameField(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public String getSiteIdField() {
		String retVal = null;

		byte[] byteArray = nativeGetSiteIdField(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	/**
	 * Parses through native code and adopts the resulting handle; if native parsing returns 0, the
	 * method returns null rather than throwing.
	 */
	public static CoreSiteLayerDefinition fromJSON(String JSON) {
		return createCoreSiteLayerDefinitionFromHandle(nativeFromJSON(JSON));
	}

	@Override
	public String toJSON() {
		String retVal = null;

		byte[] byteArray = nativeToJSON(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	@Override
	protected void finalize() throws Throwable {
		try{
			disposeInner();
		}
		catch(Exception e){
			System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the first caller passes compareAndSet, so nativeDestroy is never reached twice for
		// one object.
		if(mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) 
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	private static native long nativeCreateWithProperties(String layerId, String nameField, String siteIdField);
	protected static native void nativeDestroy(long handle);
	private static native long nativeFromJSON(String JSON);
	private static native byte[] nativeGetLayerId(long self);
	private static native byte[] nativeGetNameField(long self);
	private static native byte[] nativeGetSiteIdField(long self);
	private static native long nativeGetUnknownJSON(long self);
	private static native long nativeGetUnsupportedJSON(long self);
	private static native byte[] nativeToJSON(long self);
}
