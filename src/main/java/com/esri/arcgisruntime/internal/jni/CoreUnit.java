/*
 * Base wrapper over a native unit of measure, giving its WKID, names, abbreviation and kind as a
 * CoreUnitType. createFromHandle reads the kind of a native handle and hands it to the angular,
 * area or linear subclass factory, while createCoreUnitFromHandle wraps any handle as a plain
 * CoreUnit. fromWKID goes through createFromHandle. The handle is set once, read by every
 * accessor, and released at most once by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUnit
{
    /**
     * Native unit pointer. It is 0 before adoption, because the constructor creates nothing, and
     * again after disposal.
     */
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Initializes the runtime environment before any native method of this class is first used.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreUnit createFromHandle (
        long handle)
    {
        CoreUnit result = null;
        if (handle != 0)
        {
            // The native object's type code decides which subclass wraps it.
            CoreUnitType type = CoreUnitType.fromValue(nativeGetObjectType (
                handle));
            switch (type)
            {
                case ANGULARUNIT:
                    result = CoreAngularUnit.createCoreAngularUnitFromHandle(
                        handle);
                    break;
                case AREAUNIT:
                    result = CoreAreaUnit.createCoreAreaUnitFromHandle(
                        handle);
                    break;
                case LINEARUNIT:
                    result = CoreLinearUnit.createCoreLinearUnitFromHandle(
                        handle);
                    break;
                // Unit types other than the three handled kinds are rejected with
                // UnsupportedOperationException rather than wrapped as a plain CoreUnit.
                default:
                    throw new UnsupportedOperationException ("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }


    public static CoreUnit createCoreUnitFromHandle (
        long handle)
    {
        CoreUnit result = null;
        if (handle != 0)
        {
            // The protected constructor allocates nothing, so mHandle is still 0 and nothing is
            // destroyed before the handle is adopted.
            result = new CoreUnit();
            // need to destroy the default native instance before assigning a new one
            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }


    /**
     * Allocates no native object, so an instance has handle 0 until setHandle is called.
     */
    protected CoreUnit ()
    {
    }

    public long getHandle()
    {
        return mHandle;
    }

    public int getWKID ()
    {
        return nativeGetWKID (
            getHandle());
    }

    public String getAbbreviation ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetAbbreviation (
            getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // Looking up the charset by name throws a checked exception, which is rethrown
                // unchecked as ArcGISRuntimeException with the cause attached.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public String getDisplayName ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetDisplayName (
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

    public String getName ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetName (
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

    public CoreUnitType getObjectType ()
    {
        return CoreUnitType.fromValue(nativeGetObjectType (
            getHandle()));
    }

    public String getPluralDisplayName ()
    {
        String retVal = null;
        byte[] byteArray = nativeGetPluralDisplayName (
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

    public static CoreUnit fromWKID (
        int WKID)
    {
        // The WKID is resolved natively. A 0 handle gives null, and a nonzero handle is wrapped as
        // the subclass that matches its type, so a linear unit comes back as a CoreLinearUnit.
        return (createFromHandle(nativeFromWKID (
            WKID)));
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Releases the native unit if dispose was not called. Exceptions are reported on standard
        // error and swallowed, and super.finalize still runs.
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUnit.\n" + e.getMessage());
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
        // The atomic flag lets only the first of dispose and finalize reach nativeDestroy, so the
        // handle is never freed twice.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy (
                    getHandle());
            }
            // Zeroing the handle makes later accessor calls pass 0 rather than a pointer that has
            // already been released.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy (
        long handle);
    private static native int nativeGetWKID (
        long handle);
    private static native byte[] nativeGetAbbreviation (
        long handle);
    private static native byte[] nativeGetDisplayName (
        long handle);
    private static native byte[] nativeGetName (
        long handle);
    private static native int nativeGetObjectType (
        long handle);
    private static native byte[] nativeGetPluralDisplayName (
        long handle);
    private static native long nativeFromWKID (
        int WKID);
}
