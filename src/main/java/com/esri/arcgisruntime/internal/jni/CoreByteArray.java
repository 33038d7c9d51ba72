/*
 * Gives read-only access to a native byte buffer through a stored handle, exposing its size and
 * its contents as a Java byte array. Instances come only from createCoreByteArrayFromHandle,
 * because the sole constructor is protected and allocates nothing; disposal frees the native
 * buffer at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreByteArray {

    static {
        // Runs on first class initialization, before any native method here can be invoked.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Protected static native methods.


    protected static native void nativeDestroy(long nativeHandle);

    // Private static native methods.

    private static native long nativeGetSize(long nativeHandle);
    
    private static native byte[] nativeGetByteArray(long nativeHandle);


    // Public static methods.
    public static CoreByteArray createCoreByteArrayFromHandle(long handle) {
        CoreByteArray object = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so the destroy branch below is
            // skipped and the given handle is simply adopted.
            object = new CoreByteArray();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }
            object.setHandle(handle);
        }
        return object;
    }

    // Public instance methods.

    public long getHandle() {
        return mHandle;
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }
    
    public byte[] getByteArray() {
        // Each call goes back to native code, so the array reflects the buffer at the time of the
        // call.
        return nativeGetByteArray(getHandle());
    }

    // Protected methods.

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from disposal are reported to standard error so that super.finalize still
            // runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreByteArray.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    protected long mHandle;

    // Public methods.

    public void dispose() {
        disposeInner();
    }

    // Private methods.

    private void disposeInner() {
        // Only the first caller, whether dispose or the finalizer, gets past compareAndSet, so
        // nativeDestroy runs at most once per wrapper.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later calls on a disposed wrapper pass handle 0 to native code.
            setHandle(0);
        }
    }
    
    protected CoreByteArray() {}

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
