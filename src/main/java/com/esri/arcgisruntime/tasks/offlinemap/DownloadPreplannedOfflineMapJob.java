package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.mapping.ArcGISMap;

/**
 * A job that downloads a preplanned offline map. It can be used to inspect the DownloadPreplannedOfflineMapParameters,
 * get the result, and check the progress of the job.
 * <p>
 * <p>
 * The result of the job includes the MobileMapPackage containing the downloaded package, and the errors that
 * occurred when adding individual layers and tables to the mobile map package.
 * </p>
 */
public final class DownloadPreplannedOfflineMapJob extends Job {

  private final CoreDownloadPreplannedOfflineMapJob mCoreDownloadPreplannedOfflineMapJob;

  private final OfflineMapTask mOfflineMapTask;

  private DownloadPreplannedOfflineMapParameters mDownloadPreplannedOfflineMapParameters;

  private ArcGISMap mOnlineMap;

  private DownloadPreplannedOfflineMapResult mResult;

  /**
   * Wraps a core job when no task, parameters or area are known. A null core job gives null
   * instead of a wrapper. The parameters are later read from the core job on the first
   * getParameters call.
   */
  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob) {
    return coreDownloadPreplannedOfflineMapJob != null ? new DownloadPreplannedOfflineMapJob(
        coreDownloadPreplannedOfflineMapJob, null, null, null) : null;
  }

  /**
   * @param coreDownloadPreplannedOfflineMapJob the core download preplanned offline map job
   * @param offlineMapTask the offline map task
   * @param mapArea the preplanned offline map area
   */
  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      OfflineMapTask offlineMapTask, PreplannedMapArea mapArea) {
    // The map area is passed on, but the constructor does not store it. Parameters stay null until
    // getParameters reads them from the core job.
    return coreDownloadPreplannedOfflineMapJob != null ? new DownloadPreplannedOfflineMapJob(
        coreDownloadPreplannedOfflineMapJob, offlineMapTask, null, mapArea) : null;
  }

  /**
   * @param coreDownloadPreplannedOfflineMapJob the core download preplanned offline map job
   * @param offlineMapTask the offline map task
   * @param offlineMapParameters structure representing the parameters required for the task
   */
  public static DownloadPreplannedOfflineMapJob createFromInternal(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob,
      OfflineMapTask offlineMapTask, DownloadPreplannedOfflineMapParameters offlineMapParameters) {
    // Reads the area from offlineMapParameters, so a null parameters argument throws
    // NullPointerException whenever the core job is non-null.
    return coreDownloadPreplannedOfflineMapJob != null ? new DownloadPreplannedOfflineMapJob(
        coreDownloadPreplannedOfflineMapJob, offlineMapTask, offlineMapParameters, offlineMapParameters.getPreplannedMapArea()) : null;
  }

  private DownloadPreplannedOfflineMapJob(
      CoreDownloadPreplannedOfflineMapJob coreDownloadPreplannedOfflineMapJob, OfflineMapTask offlineMapTask,
      DownloadPreplannedOfflineMapParameters offlineMapParameters, PreplannedMapArea mapArea) {
    super(coreDownloadPreplannedOfflineMapJob);

    mCoreDownloadPreplannedOfflineMapJob = coreDownloadPreplannedOfflineMapJob;
    mDownloadPreplannedOfflineMapParameters = offlineMapParameters;

    // Without a task argument, a task is rebuilt from the core job's task. Its portal item and
    // online map are then fetched at once and the returned values are discarded, so only the calls
    // themselves matter.
    if (offlineMapTask == null) {
      mOfflineMapTask = OfflineMapTask.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getTask());
      // Get the portal item internally.
      mOfflineMapTask.getPortalItem();
      // Get the map internally
      mOfflineMapTask.getOnlineMap();
    } else {
      mOfflineMapTask = offlineMapTask;
    }
  }

  /**
   * Gets the download directory path.
   *
   * @return the download directory path
   */
  public String getDownloadDirectoryPath() {
    return mCoreDownloadPreplannedOfflineMapJob.getDownloadDirectoryPath();
  }

  /**
   * Gets the task's online map.
   *
   * @return the task's online map
   */
  public ArcGISMap getOnlineMap() {
    // Wrapped once and cached, so later calls return the same ArcGISMap instance. A null core map
    // is not cached and is read again on the next call.
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  /**
   * Gets the parameters this job was called with.
   *
   * @return the parameters this job was called with
   */
  public DownloadPreplannedOfflineMapParameters getParameters() {
    // Parameters given at creation are returned as they are. Only when none were given are they
    // wrapped from the core job and cached.
    if (mDownloadPreplannedOfflineMapParameters == null) {
      mDownloadPreplannedOfflineMapParameters = DownloadPreplannedOfflineMapParameters
          .createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getParameters());
    }
    return mDownloadPreplannedOfflineMapParameters;
  }

  /**
   * Gets the job's result.
   *
   * @return the job's result
   */
  @Override
  public DownloadPreplannedOfflineMapResult getResult() {
    // A null core result leaves mResult null, so a later call reads the core result again instead
    // of returning a stale null.
    if (mResult == null) {
      mResult = DownloadPreplannedOfflineMapResult.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getResult());
    }
    return mResult;
  }

}
