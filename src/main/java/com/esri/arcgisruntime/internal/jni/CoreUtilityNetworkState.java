/*
 * Wraps a native network state handle and answers three status questions: dirty areas, errors, and
 * whether network topology is enabled. Each question is answered by passing the stored handle to a
 * static native method. The factory adopts a nonzero handle, and dispose or finalization destroys
 * it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkState {

    static {
        // Runs once at class load so the runtime is ready before any native call in this class.
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * Returns null for handle 0; otherwise the wrapper adopts the handle and destroys it on
     * release.
     */
    public static CoreUtilityNetworkState createCoreUtilityNetworkStateFromHandle(long handle) {
        CoreUtilityNetworkState object = null;
        if (handle != 0) {				
            object = new CoreUtilityNetworkState();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }				
            object.setHandle(handle);
        }
        return object;
    }

    protected CoreUtilityNetworkState() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Read from native code on every call; the Java side caches no state flags.
     */
    public boolean getHasDirtyAreas() {

        boolean retVal = nativeGetHasDirtyAreas(getHandle());
        return retVal;
    }
    private static native boolean nativeGetHasDirtyAreas(long handle);

    public boolean getHasErrors() {

        boolean retVal = nativeGetHasErrors(getHandle());
        return retVal;
    }
    private static native boolean nativeGetHasErrors(long handle);

    public boolean getIsNetworkTopologyEnabled() {

        boolean retVal = nativeGetIsNetworkTopologyEnabled(getHandle());
        return retVal;
    }
    private static native boolean nativeGetIsNetworkTopologyEnabled(long handle);

    protected static native void nativeDestroy(long uniqueId);

    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreUtilityNetworkState" + ".\n" +
                    e.getMessage());
            e.printStackTrace();
        }
        finally {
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
        // The first successful compareAndSet destroys the handle; after that the handle is 0 and
        // repeated calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
