/*
 * Wraps a native proximity result handle and reads its coordinate, distance, part index and point
 * index by passing that handle to static native getters. The wrapper owns the handle, and dispose
 * or finalize destroys it once, guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreProximityResult {
    /**
     * A zero handle yields null instead of a wrapper.
     */
    public static CoreProximityResult createCoreProximityResultFromHandle(long handle) {
        CoreProximityResult result = null;
        if (handle != 0) {
            result = new CoreProximityResult();
            if (result.mHandle != 0) nativeDestroy(result.mHandle); result.setHandle(handle);
        }
        return result;
    }

    protected CoreProximityResult() {

    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public long getHandle() {
        return mHandle;
    }

    public CorePoint getCoordinate() {
        return CorePoint.createCorePointFromHandle(nativeGetCoordinate(getHandle()));
    }

    public double getDistance() {
        // Returns the native double unchanged, with no unit conversion or range check here.
        return nativeGetDistance(getHandle());
    }

    public long getPartIndex() {
        return nativeGetPartIndex(getHandle());
    }

    public long getPointIndex() {
        return nativeGetPointIndex(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
	    mHandle = handle;
	}

    protected static native void nativeDestroy(long handle);
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private static native long nativeGetCoordinate(long handle);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetPartIndex(long handle);
    private static native long nativeGetPointIndex(long handle);

    protected long mHandle;

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first dispose or finalize gets past this check. Zeroing the handle afterwards
        // makes later getters pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
