/*
 * Read-only wrapper over a native locator attribute. It reports a display name, a name, a required
 * flag and an element type. The two names arrive as UTF-8 bytes and are decoded; the flag and the
 * type come back as primitives. Instances are made only from an existing handle through the
 * factory, and the native object is freed once, through dispose or finalize, which share an atomic
 * flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocatorAttribute {

    protected CoreLocatorAttribute() {
        // Prevent instantiation outside of package
    }

    /**
     * A value of 0 means there is no native object, either because none was set or because it has
     * been disposed.
     */
    protected long mHandle;

    /** Returns the internal jni handle for this object */
    public long getHandle()
    {
        return mHandle;
    }

    static{
        // Sets up the runtime environment when the class is first used, before any native method
        // is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /** Creates a CoreLocatorAttribute object using an existing jni handle */
    public static com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute createCoreLocatorAttributeFromHandle(long handle)
    {
        // A handle of 0 gives null instead of an empty wrapper.
        CoreLocatorAttribute instance = null;
        if (handle != 0)
        {
            instance = new CoreLocatorAttribute();

            // The protected constructor leaves mHandle at 0, so no native object is destroyed
            // before the handle is adopted.
            if (instance.mHandle != 0)
            {
                instance.nativeDestroy(instance.mHandle);
            }
            instance.setHandle(handle);
        }

        return instance;

    }

    public String getDisplayName()
    {
        String retVal = null;
        // A null array from native code gives a null name, not an empty string.
        byte[] byteArray = nativeGetDisplayName(this.getHandle());
        if (byteArray != null)
        {
            try
            {
                retVal = new String(byteArray, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 must be supported on every Java platform, so this path is not expected to
                // run; if it does, the cause is wrapped in an unchecked ArcGISRuntimeException.
                throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public String getName()
    {
        String retVal = null;
        // Uses the same fetch, null check and decode as getDisplayName, but reads the attribute's
        // name.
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

    public boolean getRequired()
    {
        // Fetched from native code on each call, with nothing cached in Java.
        boolean retVal = nativeGetRequired(this.getHandle());
        return retVal;
    }

    public com.esri.arcgisruntime.internal.jni.CoreElementType getType()
    {
        int nativeValue = nativeGetType(this.getHandle());
        // The native int is turned into an enum through CoreElementType.fromValue.
        com.esri.arcgisruntime.internal.jni.CoreElementType returnValue = com.esri.arcgisruntime.internal.jni.CoreElementType.fromValue(nativeValue);
        return returnValue;
    }

    protected static native void nativeDestroy(long handle);

    // Gets the display name for the locator attribute.

    private static native byte[] nativeGetDisplayName(long handle);

    // Gets the name of the locator attribute.

    private static native byte[] nativeGetName(long handle);

    // Gets whether the attribute is required.

    private static native boolean nativeGetRequired(long handle);

    // Gets the data type for the locator attribute.

    private static native int nativeGetType(long handle);

    @Override
    protected void finalize() throws Throwable {
        try
        {
            // Exceptions during disposal are printed and not rethrown, so super.finalize always
            // runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLocatorAttribute.\n" +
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
        // Only the first of dispose or finalize gets past compareAndSet, so the native object is
        // destroyed at most once, even across threads.
        if (mDisposed.compareAndSet(false, true)) {
            // Native
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // The handle is set to 0 even when it was already 0, so later getters pass a zero
            // handle.
            setHandle(0L);
        }
    }

}
