package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreEnsurePortalItemHasRequestHandlerCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * The job used for executing the export vector tiles task.
 */
public final class ExportVectorTilesJob extends Job {

    private final CoreExportVectorTilesJob mCoreExportVectorTilesJob;

    /**
     * Only the portal item callback in the constructor writes this field.
     */
    private PortalItem mPortalItem;
    private ExportVectorTilesParameters mExportVectorTilesParameters;
    /**
     * These wrappers are built on first access. A null from the core is not cached, so the next
     * call asks the core again.
     */
    private ExportVectorTilesResult mResult;
    /**
     * The core job holds its ensure-portal-item callback only weakly, so this field keeps it alive for as long as the
     * job is.
     */
    private final CoreEnsurePortalItemHasRequestHandlerCallbackListener mEnsurePortalItemCallbackListener;

    /**
     * DO NOT USE. For internal use only.
     */
    public static ExportVectorTilesJob createFromInternal(CoreExportVectorTilesJob coreExportVectorTilesJob) {
        return coreExportVectorTilesJob != null ? new ExportVectorTilesJob(coreExportVectorTilesJob) : null;
    }

    private ExportVectorTilesJob(CoreExportVectorTilesJob coreExportVectorTilesJob) {
        super(coreExportVectorTilesJob);
        mCoreExportVectorTilesJob = coreExportVectorTilesJob;
        // Each time the core invokes this callback, it wraps the core's current portal item and
        // replaces any earlier wrapper in mPortalItem.
        mEnsurePortalItemCallbackListener = () -> mPortalItem = PortalItem.createFromInternal(mCoreExportVectorTilesJob.getPortalItem());
        mCoreExportVectorTilesJob.setEnsurePortalItemHasRequestHandlerCallback(mEnsurePortalItemCallbackListener);
    }

    /**
     * Gets the exported data.
     */
    @Override
    public ExportVectorTilesResult getResult() {
        // The result is wrapped once, and later calls return the same object. If the core has no
        // result yet, the next call asks the core again.
        if (mResult == null) {
            mResult = ExportVectorTilesResult.createFromInternal(mCoreExportVectorTilesJob.getResult());
        }
        return mResult;
    }

    /**
     * Gets the local file path to the exported Item Resource Cache.
     */
    public String getItemResourceCachePath() {
        // The path is read from the core on every call and is not cached here.
        return mCoreExportVectorTilesJob.getItemResourceCachePath();
    }

    /**
     * Gets the local file path to the exported Vector Tile Cache.
     */
    public String getVectorTileCachePath() {
        return mCoreExportVectorTilesJob.getVectorTileCachePath();
    }

    /**
     * Gets the parameters used to create this job.
     */
    public ExportVectorTilesParameters getParameters() {
        // This wraps the core job's parameters once. Changes made through the returned object go
        // to the core parameters it wraps.
        if (mExportVectorTilesParameters == null) {
            mExportVectorTilesParameters = ExportVectorTilesParameters.createFromInternal(mCoreExportVectorTilesJob.getParameters());
        }
        return mExportVectorTilesParameters;
    }
}
