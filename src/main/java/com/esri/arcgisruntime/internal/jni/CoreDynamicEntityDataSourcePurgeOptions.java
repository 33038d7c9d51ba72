/*
 * Wraps native purge limits for a dynamic entity source: a maximum duration, a maximum total
 * observation count and a maximum per track. Instances come only from the static factory, which
 * adopts an existing handle, since the constructor is protected. Every getter and setter passes
 * the values straight through to native code, and disposal destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityDataSourcePurgeOptions {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Zero yields null; any other handle is owned by the new wrapper and destroyed on disposal.
     */
    public static CoreDynamicEntityDataSourcePurgeOptions createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(long handle) {
        CoreDynamicEntityDataSourcePurgeOptions result = null;
        if (handle != 0) {
            result = new CoreDynamicEntityDataSourcePurgeOptions();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDynamicEntityDataSourcePurgeOptions() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Read as a double and returned without conversion.
     */
    public double getMaximumDuration() {
        return nativeGetMaximumDuration(getHandle());
    }

    public void setMaximumDuration(double maximum_duration) {
        nativeSetMaximumDuration(getHandle(), maximum_duration);
    }

    public long getMaximumObservations() {
        return nativeGetMaximumObservations(getHandle());
    }

    /**
     * The total is a long while the per-track limit is an int; both are passed to native code
     * unchanged, with no range check here.
     */
    public void setMaximumObservations(long maximum_observations) {
        nativeSetMaximumObservations(getHandle(), maximum_observations);
    }

    public int getMaximumObservationsPerTrack() {
        return nativeGetMaximumObservationsPerTrack(getHandle());
    }

    public void setMaximumObservationsPerTrack(int maximum_observations_per_track) {
        nativeSetMaximumObservationsPerTrack(getHandle(), maximum_observations_per_track);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from disposal are printed so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourcePurgeOptions.\n" + e.getMessage());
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
     * compareAndSet lets only the first call through; the handle is destroyed if non-zero and then
     * set to zero.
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

    private static native double nativeGetMaximumDuration(long handle);

    private static native long nativeGetMaximumObservations(long handle);

    private static native int nativeGetMaximumObservationsPerTrack(long handle);

    private static native void nativeSetMaximumDuration(long handle, double maximum_duration);

    private static native void nativeSetMaximumObservations(long handle, long maximum_observations);

    private static native void nativeSetMaximumObservationsPerTrack(long handle, int maximum_observations_per_track);
}
