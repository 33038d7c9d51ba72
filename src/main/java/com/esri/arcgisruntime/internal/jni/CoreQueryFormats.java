/*
 * Wraps a native object, held as a long handle, that reports which response formats a query
 * supports; each of the three getters passes the handle to a static native method. Instances are
 * made by createCoreQueryFormatsFromHandle around an existing handle, since the protected
 * constructor allocates nothing. The handle is released once, through dispose or else the
 * finalizer. Both route into disposeInner, whose atomic flag stops a second native destroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryFormats {

    static {
        // Class initialization runs this before the factory or any native method here can be
        // reached, so the runtime environment is set up first.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Returns null for a zero handle; otherwise the given handle is adopted. The destroy check
     * only acts if a constructor had already set a handle.
     */
    public static CoreQueryFormats createCoreQueryFormatsFromHandle(long handle) {
        CoreQueryFormats result = null;
        if (handle != 0) {
            result = new CoreQueryFormats();
            if (result.mHandle != 0) {
                CoreQueryFormats.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreQueryFormats() {

    }

    /**
     * Set by the first disposeInner call, so the native destroy runs at most once across dispose,
     * the finalizer and concurrent callers.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    public long getHandle() {
        return this.mHandle;
    }

    public boolean getSupportsAMF() {
        return CoreQueryFormats.nativeGetSupportsAMF(this.getHandle());
    }

    public boolean getSupportsJSON() {
        return CoreQueryFormats.nativeGetSupportsJSON(this.getHandle());
    }

    public boolean getSupportsPBF() {
        return CoreQueryFormats.nativeGetSupportsPBF(this.getHandle());
    }

    /**
     * Finalizer. To be used by GC. This is only here in case dispose is not called.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreQueryFormats.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreQueryFormats.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native boolean nativeGetSupportsAMF(long handle);

    private static native boolean nativeGetSupportsJSON(long handle);

    private static native boolean nativeGetSupportsPBF(long handle);

}
