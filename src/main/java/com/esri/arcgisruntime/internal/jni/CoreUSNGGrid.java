/*
 * Java wrapper over a native USNG grid whose only property of its own is the label unit. That unit
 * is stored natively and exchanged as the int codes of CoreUSNGGridLabelUnit.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUSNGGrid extends CoreGrid
{
    public static CoreUSNGGrid createCoreUSNGGridFromHandle (
        long handle)
    {
        CoreUSNGGrid result = null;
        // A zero handle yields null. Otherwise the no-arg constructor has already made a default
        // native grid, which is destroyed through the inherited nativeDestroy before the wrapper
        // adopts the given handle.
        if (handle != 0)
        {
            result = new CoreUSNGGrid();
            // need to destroy the default native instance before assigning a new one
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    public CoreUSNGGrid ()
    {
        setHandle(nativeCreate ());
    }

    public CoreUSNGGridLabelUnit getLabelUnit ()
    {
        return CoreUSNGGridLabelUnit.fromValue(nativeGetLabelUnit (
            getHandle()));
    }

    public void setLabelUnit (
        CoreUSNGGridLabelUnit label_unit)
    {
        nativeSetLabelUnit (
            getHandle(),
            label_unit.getValue());
    }

    private static native long nativeCreate ();
    private static native int nativeGetLabelUnit (
        long handle);
    private static native void nativeSetLabelUnit (
        long handle,
        int labelUnit);
}
