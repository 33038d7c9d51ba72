package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.ArrayList;

/**
 * A job that generates an offline map.
 * <p>
 * Using this class, you can poll the job status and get the GenerateOfflineMapResult once the job has completed.
 * The parameters and parameter overrides the job was called with are also available.
 */
public final class GenerateOfflineMapJob extends Job {
  private final CoreGenerateOfflineMapJob mCoreGenerateOfflineMapJob;

  private final OfflineMapTask mOfflineMapTask;

  private GenerateOfflineMapParameters mGenerateOfflineMapParameters;

  private GenerateOfflineMapParameterOverrides mParameterOverrides;

  /**
   * Subjob wrappers, appended in the order the callback reports them. Additions are made while
   * holding this list's lock.
   */
  private final ArrayList<Job> mSubjobs = new ArrayList<>();

  private final CoreArrayObservable mCoreSubjobs;

  private ArcGISMap mOnlineMap;

  private GenerateOfflineMapResult mResult;

  /**
   * The position argument is ignored and each subjob is appended at the end. Each subjob copies
   * this job's request configuration and credential at the time it is added. Later changes to this
   * job are not passed on to subjobs already added.
   */
  private final CoreElementAddedCallbackListener mCoreSubjobAddedCallbackListener = new CoreElementAddedCallbackListener() {
    @Override
    public void elementAdded(long position, CoreElement coreElement) {
      Job job = (Job) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setCredential(mCredential);
      synchronized (mSubjobs) {
        mSubjobs.add(job);
      }
    }
  };

  /**
   * @param coreGenerateOfflineMapJob the core generate offline map job
   */
  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob) {
    return coreGenerateOfflineMapJob != null ?
        new GenerateOfflineMapJob(coreGenerateOfflineMapJob, null, null, null) :
        null;
  }

  /**
   * @param coreGenerateOfflineMapJob the core generate offline map job
   * @param offlineMapTask the offline map task
   * @param generateOfflineMapParameters structure representing the parameters required for the task
   * @param parameterOverrides the parameter overrides
   */
  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      OfflineMapTask offlineMapTask, GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides parameterOverrides) {
    return coreGenerateOfflineMapJob != null ?
        new GenerateOfflineMapJob(coreGenerateOfflineMapJob, offlineMapTask, generateOfflineMapParameters,
            parameterOverrides) :
        null;
  }

  /**
   * A GenerateOfflineMapJob's constructor.
   *
   * @param offlineMapTask the offline map task
   * @param generateOfflineMapParameters structure representing the parameters required for the task
   */
  private GenerateOfflineMapJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob, OfflineMapTask offlineMapTask,
      GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides parameterOverrides) {
    super(coreGenerateOfflineMapJob);

    mCoreGenerateOfflineMapJob = coreGenerateOfflineMapJob;
    mGenerateOfflineMapParameters = generateOfflineMapParameters;
    mParameterOverrides = parameterOverrides;

    // Without a task argument, a task is rebuilt from the core job's task. Its portal item and
    // online map are then fetched at once and the returned values are discarded.
    if (offlineMapTask == null) {
      mOfflineMapTask = OfflineMapTask.createFromInternal(mCoreGenerateOfflineMapJob.getTask());
      // Get the portal item internally.
      mOfflineMapTask.getPortalItem();
      // Get the map internally
      mOfflineMapTask.getOnlineMap();
    } else {
      mOfflineMapTask = offlineMapTask;
    }

    // Kept in a field so the observable that holds the callback stays referenced for the life of
    // this job.
    mCoreSubjobs = coreGenerateOfflineMapJob.getJobs();

    // a newly created job should have no subjobs yet
    if (!mCoreSubjobs.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: GenerateOfflineMapJob constructor expected array of subjobs to be empty");
    }
    // subjobs added later are reported through this callback
    mCoreSubjobs.setElementAddedCallback(mCoreSubjobAddedCallbackListener);
  }

  /**
   * Gets the download directory path.
   *
   * @return the download directory path
   */
  public String getDownloadDirectoryPath() {
    return mCoreGenerateOfflineMapJob.getDownloadDirectoryPath();
  }

  /**
   * Gets the task's online map.
   *
   * @return the task's online map
   */
  public ArcGISMap getOnlineMap() {
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreGenerateOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  /**
   * Gets the parameters this job was called with.
   *
   * @return parameters this job was called with
   */
  public GenerateOfflineMapParameters getParameters() {
    // Parameters given at creation are returned as they are. Otherwise they are wrapped from the
    // core job and cached.
    if (mGenerateOfflineMapParameters == null) {
      mGenerateOfflineMapParameters = GenerateOfflineMapParameters
          .createFromInternal(mCoreGenerateOfflineMapJob.getParameters());
    }
    return mGenerateOfflineMapParameters;
  }

  /**
   * Gets the parameters override this job was called with.
   *
   * @return the parameters override this job was called with
   */
  public GenerateOfflineMapParameterOverrides getParameterOverrides() {
    // Same rule as getParameters: given overrides win, and otherwise they are read from the core
    // job once.
    if (mParameterOverrides == null) {
      mParameterOverrides = GenerateOfflineMapParameterOverrides
          .createFromInternal(mCoreGenerateOfflineMapJob.getParameterOverrides());
    }
    return mParameterOverrides;
  }

  /**
   * Gets the job's result.
   *
   * @return the job's result
   */
  @Override
  public GenerateOfflineMapResult getResult() {
    // A null core result is not cached, so a later call reads the core result again.
    if (mResult == null) {
      mResult = GenerateOfflineMapResult.createFromInternal(mCoreGenerateOfflineMapJob.getResult());
    }
    return mResult;
  }
}
