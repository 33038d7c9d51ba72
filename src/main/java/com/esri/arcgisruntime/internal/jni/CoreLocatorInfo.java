/*
 * Describes a native locator. It reports text fields (description, name, version), four capability
 * flags, a spatial reference, three attribute collections and a properties dictionary. Every
 * getter calls native code with this object's handle, and nothing is cached in Java. Strings are
 * decoded from UTF-8 bytes, and object results are wrapped in new Java wrappers around the
 * returned handles. Instances come only from the factory, and the native object is freed once,
 * through dispose or finalize, which share an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocatorInfo {

    protected CoreLocatorInfo() {
        // Prevent instantiation outside of package
    }

    /**
     * Holds 0 until a handle is adopted, and is set back to 0 after disposal.
     */
    protected long mHandle;

    /** Returns the internal jni handle for this object */
    public long getHandle()
    {
        return mHandle;
    }

    static{
        // Runs once, on first use of the class, so the runtime is set up before any native call.
        ArcGISRuntimeEnvironment.initialize();
    }

    /** Creates a CoreLocatorInfo object using an existing jni handle */
    public static CoreLocatorInfo createCoreLocatorInfoFromHandle(long handle)
    {
        // A handle of 0 gives null.
        CoreLocatorInfo instance = null;
        if (handle != 0)
        {
            instance = new CoreLocatorInfo();

            // A fresh instance has mHandle 0, so nothing is destroyed before the given handle is
            // adopted.
            if (instance.mHandle != 0)
            {
                instance.nativeDestroy(instance.mHandle);
            }
            instance.setHandle(handle);
        }

        return instance;

    }

    public String getDescription()
    {
        String retVal = null;
        // A null array gives a null description.
        byte[] byteArray = nativeGetDescription(this.getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 is required on every Java platform, so this is not expected; if it
                // happens, the cause is kept inside the ArcGISRuntimeException.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public com.esri.arcgisruntime.internal.jni.CoreArray getIntersectionResultAttributes()
    {
        // Each call builds a new CoreArray wrapper around the returned handle.
        long handle = nativeGetIntersectionResultAttributes(this.getHandle());
        com.esri.arcgisruntime.internal.jni.CoreArray returnObject = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
        return returnObject;
    }

    public String getName()
    {
        String retVal = null;
        // Uses the same null-aware UTF-8 decode as getDescription.
        byte[] byteArray = nativeGetName(this.getHandle());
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

    public com.esri.arcgisruntime.internal.jni.CoreDictionary getProperties()
    {
        long handle = nativeGetProperties(this.getHandle());
        // Each call wraps the native dictionary handle in a new CoreDictionary.
        com.esri.arcgisruntime.internal.jni.CoreDictionary returnObject = com.esri.arcgisruntime.internal.jni.CoreDictionary.createCoreDictionaryFromHandle(handle);
        return returnObject;
    }

    public com.esri.arcgisruntime.internal.jni.CoreArray getResultAttributes()
    {
        long handle = nativeGetResultAttributes(this.getHandle());
        // This is a separate native collection from the intersection result attributes, and it is
        // wrapped in the same way.
        com.esri.arcgisruntime.internal.jni.CoreArray returnObject = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
        return returnObject;
    }

    public com.esri.arcgisruntime.internal.jni.CoreArray getSearchAttributes()
    {
        long handle = nativeGetSearchAttributes(this.getHandle());
        // The search attributes are a third collection, wrapped in a new CoreArray on each call.
        com.esri.arcgisruntime.internal.jni.CoreArray returnObject = com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(handle);
        return returnObject;
    }

    public com.esri.arcgisruntime.internal.jni.CoreSpatialReference getSpatialReference()
    {
        long handle = nativeGetSpatialReference(this.getHandle());
        // Each call wraps the returned handle in a new CoreSpatialReference.
        com.esri.arcgisruntime.internal.jni.CoreSpatialReference returnObject = com.esri.arcgisruntime.internal.jni.CoreSpatialReference.createCoreSpatialReferenceFromHandle(handle);
        return returnObject;
    }

    public boolean getSupportsAddresses()
    {
        // The capability flags are read live from native code; none of them is stored in a Java
        // field.
        boolean retVal = nativeGetSupportsAddresses(this.getHandle());
        return retVal;
    }

    public boolean getSupportsIntersections()
    {
        boolean retVal = nativeGetSupportsIntersections(this.getHandle());
        return retVal;
    }

    public boolean getSupportsPOI()
    {
        boolean retVal = nativeGetSupportsPOI(this.getHandle());
        return retVal;
    }

    public boolean getSupportsSuggestions()
    {
        boolean retVal = nativeGetSupportsSuggestions(this.getHandle());
        return retVal;
    }

    public String getVersion()
    {
        String retVal = null;
        // The version is returned as decoded text and is not parsed.
        byte[] byteArray = nativeGetVersion(this.getHandle());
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

    /**
     * Used by the factory, to replace a handle the instance already owns, and by disposeInner.
     */
    protected static native void nativeDestroy(long handle);

    // Gets the description of the locator.

    private static native byte[] nativeGetDescription(long handle);

    // Gets the intersection result attributes.

    private static native long nativeGetIntersectionResultAttributes(long handle);

    // Gets the name of the locator.

    private static native byte[] nativeGetName(long handle);

    // Gets the properties of the locator.

    private static native long nativeGetProperties(long handle);

    // Gets the result attributes.

    private static native long nativeGetResultAttributes(long handle);

    // Gets the search attributes.

    private static native long nativeGetSearchAttributes(long handle);

    // Gets the spatial reference associated with the locator.

    private static native long nativeGetSpatialReference(long handle);

    // Gets whether the locator supports addresses.

    private static native boolean nativeGetSupportsAddresses(long handle);

    // Gets whether the locator supports intersections.

    private static native boolean nativeGetSupportsIntersections(long handle);

    // Gets whether the locator supports places of interest (POIs).

    private static native boolean nativeGetSupportsPOI(long handle);

    // Gets whether the locator supports suggestions.

    private static native boolean nativeGetSupportsSuggestions(long handle);

    // Gets the version of the locator.

    private static native byte[] nativeGetVersion(long handle);

    @Override
    protected void finalize() throws Throwable {
        try
        {
            // Exceptions from disposal are printed, so super.finalize in the finally block still
            // runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLocatorInfo.\n" +
                    e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long newHandle) {
        mHandle = newHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Disposes the underlying native object. Only the first call has an effect.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // The atomic flag lets only the first call to dispose or finalize release the native
        // object.
        if (mDisposed.compareAndSet(false, true)) {
            // Native
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Clearing the handle makes later calls pass 0 to native code rather than a handle
            // that has been freed.
            setHandle(0L);
        }
    }

}
