/*
 * Wraps a native terminal path behind a long handle and reads its from and to terminals, each
 * returned as a new CoreUtilityTerminal built from a native handle. The handle is taken over by
 * the static factory and destroyed by the first of dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalPath  {
    /**
     * Returns null for 0; any other handle is adopted by the new instance.
     */
    public static CoreUtilityTerminalPath createCoreUtilityTerminalPathFromHandle(long handle) {
        CoreUtilityTerminalPath result = null;
        if (handle != 0) {
            result = new CoreUtilityTerminalPath();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityTerminalPath() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Gets FromTerminal.
     */
    public CoreUtilityTerminal getFromTerminal() {
        // Each call builds a new CoreUtilityTerminal that will destroy the handle it receives; a
        // handle of 0 yields null.
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetFromTerminal(getHandle()));
    }

    private static native long nativeGetFromTerminal(long handle);

    /**
     * Gets ToTerminal.
     */
    public CoreUtilityTerminal getToTerminal() {
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetToTerminal(getHandle()));
    }

    private static native long nativeGetToTerminal(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Disposal errors are printed and not rethrown; super.finalize runs in the finally
            // block regardless.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalPath.\n" + e.getMessage());
            e.printStackTrace();
            return;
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
        // If this is the first time disposing, tell native code to release the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Leaves the handle at 0, so getHandle reports 0 after disposal.
            setHandle(0);
        }
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
