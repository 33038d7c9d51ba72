/*
 * Adds NMEA-specific read-only getters to CoreLocation. Each getter calls one static native method
 * with the handle and uses the handle field and setHandle that this class inherits. Numbers are
 * returned as native code gives them, integer codes are converted with the NMEA enums' fromValue,
 * and handle results are wrapped by CorePoint's and CoreArray's factories.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreNMEALocation extends com.esri.arcgisruntime.internal.jni.CoreLocation
{
    // instantiate an instance of this class from a given handle
    public static CoreNMEALocation createCoreNMEALocationFromHandle(long handle)
    {
        // Returns null for a 0 handle. Because the constructor is private, this factory is the
        // only way this class creates instances; nativeDestroy here is the inherited one.
        CoreNMEALocation result = null;
        // null 0 handle case
        if (0 != handle)
        {
            // create new instance
            result = new CoreNMEALocation();
            // check whether we had default handle value
            if (0 != result.mHandle)
                // destroy old pointer
                nativeDestroy(result.mHandle);
            // set the internal handle
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * instantiate a new instance of this class.
     * does not allocate a new native instance.
     */
    private CoreNMEALocation()
    {
    }

    public double getDGPSAge()
    {
        // The value comes straight from native code on each call; this class does no conversion or
        // caching.
        double value = nativeGetDGPSAge(getHandle());
        return value;
    }

    public double getHDOP()
    {
        double value = nativeGetHDOP(getHandle());
        return value;
    }

    public double getPDOP()
    {
        double value = nativeGetPDOP(getHandle());
        return value;
    }

    public double getVDOP()
    {
        double value = nativeGetVDOP(getHandle());
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType getAccuracyType()
    {
        // fromValue throws UnsupportedOperationException for a code outside 0 to 2, so an unknown
        // native code makes this getter throw; a code of 0 gives GST.
        int enumeration = nativeGetAccuracyType(getHandle());
        com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType value = com.esri.arcgisruntime.internal.jni.CoreNMEAAccuracyType.fromValue(enumeration);
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreNMEAFixType getFixType()
    {
        // Codes 0 to 8 map to constants, for example 1 to STANDARD, and any other code makes
        // fromValue throw.
        int enumeration = nativeGetFixType(getHandle());
        com.esri.arcgisruntime.internal.jni.CoreNMEAFixType value = com.esri.arcgisruntime.internal.jni.CoreNMEAFixType.fromValue(enumeration);
        return value;
    }

    public double getGeoidalSeparation()
    {
        double value = nativeGetGeoidalSeparation(getHandle());
        return value;
    }

    public double getHeightAboveGeoid()
    {
        double value = nativeGetHeightAboveGeoid(getHandle());
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CorePoint getReceivedPosition()
    {
        // Wraps the returned handle with CorePoint's factory on every call.
        long handle = nativeGetReceivedPosition(getHandle());
        com.esri.arcgisruntime.internal.jni.CorePoint value = com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
        return value;
    }

    public int getReferenceStationId()
    {
        // Returned as the raw int from native code, with no enum mapping.
        int value = nativeGetReferenceStationId(getHandle());
        return value;
    }

    public com.esri.arcgisruntime.internal.jni.CoreArray getSatellites()
    {
        long handle = nativeGetSatellites(getHandle());
        // The satellites arrive as a handle wrapped by CoreArray.createFromHandle; this code does
        // not fix the element type.
        com.esri.arcgisruntime.internal.jni.CoreArray value = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
        return value;
    }

    /**
     * Each native getter takes only the location handle. Enum getters return int codes and object
     * getters return handles.
     */
    private static native double nativeGetDGPSAge(long handle);
    private static native double nativeGetHDOP(long handle);
    private static native double nativeGetPDOP(long handle);
    private static native double nativeGetVDOP(long handle);
    private static native int nativeGetAccuracyType(long handle);
    private static native int nativeGetFixType(long handle);
    private static native double nativeGetGeoidalSeparation(long handle);
    private static native double nativeGetHeightAboveGeoid(long handle);
    private static native long nativeGetReceivedPosition(long handle);
    private static native int nativeGetReferenceStationId(long handle);
    private static native long nativeGetSatellites(long handle);
}
