package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds mutable sync options in a native object. The public constructor creates a new one, while
 * the factory instead adopts an existing handle and releases the one the constructor made.
 */
public class CoreOfflineMapSyncParameters {

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a CoreOfflineMapSyncParameters from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapSyncParameters createCoreOfflineMapSyncParametersFromHandle(long handle) {
        CoreOfflineMapSyncParameters result = null;

        if (handle != 0) {
            // The public constructor has already created a native object here. It is destroyed
            // below before the passed handle replaces it, because otherwise it would never be
            // released.
            result = new CoreOfflineMapSyncParameters();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapSyncParameters.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }


    // constructor
    public CoreOfflineMapSyncParameters() {
        // The wrapper owns this new native object until dispose() or the finalizer destroys it.
        setHandle(CoreOfflineMapSyncParameters.nativeCreate());
    }

    // getHandle
    public long getHandle() {
        return mHandle;
    }

    // getKeepGeodatabaseDeltas
    public boolean getKeepGeodatabaseDeltas() {
        return CoreOfflineMapSyncParameters.nativeGetKeepGeodatabaseDeltas(getHandle());
    }

    // setKeepGeodatabaseDeltas
    public void setKeepGeodatabaseDeltas(boolean keep_geodatabase_deltas) {
        CoreOfflineMapSyncParameters.nativeSetKeepGeodatabaseDeltas(getHandle(), keep_geodatabase_deltas);
    }

    // getPreplannedScheduledUpdatesOption
    public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
        return CorePreplannedScheduledUpdatesOption.fromValue(CoreOfflineMapSyncParameters.nativeGetPreplannedScheduledUpdatesOption(getHandle()));
    }

    // setPreplannedScheduledUpdatesOption
    public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption preplanned_scheduled_updates_option) {
        // The option must not be null: getValue() is called on it directly, so null raises
        // NullPointerException before native code is reached.
        CoreOfflineMapSyncParameters.nativeSetPreplannedScheduledUpdatesOption(getHandle(), preplanned_scheduled_updates_option.getValue());
    }

    // getReconcileBranchVersion
    public boolean getReconcileBranchVersion() {
        return CoreOfflineMapSyncParameters.nativeGetReconcileBranchVersion(getHandle());
    }

    // setReconcileBranchVersion
    public void setReconcileBranchVersion(boolean reconcile_branch_version) {
        CoreOfflineMapSyncParameters.nativeSetReconcileBranchVersion(getHandle(), reconcile_branch_version);
    }

    // getRollbackOnFailure
    public boolean getRollbackOnFailure() {
        return CoreOfflineMapSyncParameters.nativeGetRollbackOnFailure(getHandle());
    }

    // setRollbackOnFailure
    public void setRollbackOnFailure(boolean rollback_on_failure) {
        CoreOfflineMapSyncParameters.nativeSetRollbackOnFailure(getHandle(), rollback_on_failure);
    }

    // getSyncDirection
    public CoreSyncDirection getSyncDirection() {
        return CoreSyncDirection.fromValue(CoreOfflineMapSyncParameters.nativeGetSyncDirection(getHandle()));
    }

    // setSyncDirection
    public void setSyncDirection(CoreSyncDirection sync_direction) {
        // The direction must not be null, for the same reason as in
        // setPreplannedScheduledUpdatesOption.
        CoreOfflineMapSyncParameters.nativeSetSyncDirection(getHandle(), sync_direction.getValue());
    }

    // finalize
    @Override
    protected void finalize() throws Throwable {
        try {
            // Disposal errors are printed instead of rethrown, and super.finalize runs in every
            // case.
            disposeInner();
        }
        catch (Exception e) {
            // Report any exception during disposal
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncParameters.\n" + e.getMessage());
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
        // After this, getHandle() returns 0, and every getter and setter passes handle 0 to native
        // code.
        disposeInner();
    }

    /**
     * Only the first call destroys the native object and zeroes the handle; later calls from
     * dispose() or the finalizer do nothing.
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

    // native nativeCreate
    private static native long nativeCreate();

    // destroy
    protected static native void nativeDestroy(long handle);

    // native nativeGetKeepGeodatabaseDeltas
    private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);

    // native nativeSetKeepGeodatabaseDeltas
    private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean keep_geodatabase_deltas);

    // native nativeGetPreplannedScheduledUpdatesOption
    private static native int nativeGetPreplannedScheduledUpdatesOption(long handle);

    // native nativeSetPreplannedScheduledUpdatesOption
    private static native void nativeSetPreplannedScheduledUpdatesOption(long handle, int preplanned_scheduled_updates_option);

    // native nativeGetReconcileBranchVersion
    private static native boolean nativeGetReconcileBranchVersion(long handle);

    // native nativeSetReconcileBranchVersion
    private static native void nativeSetReconcileBranchVersion(long handle, boolean reconcile_branch_version);

    // native nativeGetRollbackOnFailure
    private static native boolean nativeGetRollbackOnFailure(long handle);

    // native nativeSetRollbackOnFailure
    private static native void nativeSetRollbackOnFailure(long handle, boolean rollback_on_failure);

    // native nativeGetSyncDirection
    private static native int nativeGetSyncDirection(long handle);

    // native nativeSetSyncDirection
    private static native void nativeSetSyncDirection(long handle, int sync_direction);

}
