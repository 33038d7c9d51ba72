/*
 * Wraps a native handle that carries a dynamic entity, which is exposed as a new CoreDynamicEntity
 * wrapper. It adopts handles through the static factory, and disposal destroys the native object
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityInfo {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle gives null; any other handle becomes owned by the returned wrapper.
     */
    public static CoreDynamicEntityInfo createCoreDynamicEntityInfoFromHandle(long handle) {
        CoreDynamicEntityInfo result = null;
        if (handle != 0) {
            result = new CoreDynamicEntityInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDynamicEntityInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Each call creates a separate CoreDynamicEntity that owns the handle returned by that call; a
     * zero handle yields null.
     */
    public CoreDynamicEntity getDynamicEntity() {
        return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors are printed so super.finalize runs in every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityInfo.\n" + e.getMessage());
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
     * compareAndSet lets the first of dispose or finalize destroy the handle; it is then zeroed.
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

    private static native long nativeGetDynamicEntity(long handle);
}
