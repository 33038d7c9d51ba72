/*
 * Wraps a native simple renderer through a long handle, exposing its description, label and
 * symbol. Text goes in as a Java String but comes back as a byte array that is decoded as UTF-8,
 * and the symbol is exchanged as a handle wrapped by CoreSymbol.createFromHandle. Objects are
 * either newly allocated by the constructors or adopt an existing handle through the factory.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreSimpleRenderer extends CoreRenderer {

	/**
	 * A zero handle yields null; otherwise the native renderer made by the no-arg constructor is
	 * destroyed and replaced by the given handle.
	 */
	public static CoreSimpleRenderer createCoreSimpleRendererFromHandle(long handle) {
		CoreSimpleRenderer result = null;
		if (handle != 0) {
			result = new CoreSimpleRenderer();
			if(result.mHandle != 0)
				nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	public CoreSimpleRenderer() {
		super();

		setHandle(nativeCreate());
	}

	public CoreSimpleRenderer(CoreSymbol symbol) {

		super();

		setHandle(nativeCreateWithSymbol((symbol != null) ? symbol.getHandle() : 0));
	}	

	public String getDescription() {
		String retVal = null;

		// A null array from native code gives a null description rather than an empty string; the
		// checked encoding exception is rethrown as an ArcGISRuntimeException with the
		// user-defined-failure code, and getLabel follows the same steps.
		byte[] byteArray = nativeGetDescription(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public void setDescription(String description) {
		nativeSetDescription(getHandle(), description);
	}

	public String getLabel() {
		String retVal = null;

		byte[] byteArray = nativeGetLabel(getHandle());
		if(byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public void setLabel(String label) {
		nativeSetLabel(getHandle(), label);
	}

	public CoreSymbol getSymbol() {
		return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
	}

	public void setSymbol(CoreSymbol symbol) {
		nativeSetSymbol(getHandle(), (symbol != null) ? symbol.getHandle() : 0);
	}

	private static native long nativeCreate();
	private static native long nativeCreateWithSymbol(long symbol);
	private static native byte[] nativeGetDescription(long self);
	private static native void nativeSetDescription(long self, String description);
	private static native byte[] nativeGetLabel(long self);
	private static native void nativeSetLabel(long self, String label);
	private static native long nativeGetSymbol(long self);
	private static native void nativeSetSymbol(long self, long symbol);
}
