/*
 * Wraps a native handle that describes one change to a dynamic entity: whether the entity was
 * purged, plus the observation that was purged or received. Getters pass the handle to native code
 * and wrap any returned observation handle. Disposal destroys the native object once, through
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityChangedInfo {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null; otherwise the wrapper takes ownership and destroys the handle on
     * disposal.
     */
    public static CoreDynamicEntityChangedInfo createCoreDynamicEntityChangedInfoFromHandle(long handle) {
        CoreDynamicEntityChangedInfo result = null;
        if (handle != 0) {
            result = new CoreDynamicEntityChangedInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDynamicEntityChangedInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getDynamicEntityPurged() {
        return nativeGetDynamicEntityPurged(getHandle());
    }

    /**
     * Each call builds a new wrapper around the returned handle; a zero handle gives null.
     */
    public CoreDynamicEntityObservation getPurgedObservation() {
        return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetPurgedObservation(getHandle()));
    }

    public CoreDynamicEntityObservation getReceivedObservation() {
        return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetReceivedObservation(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are reported here instead of propagating, so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityChangedInfo.\n" + e.getMessage());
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

    /**
     * compareAndSet makes the body run only once; afterwards the handle is zero, and later getters
     * pass 0 to native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native boolean nativeGetDynamicEntityPurged(long handle);

    private static native long nativeGetPurgedObservation(long handle);

    private static native long nativeGetReceivedObservation(long handle);
}
