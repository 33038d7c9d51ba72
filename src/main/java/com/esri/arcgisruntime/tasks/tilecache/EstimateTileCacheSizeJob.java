package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;

/**
 * {@link Job} for estimating the size of an exported tile cache.
 *
 * @see ExportTileCacheTask#estimateTileCacheSize(ExportTileCacheParameters)
 */
public final class EstimateTileCacheSizeJob extends Job {
  /**
   * Kept alongside the reference given to Job so getResult can reach the typed core result.
   */
  private final CoreEstimateTileCacheSizeJob mCoreEstimateTileCacheSizeJob;
  /**
   * Cached wrapper; stays null while the core job has no result.
   */
  private EstimateTileCacheSizeResult mResult;

  /**
   * Gets an instance of {@link EstimateTileCacheSizeJob} wrapping the given internal CoreEstimateTileCacheSizeJob.
   *
   * @param coreEstimateTileCacheSizeJob internal CoreEstimateTileCacheSizeJob.
   * @return instance of EstimateTileCacheSizeJob wrapping the given internal CoreEstimateTileCacheSizeJob.
   */
  public static EstimateTileCacheSizeJob createFromInternal(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {
    // Null in, null out, so callers must check the returned job.
    return coreEstimateTileCacheSizeJob != null ?
        new EstimateTileCacheSizeJob(coreEstimateTileCacheSizeJob) :
        null;
  }

  /**
   * Creates an instance of EstimateTileCacheSizeJob wrapping the given internal CoreEstimateTileCacheSizeJob.
   *
   * @param coreEstimateTileCacheSizeJob internal CoreEstimateTileCacheSizeJob.
   */
  private EstimateTileCacheSizeJob(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {
    super(coreEstimateTileCacheSizeJob);
    mCoreEstimateTileCacheSizeJob = coreEstimateTileCacheSizeJob;
  }

  @Override
  public EstimateTileCacheSizeResult getResult() {
    // A null core result is not cached, so each call asks the core again until one exists; after
    // that the same wrapper instance is returned.
    if(mResult == null) {
      mResult = EstimateTileCacheSizeResult.createFromInternal(mCoreEstimateTileCacheSizeJob.getResult());
    }
    return mResult;
  }
}
