/*
 * Wraps a native geoprocessing parameter that holds one text value, converting between Java
 * strings and the UTF-8 bytes that native code returns.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreGeoprocessingString extends CoreGeoprocessingParameter {

    /**
     * The public no-argument constructor already calls nativeCreate, so that fresh native object
     * is destroyed before the given handle is adopted. A handle of 0 returns null and allocates
     * nothing.
     */
    public static CoreGeoprocessingString createCoreGeoprocessingStringFromHandle(long handle) {
        CoreGeoprocessingString result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingString();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private static native long nativeCreate();

    public CoreGeoprocessingString() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreateWithValue(String value);

    public CoreGeoprocessingString(String value) {
        setHandle(nativeCreateWithValue(value));
    }

    private static native byte[] nativeGetValue(long handle);

    /**
     * A null byte array yields null, which is different from an empty string value.
     */
    public String getValue() {
        String retVal = null;
        byte[] byteArray = nativeGetValue(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    private static native void nativeSetValue(long handle, String value);

    public void setValue(String value) {
        // The Java string goes straight to native code.
        nativeSetValue(getHandle(), value);
    }

}
