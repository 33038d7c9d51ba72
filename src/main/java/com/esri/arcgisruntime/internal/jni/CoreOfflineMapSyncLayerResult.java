package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper around a native per-layer sync result. It has no public constructor, so
 * instances come from the factory or from subclasses.
 */
public class CoreOfflineMapSyncLayerResult {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a CoreOfflineMapSyncLayerResult from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapSyncLayerResult createCoreOfflineMapSyncLayerResultFromHandle(long handle) {
        CoreOfflineMapSyncLayerResult result = null;

        if (handle != 0) {
            // The protected constructor creates no native object, so mHandle is 0 and the destroy
            // below is skipped; only the passed handle is owned.
            result = new CoreOfflineMapSyncLayerResult();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapSyncLayerResult.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    // constructor
    protected CoreOfflineMapSyncLayerResult() {
    }

    // getHandle
    public long getHandle() {
        return mHandle;
    }

    // getEditErrors
    public CoreArray getEditErrors() {
        return CoreArray.createFromHandle(CoreOfflineMapSyncLayerResult.nativeGetEditErrors(getHandle()));
    }

    // getError
    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(CoreOfflineMapSyncLayerResult.nativeGetError(getHandle()));
    }

    // getHasErrors
    public boolean getHasErrors() {
        // Read directly from native code; it is not derived in Java from getError or
        // getEditErrors.
        return CoreOfflineMapSyncLayerResult.nativeGetHasErrors(getHandle());
    }

    // finalize
    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors from disposal are printed, not rethrown, and super.finalize still runs from
            // the finally block.
            disposeInner();
        }
        catch (Exception e) {
            // Report any exception during disposal
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncLayerResult.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // dispose
    public void dispose() {
        // After this, getHandle() returns 0, and the getters pass handle 0 to native code.
        disposeInner();
    }

    /**
     * Only the first call destroys the native object; repeated dispose() calls or a later
     * finalizer call do nothing.
     */
    private void disposeInner() {
        // Only let resources be disposed once no matter how many call attempts may be made
        if (mDisposed.compareAndSet(false, true)) {
            // Only dispose the native instance if the handle is non-zero
            if (getHandle() != 0) {
                // Call a static native method to destroy the instance
                nativeDestroy(getHandle());
            }

            // Zero the handle since it is no longer valid
            setHandle(0);
        }
    }

    // destroy
    protected static native void nativeDestroy(long handle);

    // native nativeGetEditErrors
    private static native long nativeGetEditErrors(long handle);

    // native nativeGetError
    private static native long nativeGetError(long handle);

    // native nativeGetHasErrors
    private static native boolean nativeGetHasErrors(long handle);

}
