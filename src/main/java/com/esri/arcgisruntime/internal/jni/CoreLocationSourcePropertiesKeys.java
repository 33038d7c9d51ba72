/*
 * Exposes a fixed set of string constants that are read from native code. Each getter fetches
 * UTF-8 bytes from its own static native function and decodes them into a new String. There is no
 * instance state and no constructor. The static initializer makes sure the runtime environment is
 * set up before any native call runs.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;

public class CoreLocationSourcePropertiesKeys {

    static {
        // Runs once, when the class is first used and before any native method here is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    // No constructor for this class, because it contains static methods only

    // Get the Floor

    public static String getFloor()
    {
        String retVal = null;
        // The native side returns raw bytes; a null array is passed through as a null result
        // instead of an empty string.
        byte[] byteArray = nativeGetFloor();
        if (byteArray != null)
        {
            try
            {
                // UTF-8 is a charset that every Java platform must support, so this decode is not
                // expected to fail.
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // If decoding does fail, the checked exception is rethrown as an unchecked
                // ArcGISRuntimeException carrying the user-defined failure code and the original
                // cause.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetFloor();

    // Get the FloorLevelId

    public static String getFloorLevelId()
    {
        String retVal = null;
        // Uses the same fetch, null check and UTF-8 decode as getFloor, with only the native
        // source changed.
        byte[] byteArray = nativeGetFloorLevelId();
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetFloorLevelId();

    // Get the PositionSource

    public static String getPositionSource()
    {
        String retVal = null;
        // The native bytes are decoded in the same way; a null array gives null.
        byte[] byteArray = nativeGetPositionSource();
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetPositionSource();

    // Get the SatelliteCount

    public static String getSatelliteCount()
    {
        String retVal = null;
        // Returns the decoded text as a String and does not parse it into a number.
        byte[] byteArray = nativeGetSatelliteCount();
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetSatelliteCount();

    // Get the TransmitterCount

    public static String getTransmitterCount()
    {
        String retVal = null;
        // Returns the decoded text as a String in the same way, with null when the native side
        // gives no bytes.
        byte[] byteArray = nativeGetTransmitterCount();
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetTransmitterCount();

}
