package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;

/**
 * A job that synchronizes an offline map. Get an instance of this job by calling
 * {@link com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask#syncOfflineMap(OfflineMapSyncParameters)
 * syncOfflineMap()}&#160;on an {@link com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask}.
 *
 * @see com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncTask#syncOfflineMap(OfflineMapSyncParameters)
 */
public final class OfflineMapSyncJob extends Job {

  private final CoreOfflineMapSyncJob mCoreOfflineMapSyncJob;

  private ListenableList<GeodatabaseDeltaInfo> mGeodatabaseDeltaInfos;

  private final CoreArrayObservable mCoreSubjobs;
  private final ArrayList<Job> mSubjobs = new ArrayList<>();
  /**
   * Runs for each subjob the peer adds. The subjob gets this job's request configuration and
   * credential as they are at that moment. A later change on this job does not reach subjobs
   * already added.
   */
  private final CoreElementAddedCallbackListener mCoreSubjobAddedCallbackListener = new CoreElementAddedCallbackListener() {
    @Override
    public void elementAdded(long position, CoreElement coreElement) {

      // Get public job object for added internal job object.
      Job job = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);

      // Set job's request configuration to be the same as ours.
      job.setRequestConfiguration(mRequestConfiguration);

      // Set job's credential to be the same as ours.
      job.setCredential(mCredential);

      // Store in array.
      synchronized (mSubjobs) {
        mSubjobs.add(job);
      }
    }
  };

  private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();
  /**
   * Runs for each portal item the peer adds. Unlike the subjob listener, a null credential is not
   * copied, so the portal keeps whatever credential it already has.
   */
  private final CoreElementAddedCallbackListener mCorePortalItemAddedCallbackListener = (position, coreElement) -> {
    // Get public portal item object for added internal portal item object.
    PortalItem portalItem = CoreCollectionTypeConverterUtil.convertToPublic(coreElement);

    // Store in array
    synchronized (mPortalItems) {
      mPortalItems.add(portalItem);
    }

    // Set portal item's request configuration and credentials to be the same as ours.
    Portal portal = portalItem.getPortal();
    portal.setRequestConfiguration(mRequestConfiguration);
    if (mCredential != null) {
      portal.setCredential(mCredential);
    }

  };

  private OfflineMapSyncResult mResult;

  public static OfflineMapSyncJob createFromInternal(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
    return (coreOfflineMapSyncJob != null) ? new OfflineMapSyncJob(coreOfflineMapSyncJob) : null;
  }

  private OfflineMapSyncJob(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
    super(coreOfflineMapSyncJob);

    mCoreOfflineMapSyncJob = coreOfflineMapSyncJob;

    mCoreSubjobs = mCoreOfflineMapSyncJob.getJobs();
    // The listener only sees elements added after it is registered. Elements already present would
    // never be wrapped into mSubjobs, so construction fails instead.
    if (!mCoreSubjobs.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncJob constructor expected array of subjobs to be empty");
    }
    mCoreSubjobs.setElementAddedCallback(mCoreSubjobAddedCallbackListener);

    CoreArrayObservable corePortalItems = mCoreOfflineMapSyncJob.getPortalItems();
    // Same rule as for subjobs: existing portal items would bypass the listener.
    if (!corePortalItems.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncJob constructor expected array of portal items to be empty");
    }
    corePortalItems.setElementAddedCallback(mCorePortalItemAddedCallbackListener);

  }

  /**
   * Gets a list of geodatabase delta information used to synchronize geodatabases.
   *
   * @return a list of geodatabase delta information
   */
  public ListenableList<GeodatabaseDeltaInfo> getGeodatabaseDeltaInfos() {
    // Built once on first call and then reused; the lazy check is not synchronized.
    if (mGeodatabaseDeltaInfos == null) {
      // Wrap internal geodatabase delta info array with read-only API type.
      mGeodatabaseDeltaInfos = new UnmodifiableListenableListImpl<>(null, mCoreOfflineMapSyncJob.getGeodatabaseDeltaInfos());
    }
    return mGeodatabaseDeltaInfos;
  }

  @Override
  public OfflineMapSyncResult getResult() {
    // Only a non-null result is cached. While the peer has no result, each call asks it again, so
    // a result that arrives later is still picked up.
    if (mResult == null) {
      mResult = OfflineMapSyncResult.createFromInternal(mCoreOfflineMapSyncJob.getResult());
    }
    return mResult;
  }
}
