/*
 * Wraps a native renderer built from field names, a vector of unique-value entries, a default
 * label and a default symbol. Each property is read and written through native calls keyed by the
 * handle inherited from CoreRenderer. Getters wrap the handles the native side hands back, and
 * setters send the handle of the given Java object, or 0 for null. Strings travel back as UTF-8
 * bytes and are decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreUniqueValueRenderer extends CoreRenderer
{
    public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle (
        long handle)
    {
        // Returns null for a 0 handle. Otherwise the fresh wrapper's default native renderer, made
        // by the no-arg constructor, is destroyed before the supplied handle replaces it, so only
        // one native object is owned.
        CoreUniqueValueRenderer result = null;
        if (handle != 0)
        {
            result = new CoreUniqueValueRenderer();
            // need to destroy the default native instance before assigning a new one
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    public CoreUniqueValueRenderer ()
    {
        setHandle(nativeCreate ());
    }

    public CoreUniqueValueRenderer (
        CoreVector field_names,
        CoreVector unique_values,
        String default_label,
        CoreSymbol default_symbol)
    {
        // Each null argument is sent as a 0 handle, so a null argument does not throw here; how 0
        // is treated is decided natively.
        setHandle(nativeCreateWith (
            field_names != null ? field_names.getHandle() : 0,
            unique_values != null ? unique_values.getHandle() : 0,
            default_label,
            default_symbol != null ? default_symbol.getHandle() : 0));
    }

    public String getDefaultLabel ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetDefaultLabel (
            getHandle());
        // A null byte array from native code is returned as a null label.
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // The checked exception from naming the charset is converted to an unchecked
                // ArcGISRuntimeException with the original as its cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public void setDefaultLabel (
        String default_label)
    {
        nativeSetDefaultLabel (
            getHandle(),
            default_label);
    }

    public CoreSymbol getDefaultSymbol ()
    {
        return (CoreSymbol.createFromHandle(nativeGetDefaultSymbol (
            getHandle())));
    }

    public void setDefaultSymbol (
        CoreSymbol default_symbol)
    {
        // A null symbol is sent as handle 0.
        nativeSetDefaultSymbol (
            getHandle(),
            default_symbol != null ? default_symbol.getHandle() : 0);
    }

    public CoreVector getFieldNames ()
    {
        return (CoreVector.createCoreVectorFromHandle(nativeGetFieldNames (
            getHandle())));
    }

    public void setFieldNames (
        CoreVector field_names)
    {
        nativeSetFieldNames (
            getHandle(),
            field_names != null ? field_names.getHandle() : 0);
    }

    public CoreVector getUniqueValues ()
    {
        return (CoreVector.createCoreVectorFromHandle(nativeGetUniqueValues (
            getHandle())));
    }

    public void setUniqueValues (
        CoreVector unique_values)
    {
        // Only the vector's handle crosses the boundary; the Java wrapper passed in is not kept in
        // any field of this object.
        nativeSetUniqueValues (
            getHandle(),
            unique_values != null ? unique_values.getHandle() : 0);
    }

    private static native long nativeCreate ();
    private static native long nativeCreateWith (
        long fieldNames,
        long uniqueValues,
        String defaultLabel,
        long defaultSymbol);
    private static native byte[] nativeGetDefaultLabel (
        long handle);
    private static native void nativeSetDefaultLabel (
        long handle,
        String defaultLabel);
    private static native long nativeGetDefaultSymbol (
        long handle);
    private static native void nativeSetDefaultSymbol (
        long handle,
        long defaultSymbol);
    private static native long nativeGetFieldNames (
        long handle);
    private static native void nativeSetFieldNames (
        long handle,
        long fieldNames);
    private static native long nativeGetUniqueValues (
        long handle);
    private static native void nativeSetUniqueValues (
        long handle,
        long uniqueValues);
}
