package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;

/**
 * {@link Job} for exporting a tile cache.
 *
 * @see ExportTileCacheTask#exportTileCache(ExportTileCacheParameters, String)
 */
public final class ExportTileCacheJob extends Job {
  private final CoreExportTileCacheJob mCoreExportTileCacheJob;
  /**
   * Holds the TileCache wrapper once the core job returns one, so repeated calls give the same
   * instance.
   */
  private TileCache mResult;

  /**
   * Gets an instance of {@link ExportTileCacheJob} wrapping the given internal CoreExportTileCacheJob.
   *
   * @param coreExportTileCacheJob internal CoreExportTileCacheJob.
   * @return instance of ExportTileCacheJob wrapping the given internal CoreExportTileCacheJob.
   */
  public static ExportTileCacheJob createFromInternal(CoreExportTileCacheJob coreExportTileCacheJob) {
    // A null core job gives null, not a wrapper around null.
    return coreExportTileCacheJob != null ? new ExportTileCacheJob(coreExportTileCacheJob) : null;
  }

  /**
   * Creates an instance of {@link ExportTileCacheJob} wrapping the given internal {@link CoreExportTileCacheJob}.
   *
   * @param coreExportTileCacheJob internal CoreExportTileCacheJob.
   */
  private ExportTileCacheJob(CoreExportTileCacheJob coreExportTileCacheJob) {
    super(coreExportTileCacheJob);
    mCoreExportTileCacheJob = coreExportTileCacheJob;
  }

  @Override
  public TileCache getResult() {
    // A null core result is not cached, so a later call still picks up the finished cache.
    if(mResult == null){
      mResult = TileCache.createFromInternal(mCoreExportTileCacheJob.getResult());
    }
    return mResult;
  }
}
