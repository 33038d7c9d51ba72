/*
 * Wraps a native KML orientation made up of heading, tilt and roll values. The public constructor
 * creates a new native object from the three values, while createCoreKMLOrientationFromHandle
 * adopts a handle that already exists. Either way, the wrapper owns the handle and destroys it at
 * most once, on dispose or finalization. The getters, equality check and hash all read from the
 * native object rather than from Java fields.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLOrientation {

    static {
        // Init Runtime Environment.
        ArcGISRuntimeEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * Returns null for handle 0. Otherwise the wrapper takes ownership of the given handle.
     */
    public static CoreKMLOrientation createCoreKMLOrientationFromHandle(long handle) {
        CoreKMLOrientation result = null;
        if (handle != 0) {
            result = new CoreKMLOrientation();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreKMLOrientation() {
    }

    /**
     * Arguments go to nativeCreate in the order heading, tilt, roll.
     */
    public CoreKMLOrientation(double heading, double tilt, double roll) {
        setHandle(nativeCreate(heading, tilt, roll));
    }

    public long getHandle() {
        return mHandle;
    }

    public double getHeading() {
        return nativeGetHeading(getHandle());
    }

    public double getRoll() {
        return nativeGetRoll(getHandle());
    }

    public double getTilt() {
        return nativeGetTilt(getHandle());
    }

    /**
     * Compares the two native objects, and a null argument is sent as handle 0.
     */
    public boolean equals(CoreKMLOrientation other) {
        return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0);
    }

    public long hash() {
        return nativeHash(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLOrientation.\n" + e.getMessage());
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
     * compareAndSet lets only the first of dispose and finalize reach nativeDestroy. Zeroing the
     * handle afterwards keeps later getters from passing a destroyed handle.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    // native methods

    private static native long nativeCreate(double heading, double tilt, double roll);
    protected static native void nativeDestroy(long handle);
    private static native boolean nativeEquals(long handle, long other);
    private static native double nativeGetHeading(long handle);
    private static native double nativeGetRoll(long handle);
    private static native double nativeGetTilt(long handle);
    private static native long nativeHash(long handle);

}
