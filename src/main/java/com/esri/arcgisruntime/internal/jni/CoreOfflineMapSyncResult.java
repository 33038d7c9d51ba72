package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper around a native sync result. Instances come from the factory or from
 * subclasses through the protected constructor.
 */
public class CoreOfflineMapSyncResult {

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a CoreOfflineMapSyncResult from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapSyncResult createCoreOfflineMapSyncResultFromHandle(long handle) {
        // A zero handle from native code yields null, so getResult on a sync job can return null.
        CoreOfflineMapSyncResult result = null;

        if (handle != 0) {
            // The protected constructor creates no native object, so the destroy below is skipped,
            // and the wrapper owns only the passed handle.
            result = new CoreOfflineMapSyncResult();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapSyncResult.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    // constructor
    protected CoreOfflineMapSyncResult() {
    }

    // getHandle
    public long getHandle() {
        return mHandle;
    }

    // getHasErrors
    public boolean getHasErrors() {
        return CoreOfflineMapSyncResult.nativeGetHasErrors(getHandle());
    }

    // getIsMobileMapPackageReopenRequired
    public boolean getIsMobileMapPackageReopenRequired() {
        return CoreOfflineMapSyncResult.nativeGetIsMobileMapPackageReopenRequired(getHandle());
    }

    // getLayerResults
    public CoreDictionary getLayerResults() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreOfflineMapSyncResult.nativeGetLayerResults(getHandle()));
    }

    // getTableResults
    public CoreDictionary getTableResults() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreOfflineMapSyncResult.nativeGetTableResults(getHandle()));
    }

    // finalize
    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors are printed rather than rethrown, and super.finalize still runs from the
            // finally block.
            disposeInner();
        }
        catch (Exception e) {
            // Report any exception during disposal
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncResult.\n" + e.getMessage());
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
        // After this, getHandle() returns 0, and every getter passes handle 0 to native code.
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

    // native nativeGetHasErrors
    private static native boolean nativeGetHasErrors(long handle);

    // native nativeGetIsMobileMapPackageReopenRequired
    private static native boolean nativeGetIsMobileMapPackageReopenRequired(long handle);

    // native nativeGetLayerResults
    private static native long nativeGetLayerResults(long handle);

    // native nativeGetTableResults
    private static native long nativeGetTableResults(long handle);

}
