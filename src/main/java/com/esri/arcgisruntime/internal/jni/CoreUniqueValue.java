/*
 * Owns a handle to a native unique-value entry that holds a description, a label, a symbol, a
 * vector of values and alternate symbols. Each of these is exposed as a getter and setter that
 * forward the handle to a native call. Strings come back as UTF-8 bytes and are decoded, object
 * properties come back as handles and are wrapped by the matching factory, and Java arguments are
 * sent as handles, with null mapped to 0. The handle is the single piece of shared state: a
 * constructor or factory sets it, every accessor reads it, and dispose or the finalizer clears it
 * to 0, at most once thanks to an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUniqueValue implements CoreInstanceId, CoreJSONSerializable
{
    /**
     * Native object pointer. 0 means none, which is also its value after disposal, so accessors
     * called after dispose pass 0 to native code.
     */
    protected long mHandle;

    /**
     * Guards disposeInner so that nativeDestroy runs at most once, even when dispose and the
     * finalizer race or dispose is called repeatedly.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Ensures the runtime environment is initialized before this class's native methods are first
     * used.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreUniqueValue createCoreUniqueValueFromHandle (
        long handle)
    {
        CoreUniqueValue result = null;
        // A 0 handle means the native side returned no object, so null is returned. Otherwise the
        // public no-arg constructor has already created a default native instance, and it is
        // destroyed before the given handle is adopted so that it is not leaked.
        if (handle != 0)
        {
            result = new CoreUniqueValue();
            // need to destroy the default native instance before assigning a new one
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    public CoreUniqueValue ()
    {
        setHandle(nativeCreate());
    }

    public CoreUniqueValue (
        String description,
        String label,
        CoreSymbol symbol,
        CoreVector values)
    {
        // Null Java arguments are passed as 0 handles; the two strings cross as Java strings.
        setHandle(nativeCreateWith(
            description,
            label,
            symbol != null ? symbol.getHandle() : 0,
            values != null ? values.getHandle() : 0));
    }

    public CoreUniqueValue (
        String description,
        String label,
        CoreSymbol symbol,
        CoreVector values,
        CoreArray alternate_symbols)
    {
        // Works like the four-argument constructor, with the alternate symbols array added, which
        // is also sent as 0 when null.
        setHandle(nativeCreateWithAlternateSymbols(
            description,
            label,
            symbol != null ? symbol.getHandle() : 0,
            values != null ? values.getHandle() : 0,
                alternate_symbols != null ? alternate_symbols.getHandle() : 0));
    }

    public long getHandle()
    {
        return mHandle;
    }

    public CoreVector getAlternateSymbols ()
    {
        return (CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols (
            getHandle())));
    }

    public void setAlternateSymbols (
        CoreVector alternate_symbols)
    {
        nativeSetAlternateSymbols (
            getHandle(),
            alternate_symbols != null ? alternate_symbols.getHandle() : 0);
    }

    public String getDescription ()
    {
        // Null bytes from native code leave the result null.
        String retVal = null;
        byte[] byteArray = nativeGetDescription (
            getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // Decoding names the charset by string, so its checked exception must be caught.
                // It is rethrown as an unchecked ArcGISRuntimeException that carries the original
                // cause.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public void setDescription (
        String description)
    {
        nativeSetDescription (
            getHandle(),
            description);
    }

    /**
     * Lazily cached instance id. It is volatile so a value stored by one thread is seen by others,
     * though two threads may both call the native getter before either stores it.
     */
    private volatile Long mInstanceId;

    @Override
    public Long getInstanceId ()
    {
        if (mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId (
                getHandle()));
        }

        return mInstanceId;
    }

    public String getLabel ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetLabel (
            getHandle());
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

    public void setLabel (
        String label)
    {
        nativeSetLabel (
            getHandle(),
            label);
    }

    public CoreSymbol getSymbol ()
    {
        return (CoreSymbol.createFromHandle(nativeGetSymbol (
            getHandle())));
    }

    public void setSymbol (
        CoreSymbol symbol)
    {
        nativeSetSymbol (
            getHandle(),
            symbol != null ? symbol.getHandle() : 0);
    }

    @Override
    public CoreDictionary getUnknownJSON ()
    {
        return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON (
            getHandle())));
    }

    @Override
    public CoreDictionary getUnsupportedJSON ()
    {
        return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON (
            getHandle())));
    }

    public CoreVector getValues ()
    {
        return (CoreVector.createCoreVectorFromHandle(nativeGetValues (
            getHandle())));
    }

    public void setValues (
        CoreVector values)
    {
        nativeSetValues (
            getHandle(),
            values != null ? values.getHandle() : 0);
    }

    @Override
    public CoreUniqueValue clone ()
    {
        // The native copy is adopted through createCoreUniqueValueFromHandle, so a 0 result from
        // the native clone gives null rather than a wrapper with no object.
        return (createCoreUniqueValueFromHandle(nativeClone (
            getHandle())));
    }

    public boolean equals (
        CoreUniqueValue right)
    {
        // The comparison happens natively, and a null right is sent as handle 0.
        return nativeEquals (
            getHandle(),
            right != null ? right.getHandle() : 0);
    }

    public static CoreUniqueValue fromJSON (
        String JSON)
    {
        // The JSON is parsed natively, and a 0 handle from the parser yields null through the
        // factory.
        return (createCoreUniqueValueFromHandle(nativeFromJSON (
            JSON)));
    }

    public long getHash ()
    {
        return nativeGetHash (
            getHandle());
    }

    @Override
    public String toJSON ()
    {
        String retVal = null;
        byte[] byteArray = nativeToJSON (
            getHandle());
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

    @Override
    protected void finalize() throws Throwable
    {
        // Frees the native object if dispose was never called. Any exception is printed to
        // standard error rather than propagated, and super.finalize runs regardless.
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUniqueValue.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle (
        long handle)
    {
        mHandle = handle;
    }

    public void dispose ()
    {
        disposeInner();
    }

    private void disposeInner ()
    {
        // Only the first caller flips the flag and proceeds; later calls do nothing.
        if (mDisposed.compareAndSet(false, true))
        {
            // A wrapper whose handle is already 0 has nothing to destroy, but the flag is still
            // set.
            if (getHandle() != 0)
            {
                nativeDestroy (
                    getHandle());
            }
            // Clearing the handle means getHandle returns 0 afterwards, so later native calls
            // receive 0 instead of a freed pointer.
            setHandle(0);
        }
    }

    private static native long nativeCreate ();
    private static native long nativeCreateWith (
        String description,
        String label,
        long symbol,
        long values);
    private static native long nativeCreateWithAlternateSymbols (
        String description,
        String label,
        long symbol,
        long values,
        long alternateSymbols);
    protected static native void nativeDestroy (
        long handle);
    private static native long nativeGetAlternateSymbols (
        long handle);
    private static native void nativeSetAlternateSymbols (
        long handle,
        long alternateSymbols);
    private static native byte[] nativeGetDescription (
        long handle);
    private static native void nativeSetDescription (
        long handle,
        String description);
    private static native long nativeGetInstanceId (
        long handle);
    private static native byte[] nativeGetLabel (
        long handle);
    private static native void nativeSetLabel (
        long handle,
        String label);
    private static native long nativeGetSymbol (
        long handle);
    private static native void nativeSetSymbol (
        long handle,
        long symbol);
    private static native long nativeGetUnknownJSON (
        long handle);
    private static native long nativeGetUnsupportedJSON (
        long handle);
    private static native long nativeGetValues (
        long handle);
    private static native void nativeSetValues (
        long handle,
        long values);
    private static native long nativeClone (
        long handle);
    private static native boolean nativeEquals (
        long handle,
        long right);
    private static native long nativeFromJSON (
        String JSON);
    private static native long nativeGetHash (
        long handle);
    private static native byte[] nativeToJSON (
        long handle);
}
