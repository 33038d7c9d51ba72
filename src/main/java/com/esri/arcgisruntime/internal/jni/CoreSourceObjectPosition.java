/*
 * Wraps a native record holding a source index, a source object id and a double position, each
 * readable and writable through static native calls keyed by the handle. A public constructor
 * creates the native record from all three values. The factory instead adopts an existing handle
 * into an instance from the protected constructor, which allocates nothing. The wrapper owns its
 * handle and releases it once through dispose or finalization, after which accessors pass 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSourceObjectPosition {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    //  Handle to the underlying C++ object.
    protected long mHandle = 0;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for handle 0. Because the protected constructor leaves mHandle at 0, the
     * destroy check is skipped and the handle is adopted directly.
     */
    public static CoreSourceObjectPosition createCoreSourceObjectPositionFromHandle(long handle) {
        CoreSourceObjectPosition retVal = null;

        if (handle != 0) {
            retVal = new CoreSourceObjectPosition();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    protected CoreSourceObjectPosition() { }

    /**
     * source_o_id is a 64-bit long, matching getSourceObjectId, while the source index is an int.
     */
    public CoreSourceObjectPosition(int source_index, long source_o_id, double position) {

        setHandle(nativeCreateWithPosition(source_index, source_o_id, position));
    }

    private native static long nativeCreateWithPosition(int source_index, long source_o_id, double position);

    protected native static void nativeDestroy(long handle);

    public long getHandle() {

        return mHandle;
    }

    public double getPosition() {

        return nativeGetPosition(getHandle());
    }

    private native static double nativeGetPosition(long handle);

    public void setPosition(double position) {

        nativeSetPosition(getHandle(), position);
    }

    private native static void nativeSetPosition(long handle, double position);

    public int getSourceIndex() {

        return nativeGetSourceIndex(getHandle());
    }

    private native static int nativeGetSourceIndex(long handle);

    public void setSourceIndex(int source_index) {

        nativeSetSourceIndex(getHandle(), source_index);
    }

    private native static void nativeSetSourceIndex(long handle, int source_index);

    public long getSourceObjectId() {

        return nativeGetSourceObjectId(getHandle());
    }

    private native static long nativeGetSourceObjectId(long handle);

    public void setSourceObjectId(long source_object_id) {

        nativeSetSourceObjectId(getHandle(), source_object_id);
    }

    private native static void nativeSetSourceObjectId(long handle, long source_object_id);

    /**
     * Exceptions from disposal are logged to standard error, so super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {

        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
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
     * Once mDisposed is set, later calls do nothing, so the native record is destroyed at most
     * once.
     */
    private void disposeInner() {

        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
