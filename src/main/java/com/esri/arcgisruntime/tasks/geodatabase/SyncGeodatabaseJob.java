package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A geodatabase synchronization job.
 */
public final class SyncGeodatabaseJob extends Job {

  /**
   * Kept next to the Job base so the typed sync accessors can reach the core job.
   */
  private final CoreSyncGeodatabaseJob mCoreSyncGeodatabaseJob;

  private GeodatabaseDeltaInfo mGeodatabaseDeltaInfo;
  private List<SyncLayerResult> mResult;

  /**
   * A null core job gives null, which the task methods check before copying settings.
   */
  public static SyncGeodatabaseJob createFromInternal(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {

    return coreSyncGeodatabaseJob != null ? new SyncGeodatabaseJob(coreSyncGeodatabaseJob) : null;
  }

  private SyncGeodatabaseJob(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {

    super(coreSyncGeodatabaseJob);

    mCoreSyncGeodatabaseJob = coreSyncGeodatabaseJob;
  }

  /**
   * Gets the geodatabase post processing delta information. This is populated with valid delta details post
   * successful sync. The method will return data integrity violations if the sync succeeded but rolledBack=true.
   * Returns an empty GeodatabaseDeltaInfo object while the job is not complete, and may also be empty post a successful
   * operation if naive sync or extract operations were performed in which case the geodatabase won't return any deltas
   * for post processing.
   *
   * @return information indicating which features/layers should be refreshed
   */
  public GeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {

    // Cached once non-null. Later calls return the same object.
    if (mGeodatabaseDeltaInfo == null) {
      mGeodatabaseDeltaInfo = GeodatabaseDeltaInfo.createFromInternal(
          mCoreSyncGeodatabaseJob.getGeodatabaseDeltaInfo());
    }

    return mGeodatabaseDeltaInfo;
  }

  /**
   * Gets the result of the job.
   *
   * @return a list of results per synchronized layer or table
   * @see Job#getResult()
   */
  @Override
  public List<SyncLayerResult> getResult() {

    // A read-only list built once from the core result and then reused. It overrides Job.getResult
    // with the per-layer result type.
    if (mResult == null) {
      mResult = UnmodifiableListImpl.createFromInternal(mCoreSyncGeodatabaseJob.getResult());
    }

    return mResult;
  }
}
