/*
 * Holds a handle to a native result of mapping a location to the screen, and exposes the screen
 * point as a double array and the visibility as an enum. Instances come only from the factory,
 * which adopts an existing handle. The native object is freed exactly once, through dispose or
 * finalize, which share an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocationToScreenResult {

    protected CoreLocationToScreenResult() {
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
        ArcGISRuntimeEnvironment.initialize();
    }

    /** Creates a CoreLocationToScreenResult object using an existing jni handle */
    public static com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult createCoreLocationToScreenResultFromHandle(long handle)
    {
        // A handle of 0 gives null.
        CoreLocationToScreenResult instance = null;
        if (handle != 0)
        {
            instance = new CoreLocationToScreenResult();

            // The protected constructor leaves mHandle at 0, so nothing is destroyed here before
            // the handle is adopted.
            if (instance.mHandle != 0)
            {
                instance.nativeDestroy(instance.mHandle);
            }
            instance.setHandle(handle);
        }

        return instance;

    }

    public double[] getScreenPoint()
    {
        // The array is returned as it came from native code; no length or layout is checked in
        // Java.
        double[] retVal = nativeGetScreenPoint(this.getHandle());
        return retVal;
    }

    public com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility getVisibility()
    {
        // The native int is turned into an enum through CoreSceneLocationVisibility.fromValue.
        int nativeValue = nativeGetVisibility(this.getHandle());
        com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility returnValue = com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility.fromValue(nativeValue);
        return returnValue;
    }

    protected static native void nativeDestroy(long handle);

    // get the ScreenPoint

    private static native double[] nativeGetScreenPoint(long handle);

    // get the Visibility

    private static native int nativeGetVisibility(long handle);

    @Override
    protected void finalize() throws Throwable {
        try
        {
            // Any exception from disposal is printed rather than rethrown, so super.finalize still
            // runs in the finally block.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreLocationToScreenResult.\n" +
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
        // compareAndSet lets only the first caller, whether dispose or the finalizer and on any
        // thread, destroy the native object, so it is never freed twice.
        if (mDisposed.compareAndSet(false, true)) {
            // Native
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Resets the handle to 0, so later getters pass 0 to native code instead of a handle
            // to freed memory.
            setHandle(0L);
        }
    }

}
