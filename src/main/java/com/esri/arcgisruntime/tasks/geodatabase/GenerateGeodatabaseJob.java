/*
 * Wraps a core generate-geodatabase job so it can run as a public Job. It can only be built
 * through the static factory, which returns null for a null core job. The result is converted from
 * the core job's result on first request and then cached.
 */
package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;

public final class GenerateGeodatabaseJob extends Job {

  private final CoreGenerateGeodatabaseJob mCoreGenerateGeodatabaseJob;
  private Geodatabase mGeodatabase;

  public static GenerateGeodatabaseJob createFromInternal(CoreGenerateGeodatabaseJob geodatabaseJob) {
    return (geodatabaseJob != null) ? new GenerateGeodatabaseJob(geodatabaseJob) : null;
  }

  private GenerateGeodatabaseJob(CoreGenerateGeodatabaseJob geodatabaseJob) {
    super(geodatabaseJob);
    mCoreGenerateGeodatabaseJob = geodatabaseJob;
  }

  @Override
  public Geodatabase getResult() {
    // Once a non-null Geodatabase is cached, later calls return that same instance; while it stays
    // null, each call asks the core job again.
    if (mGeodatabase == null) {
      mGeodatabase = Geodatabase.createFromInternal(mCoreGenerateGeodatabaseJob.getResult());
    }
    return mGeodatabase;
  }
}
