/*
 * Wraps a native per-source snap setting held by handle, exposing whether the source is enabled
 * and the element it refers to. There is no native create call: instances come only from the
 * factory, which adopts an existing handle. The wrapper then owns that handle and destroys it
 * once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapSourceSettings {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    //  Handle to the underlying C++ object.
    protected long mHandle = 0;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. The protected constructor leaves mHandle at 0, so the destroy
     * branch is skipped and the handle is simply adopted.
     */
    public static CoreSnapSourceSettings createCoreSnapSourceSettingsFromHandle(long handle) {
        CoreSnapSourceSettings retVal = null;

        if (handle != 0) {
            retVal = new CoreSnapSourceSettings();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    protected CoreSnapSourceSettings() { }

    protected native static void nativeDestroy(long handle);

    public long getHandle() {

        return mHandle;
    }

    public boolean getIsEnabled() {

        return nativeGetIsEnabled(getHandle());
    }

    private native static boolean nativeGetIsEnabled(long handle);

    public void setIsEnabled(boolean is_enabled) {

        nativeSetIsEnabled(getHandle(), is_enabled);
    }

    private native static void nativeSetIsEnabled(long handle, boolean is_enabled);

    /**
     * Converts the native source handle into a CoreElement through its factory on each call.
     */
    public CoreElement getSource() {

        return CoreElement.createCoreElementFromHandle(nativeGetSource(getHandle()));
    }

    private native static long nativeGetSource(long handle);

    @Override
    protected void finalize() throws Throwable {

        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSnapSourceSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {

        mHandle = handle;
    }

    public void dispose() {

        disposeInner();
    }

    private void disposeInner() {

        // compareAndSet makes destruction happen at most once when dispose and finalize both run.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
