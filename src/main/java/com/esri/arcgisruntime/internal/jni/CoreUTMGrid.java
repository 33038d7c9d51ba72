/*
 * Java wrapper for a native UTM grid that declares no accessors of its own, only creation of a
 * native handle or adoption of an existing one.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUTMGrid extends CoreGrid
{
    public static CoreUTMGrid createCoreUTMGridFromHandle (
        long handle)
    {
        CoreUTMGrid result = null;
        // Zero means no object, so null is returned. Otherwise the default native instance made by
        // the constructor is freed before the given handle is adopted.
        if (handle != 0)
        {
            result = new CoreUTMGrid();
            // need to destroy the default native instance before assigning a new one
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    public CoreUTMGrid ()
    {
        setHandle(nativeCreate ());
    }

    private static native long nativeCreate ();
}
