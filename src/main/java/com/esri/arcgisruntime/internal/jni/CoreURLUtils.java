/*
 * Static helpers that pass a URL string to native code and return either a yes/no test of its
 * scheme or a rewritten string. The boolean checks return the native result directly. The string
 * operations receive the native result as UTF-8 bytes and decode it, and a null array comes back
 * as a null String. No state is held, and the static initializer makes sure the runtime
 * environment is initialized before any native call.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreURLUtils
{
    /**
     * Runs once, when the class is first initialized, so the runtime environment is set up before
     * any of the native methods below can be called.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static boolean isHTTPS (
        String URL)
    {
        return nativeIsHTTPS (
            URL);
    }

    public static boolean isHTTP (
        String URL)
    {
        return nativeIsHTTP (
            URL);
    }

    public static String getServerContext (
        String URL)
    {
        // Stays null when the native call returns no bytes, so callers of this and the other
        // string helpers must expect null.
        String retVal = null;
        byte[] byteArray = nativeGetServerContext (
            URL);
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // The charset is named by a string, so the checked UnsupportedEncodingException
                // has to be handled here. It is rethrown unchecked as an ArcGISRuntimeException
                // with the common user-defined failure code and the original exception as its
                // cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public static String getServerInfoURL (
        String URL)
    {
        String retVal = null;
        byte[] byteArray = nativeGetServerInfoURL (
            URL);
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public static String normalize (
        String URL)
    {
        String retVal = null;
        byte[] byteArray = nativeNormalize (
            URL);
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public static String convertToHTTPS (
        String URL)
    {
        String retVal = null;
        byte[] byteArray = nativeConvertToHTTPS (
            URL);
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    private static native boolean nativeIsHTTPS (
        String URL);
    private static native boolean nativeIsHTTP (
        String URL);
    private static native byte[] nativeGetServerContext (
        String URL);
    private static native byte[] nativeGetServerInfoURL (
        String URL);
    private static native byte[] nativeNormalize (
        String URL);
    private static native byte[] nativeConvertToHTTPS (
        String URL);
}
