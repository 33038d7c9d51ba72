package com.esri.arcgisruntime.internal.jni;

/**
 * The handle field, setHandle, getHandle and nativeDestroy are inherited from CoreJob; this class
 * adds only the sync-specific getters.
 */
public class CoreOfflineMapSyncJob extends CoreJob {

    /**
     * Creates a CoreOfflineMapSyncJob from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
        // The constructor is private, so instances come only from this factory, and a zero handle
        // yields null.
        CoreOfflineMapSyncJob result = null;

        if (handle != 0) {
            result = new CoreOfflineMapSyncJob();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapSyncJob.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    // constructor
    private CoreOfflineMapSyncJob() {
    }

    // getGeodatabaseDeltaInfos
    public CoreArrayObservable getGeodatabaseDeltaInfos() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreOfflineMapSyncJob.nativeGetGeodatabaseDeltaInfos(getHandle()));
    }

    // getJobs
    public CoreArrayObservable getJobs() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreOfflineMapSyncJob.nativeGetJobs(getHandle()));
    }

    // getParameters
    public CoreOfflineMapSyncParameters getParameters() {
        // Each call returns a new parameters wrapper that owns the returned handle, or null when
        // native code returns 0. Each returned wrapper must be disposed on its own.
        return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(CoreOfflineMapSyncJob.nativeGetParameters(getHandle()));
    }

    // getPortalItems
    public CoreArrayObservable getPortalItems() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreOfflineMapSyncJob.nativeGetPortalItems(getHandle()));
    }

    // getResult
    public CoreOfflineMapSyncResult getResult() {
        // Null when native code returns handle 0; otherwise it is a new wrapper that owns that
        // handle.
        return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(CoreOfflineMapSyncJob.nativeGetResult(getHandle()));
    }

    // native nativeGetGeodatabaseDeltaInfos
    private static native long nativeGetGeodatabaseDeltaInfos(long handle);

    // native nativeGetJobs
    private static native long nativeGetJobs(long handle);

    // native nativeGetParameters
    private static native long nativeGetParameters(long handle);

    // native nativeGetPortalItems
    private static native long nativeGetPortalItems(long handle);

    // native nativeGetResult
    private static native long nativeGetResult(long handle);

}
