package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementAddedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Synchronizes an offline map with its online sources.
 * <p>
 * Use {@link OfflineMapSyncTask#checkForUpdatesAsync} to check for available updates,
 * {@link OfflineMapSyncTask#createDefaultOfflineMapSyncParametersAsync} to get default sync parameters, and
 * {@link OfflineMapSyncTask#syncOfflineMap} to create a job that synchronizes the offline map.
 * </p>
 */
public final class OfflineMapSyncTask implements Loadable, RemoteResource {

  private final CoreOfflineMapSyncTask mCoreOfflineMapSyncTask;

  private ArcGISMap mMap;
  private OfflineMapUpdateCapabilities mOfflineMapUpdateCapabilities;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableImpl mLoadableInner;

  private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();
  /**
   * Runs for each portal item the peer adds. Each portal gets this task's request configuration
   * and credential as they are when the item is added. A null credential is not copied. Later
   * setter calls do not reach portals already set up.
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

  /**
   * Creates a new instance of the class from the given ArcGISMap.
   *
   * @param map the offline map to synchronize
   */
  public OfflineMapSyncTask(ArcGISMap map) {
    // The null check sits in a static helper because this(...) must come first and cannot be
    // preceded by a check. Storing the map afterwards lets getMap return the caller's instance
    // instead of a new wrapper.
    this(createCoreOfflineMapSyncTask(map));
    mMap = map;
  }

  private static CoreOfflineMapSyncTask createCoreOfflineMapSyncTask(ArcGISMap map) {
    Check.throwIfNull(map, "map");
    return new CoreOfflineMapSyncTask(map.getInternal());
  }

  private OfflineMapSyncTask(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
    mCoreOfflineMapSyncTask = coreOfflineMapSyncTask;
    // Requests raised while loading are routed to onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreOfflineMapSyncTask, request -> onRequestRequired(request));

    CoreArrayObservable corePortalItems = coreOfflineMapSyncTask.getPortalItems();
    // Items already present would never pass through the listener and would miss this task's
    // credential and configuration, so construction fails instead.
    if (!corePortalItems.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncTask constructor expected array of portal items to be empty");
    }
    corePortalItems.setElementAddedCallback(mCorePortalItemAddedCallbackListener);
  }

  /**
   * Sets the user {@link Credential credential} to be used for the authentication challenges issued by the remote
   * resource. It is also passed on to jobs created by this task.
   *
   * @param credential authentication credential
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only. It is copied to jobs when syncOfflineMap is called and to portal items when
    // they are added, not pushed to ones that already exist.
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets an object containing a set of parameters for customizing a server request.
   *
   * @param requestConfiguration a configuration for server requests
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Not supported by this task.
   *
   * @return never returns
   * @throws UnsupportedOperationException always
   */
  @Override
  public String getUri() {
    // Always throws; this task has no URI of its own.
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Gets the map given when creating this OfflineMapSyncTask.
   *
   * @return the map
   */
  public ArcGISMap getMap() {
    // Null only when built through createFromInternal. The map is then wrapped from the peer on
    // first call.
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapSyncTask.getMap());
    }
    return mMap;
  }

  /**
   * Returns the update capabilities of the offline map.
   *
   * @return the update capabilities
   */
  public OfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Wrapped on first call and reused.
    if (mOfflineMapUpdateCapabilities == null) {
      mOfflineMapUpdateCapabilities = OfflineMapUpdateCapabilities
          .createFromInternal(mCoreOfflineMapSyncTask.getUpdateCapabilities());
    }
    return mOfflineMapUpdateCapabilities;
  }

  /**
   * Creates a public-facing wrapper object for a peer object.
   *
   * @param coreOfflineMapSyncTask peer object
   * @return public-facing wrapper object
   */
  public static OfflineMapSyncTask createFromInternal(CoreOfflineMapSyncTask coreOfflineMapSyncTask) {
    // A null peer maps to null.
    return (coreOfflineMapSyncTask != null) ? new OfflineMapSyncTask(coreOfflineMapSyncTask) : null;
  }

  /**
   * Checks for available updates for this offline map.
   *
   * @return an object from which the updates available for an offline map can be obtained when the ListenableFuture
   * completes
   */
  public ListenableFuture<OfflineMapUpdatesInfo> checkForUpdatesAsync() {
    // The completed core element is converted to the public type only when the future finishes.
    return new CoreTaskListenableFuture<OfflineMapUpdatesInfo>(mCoreOfflineMapSyncTask.checkForUpdatesAsync()) {
      @Override protected OfflineMapUpdatesInfo convertElement(CoreElement coreElement) {
        return OfflineMapUpdatesInfo.createFromInternal(coreElement.getValueAsOfflineMapUpdatesInfo());
      }
    };
  }

  /**
   * Creates the default offline map sync parameters.
   *
   * @return an object from which the default offline map sync parameters can be obtained when the ListenableFuture
   * completes
   */
  public ListenableFuture<OfflineMapSyncParameters> createDefaultOfflineMapSyncParametersAsync() {
    return new CoreTaskListenableFuture<OfflineMapSyncParameters>(
        mCoreOfflineMapSyncTask.createDefaultOfflineMapSyncParametersAsync()) {
      @Override protected OfflineMapSyncParameters convertElement(CoreElement coreElement) {
        return OfflineMapSyncParameters.createFromInternal(coreElement.getValueAsOfflineMapSyncParameters());
      }
    };
  }

  /**
   * Creates a job to synchronize the offline map using the given parameters.
   *
   * @param parameters offline map sync parameters
   * @return an OfflineMapSyncJob object
   */
  public OfflineMapSyncJob syncOfflineMap(OfflineMapSyncParameters parameters) {
    // Rejected before the peer is called.
    Check.throwIfNull(parameters, "parameters");

    // Invoke peer's method.
    CoreOfflineMapSyncJob coreJob = mCoreOfflineMapSyncTask.syncOfflineMap(parameters.getInternal());

    // A null peer job yields null, which is returned as is.
    OfflineMapSyncJob job = OfflineMapSyncJob.createFromInternal(coreJob);
    // The job gets this task's values as they are now. Its subjobs take the job's values when each
    // one is added.
    if (job != null) {
      // Set job's credential to be the same as ours.
      job.setCredential(mCredential);
      // Set job's request configuration to be the same as ours.
      job.setRequestConfiguration(mRequestConfiguration);
    }
    return job;
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // This task is passed as the remote resource for the request.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }
}
