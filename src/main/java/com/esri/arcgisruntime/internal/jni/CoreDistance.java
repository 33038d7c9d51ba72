/*
 * Read-only wrapper of a native distance, made of a numeric value and a linear unit, held as a
 * long handle. There is no public constructor, so instances come only from
 * createCoreDistanceFromHandle. The handle is released once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDistance {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for 0. Otherwise the new wrapper owns the handle.
     */
    public static CoreDistance createCoreDistanceFromHandle(long handle) {
        CoreDistance result = null;
        if (handle != 0) {
            result = new CoreDistance();
            if (result.mHandle != 0) {
                CoreDistance.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDistance() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Builds a new CoreLinearUnit wrapper around the handle returned by native code on each call,
     * so the caller receives a separate object every time.
     */
    public CoreLinearUnit getUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetUnit(getHandle()));
    }

    /**
     * Plain number read from native code; its meaning depends on the unit from getUnit.
     */
    public double getValue() {
        return nativeGetValue(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDistance.\n" + e.getMessage());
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
        // This will only cause the native destructor to be invoked once
        if(mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0)
            {
                CoreDistance.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



    protected static native void nativeDestroy(long handle);

    private static native long nativeGetUnit(long handle);

    private static native double nativeGetValue(long handle);

}
