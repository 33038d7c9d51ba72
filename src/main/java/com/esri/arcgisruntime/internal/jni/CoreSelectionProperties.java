/*
 * Holds a native selection-properties object through a long handle and exposes its selection color
 * as a CoreColor wrapper. Instances come from either public constructor, which asks native code to
 * create a new peer, or from createCoreSelectionPropertiesFromHandle, which adopts an existing
 * handle. Color reads and writes pass handles across the native boundary, and the peer is
 * destroyed once through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSelectionProperties
{

    // static init trigger
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    // Holds the C++ Handle
    protected long mHandle;

    // flag to verify we don't overwrite handles
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreSelectionProperties createCoreSelectionPropertiesFromHandle(long handle)
    {
        CoreSelectionProperties retVal = null;

        // A zero handle yields null rather than a wrapper around no native object.
        if (handle != 0)
        {
            retVal = new CoreSelectionProperties();
            // if this newly create core already has a handle, destroy it
            if (retVal.mHandle != 0)
            {
                CoreSelectionProperties.nativeDestroy(retVal.mHandle);
            }

            // set the handle to the new (and only the new) peer
            retVal.setHandle(handle);
        }

        return retVal;
    }

    public CoreSelectionProperties()
    {
        setHandle(CoreSelectionProperties.nativeCreate());
    }

    public CoreSelectionProperties(
        CoreColor color)
    {
        // A null color is passed to native code as handle 0.
        setHandle(CoreSelectionProperties.nativeCreateWithColor(
            color != null ? color.getHandle() : 0 ));
    }

    public long getHandle()
    {
        return mHandle;
    }

    /** The selection color. */
    public CoreColor getColor() {
        // Each call wraps the returned native handle through CoreColor.createFromHandle rather
        // than caching a color on the Java side.
        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    /** The selection color. */
    public void setColor(CoreColor color) {
        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Exceptions from disposal are printed to standard error with their stack trace rather
            // than propagated, and super.finalize still runs in the finally block.
            disposeInner();
        }
        catch(Exception e)
        {
            // Handle an exception if the dispose fails
            System.err.println("Error - exception thrown in finalizer of CoreSelectionProperties.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long handle)
    {
        mHandle = handle;
    }

    public void dispose()
    {
        CoreSelectionProperties.this.disposeInner();
    }

    private void disposeInner()
    {
        // Only the first of dispose and the finalizer passes this check, so nativeDestroy runs at
        // most once and later calls see handle 0.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                CoreSelectionProperties.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



	private static native long nativeCreate();
	private static native long nativeCreateWithColor(long color);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetColor(long handle);
	private static native void nativeSetColor(long handle, long color);
}
