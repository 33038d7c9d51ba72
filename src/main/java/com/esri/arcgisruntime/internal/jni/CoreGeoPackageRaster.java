/*
 * Wraps a native GeoPackage raster handle, adding a UTF-8 description and a way back to its owning
 * GeoPackage on top of CoreRaster.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGeoPackageRaster extends CoreRaster {

	/**
	 * Returns null for a 0 handle; otherwise it adopts the given handle without creating a native
	 * object.
	 */
	public static CoreGeoPackageRaster createCoreGeoPackageRasterFromHandle(long handle) {
		
        CoreGeoPackageRaster result = null;
        if (handle != 0) {
        	result = new CoreGeoPackageRaster();
        	if (result.mHandle != 0)
        		CoreGeoPackageRaster.nativeDestroy(result.mHandle);
        	result.setHandle(handle);
        }
        return result;
	}
	
	/**
	 * Private, so instances come only from the handle factory.
	 */
	private CoreGeoPackageRaster() { }

	public String getDescription() {
		String retVal = null;
		// A null array gives null; otherwise the bytes are decoded as UTF-8.
		byte[] byteArray = nativeGetDescription(this.getHandle());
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

	public CoreGeoPackage getGeoPackage() {
		// Each call builds a new CoreGeoPackage wrapper around the returned handle, or null when
		// that handle is 0.
		return CoreGeoPackage.createCoreGeoPackageFromHandle(nativeGetGeoPackage(this.getHandle()));
	}
	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetGeoPackage(long handle);
}
