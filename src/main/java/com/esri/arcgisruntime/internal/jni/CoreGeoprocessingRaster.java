/*
 * Geoprocessing data file for rasters that adds a format string to its native object, alongside
 * the URL that may be given at construction.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGeoprocessingRaster extends CoreGeoprocessingDataFile {

    /**
     * The public no-argument constructor calls nativeCreate, so the wrapper starts out with a
     * fresh native object. That object is destroyed first, leaving only the adopted handle. A
     * handle of 0 returns null and allocates nothing.
     */
    public static CoreGeoprocessingRaster createCoreGeoprocessingRasterFromHandle(long handle) {
        CoreGeoprocessingRaster result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingRaster();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private static native long nativeCreate();

    public CoreGeoprocessingRaster() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreateWithURLAndFormat(String URL, String format);

    public CoreGeoprocessingRaster(String URL, String format) {
        setHandle(nativeCreateWithURLAndFormat(URL, format));
    }

    private static native byte[] nativeGetFormat(long handle);

    /**
     * Returns null if native code gives no bytes; otherwise it returns the format decoded from
     * UTF-8.
     */
    public String getFormat() {
        String retVal = null;
        byte[] byteArray = nativeGetFormat(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    private static native void nativeSetFormat(long handle, String format);

    public void setFormat(String format) {
        // The Java string is passed unchanged to native code.
        nativeSetFormat(getHandle(), format);
    }

}
