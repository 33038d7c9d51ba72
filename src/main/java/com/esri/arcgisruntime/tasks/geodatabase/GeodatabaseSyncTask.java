package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseSyncTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * <p>
 * A task that enables synchronization of local feature databases that contain data generated from an ArcGIS Feature
 * Service with the feature service data.
 */
public final class GeodatabaseSyncTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Backing core task. Every URL, load and job call is forwarded to it, and it is never replaced
   * after construction.
   */
  private final CoreGeodatabaseSyncTask mCoreGeodatabaseSyncTask;

  private final LoadableImpl mLoadableInner;
  /**
   * Initialized with the field, before the constructor body runs, so it already exists when the
   * load callback is registered below.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  // request credential
  private Credential mCredential;
  // request configuration
  private RequestConfiguration mRequestConfiguration;

  // cache the feature service info when accessed the first time
  private ArcGISFeatureServiceInfo mFeatureServiceInfo;

  /**
   * Constructs a synchronization task using the specified ArcGIS feature service URL.
   *
   * @param url the URL containing an ArcGIS feature service for synchronization
   */
  public GeodatabaseSyncTask(String url) {

    // Delegating through a static helper lets the URL be checked before the core task is built,
    // since no statement can come before this(...). A null or empty URL is rejected here.
    this(createCoreGeodatabaseSyncFromUrl(url));
  }

  private static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncFromUrl(String url) {

    Check.throwIfNullOrEmpty(url, "url");
    return new CoreGeodatabaseSyncTask(url);
  }

  /**
   * Shared by the URL constructor and createFromInternal. The API key holder and the loader both
   * wrap the same core task, so the key and the load state belong to one native object.
   * mCoreGeodatabaseSyncTask and mRequestHandler are already set when this is handed to
   * LoadableImpl.
   */
  private GeodatabaseSyncTask(CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {

    mCoreGeodatabaseSyncTask = coreGeodatabaseSyncTask;

    mApiKeyResourceImpl = new ApiKeyResourceImpl(coreGeodatabaseSyncTask);
    mLoadableInner = new LoadableImpl(this, mCoreGeodatabaseSyncTask, this::onRequestRequired);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    // Only stored here. It is copied into each job when that job is created, so later changes do
    // not reach jobs already returned.
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {

    // Like the credential, this is copied into each job at creation time only.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUri() {
    return mCoreGeodatabaseSyncTask.getURL();
  }

  /**
   * Returns the feature service information for the loaded ArcGIS feature service containing this geodatabase. The
   * returned object is valid only when the {@link GeodatabaseSyncTask} is loaded.
   *
   * @return the ArcGIS feature service information for this geodatabase
   */
  public ArcGISFeatureServiceInfo getFeatureServiceInfo() {

    // The wrapper is built on first access and then reused. While the conversion yields null, the
    // lookup runs again on each call. Once a non-null value is cached, later changes in the core
    // object are not re-read.
    if (mFeatureServiceInfo == null) {
      mFeatureServiceInfo = ArcGISFeatureServiceInfo.createFromInternal(mCoreGeodatabaseSyncTask.getFeatureServiceInfo());
    }

    return mFeatureServiceInfo;
  }

  /**
   * Asynchronously creates a set of default generate geodatabase parameters. Default parameters specify options aimed
   * to generate a connected geodatabase. The user may configure a new list of layers, the range of features per layer
   * and whether queries for features should include attachments or not.
   *
   * @param extent an extent to clip the data to
   * @return a {@link ListenableFuture} which returns the {@link GenerateGeodatabaseParameters} object
   */
  public ListenableFuture<GenerateGeodatabaseParameters> createDefaultGenerateGeodatabaseParametersAsync(Geometry extent) {

    // Rejects null with a NullPointerException before any core call is made.
    Objects.requireNonNull(extent, String.format("Parameter %s must not be null", "extent"));

    return new CoreTaskListenableFuture<GenerateGeodatabaseParameters>(
        mCoreGeodatabaseSyncTask.createDefaultGenerateGeodatabaseParametersAsync(extent != null ? extent.getInternal() : null)) {
      // Runs when the core future completes and turns its result element into the public
      // parameters type.
      @Override
      protected GenerateGeodatabaseParameters convertElement(CoreElement head) {

        return GenerateGeodatabaseParameters.createFromInternal(head.getValueAsGenerateGeodatabaseParameters());
      }
    };
  }

  /**
   * Asynchronously creates the default synchronization parameters to synchronize a local geodatabase created with this
   * task's service and layer options. The parameters are initialized with the layers and tables from which the
   * geodatabase was created, together with options for where the geodatabase was created. By default, the sync
   * parameters specify a bi-directional sync that rolls back on failure and keeps local edits.
   *
   * @param geodatabase a geodatabase to synchronize
   * @return a {@link ListenableFuture} which returns the {@link SyncGeodatabaseParameters} for sync geodatabase
   */
  public ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParametersAsync(Geodatabase geodatabase) {

    Check.throwIfNull(geodatabase, "geodatabase");

    return new CoreTaskListenableFuture<SyncGeodatabaseParameters>(
        mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersAsync(geodatabase.getInternal())) {
      @Override
      protected SyncGeodatabaseParameters convertElement(CoreElement head) {

        return SyncGeodatabaseParameters.createFromInternal(head.getValueAsSyncGeodatabaseParameters());
      }
    };
  }

  /**
   * Asynchronously creates sync geodatabase parameters from a geodatabase with a given sync direction. The parameters
   * are initialized for the layers and tables from which the geodatabase was created, together with options for where
   * the geodatabase was created. By default, the sync parameters specify a bi-directional sync that rolls back on
   * failure and keeps local edits.
   *
   * @param geodatabase   a geodatabase to synchronize
   * @param syncDirection indicates the direction of synchronization
   * @return a {@link ListenableFuture} which returns the {@link SyncGeodatabaseParameters} for sync geodatabase
   */
  public ListenableFuture<SyncGeodatabaseParameters> createDefaultSyncGeodatabaseParametersAsync(Geodatabase geodatabase,
      SyncGeodatabaseParameters.SyncDirection syncDirection) {

    Check.throwIfNull(geodatabase, "geodatabase");
    // Both arguments are required. No null direction stands for "use the default".
    Check.throwIfNull(syncDirection, "syncDirection");

    return new CoreTaskListenableFuture<SyncGeodatabaseParameters>(
        mCoreGeodatabaseSyncTask.createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(geodatabase.getInternal(),
            CoreTypeConverterUtil.convertToInternal(syncDirection))) {
      @Override
      protected SyncGeodatabaseParameters convertElement(CoreElement head) {

        return SyncGeodatabaseParameters.createFromInternal(head.getValueAsSyncGeodatabaseParameters());
      }
    };
  }

  /**
   * Generates a geodatabase job using the given parameter set.
   *
   * @param params           a set of generate geodatabase parameters
   * @param fileNameWithPath a geodatabase filename
   * @return a geodatabase sync task job which you can monitor for the result
   */
  public GenerateGeodatabaseJob generateGeodatabase(GenerateGeodatabaseParameters params, String fileNameWithPath) {

    // The parameters and a non-empty file name are both required before the core job is created.
    Check.throwIfNull(params, "params");
    Check.throwIfNullOrEmpty(fileNameWithPath, "fileNameWithPath");

    CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob = mCoreGeodatabaseSyncTask.generateGeodatabase(
        params.getInternal(), fileNameWithPath);

    // The wrapper is null when the core returned no job. In that case null is returned and no
    // settings are copied.
    GenerateGeodatabaseJob generateGeodatabaseJob = GenerateGeodatabaseJob.createFromInternal(coreGenerateGeodatabaseJob);

    // if the generate geodatabase job is valid
    if (generateGeodatabaseJob != null) {
      // assign the credential and request configuration to the new job
      generateGeodatabaseJob.setCredential(mCredential);
      // The job gets the credential and request configuration as they are now, plus the service
      // URL, so its own requests go to the same service with the same settings.
      generateGeodatabaseJob.setRequestConfiguration(mRequestConfiguration);
      // set the URI of the job
      generateGeodatabaseJob.setUri(mCoreGeodatabaseSyncTask.getURL());
    }

    return generateGeodatabaseJob;
  }

  /**
   * Creates and returns a geodatabase sync job for the given geodatabase. This overload will create default
   * synchronization parameters, with the given sync direction.
   *
   * @param syncDirection  the sync direction
   * @param rollbackOnFailure whether or not to roll back changes if an error occurs
   * @param geodatabase       the geodatabase to sync
   * @return a job to monitor
   */
  public SyncGeodatabaseJob syncGeodatabase(SyncGeodatabaseParameters.SyncDirection syncDirection,
      boolean rollbackOnFailure, Geodatabase geodatabase) {

    // This overload has the core build default parameters from the direction and rollback flag,
    // instead of taking a parameters object.
    Check.throwIfNull(syncDirection, "syncDirection");
    Check.throwIfNull(geodatabase, "geodatabase");

    CoreSyncGeodatabaseJob coreSyncGeodatabaseJob = mCoreGeodatabaseSyncTask.syncGeodatabaseWithSyncDirection(
        CoreTypeConverterUtil.convertToInternal(syncDirection), rollbackOnFailure, geodatabase.getInternal());

    SyncGeodatabaseJob syncGeodatabaseJob = SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob);

    // if the sync geodatabase job is valid
    if (syncGeodatabaseJob != null) {
      // assign the credential and request configuration to the new job
      syncGeodatabaseJob.setCredential(mCredential);
      // Same hand-off as in generateGeodatabase. Settings are copied at creation, so later changes
      // to the task do not affect this job.
      syncGeodatabaseJob.setRequestConfiguration(mRequestConfiguration);
      // set the URI of the job
      syncGeodatabaseJob.setUri(mCoreGeodatabaseSyncTask.getURL());
    }

    return syncGeodatabaseJob;
  }

  /**
   * Synchronizes a local geodatabase with its feature service using the given sync parameters. The local geodatabase
   * remains registered with its feature service.
   *
   * @param params    sync parameters
   * @param geodatabase a geodatabase to synchronize
   * @return a job to monitor
   */
  public SyncGeodatabaseJob syncGeodatabase(SyncGeodatabaseParameters params, Geodatabase geodatabase) {

    Check.throwIfNull(params, "params");
    Check.throwIfNull(geodatabase, "geodatabase");

    CoreSyncGeodatabaseJob coreSyncGeodatabaseJob = mCoreGeodatabaseSyncTask.syncGeodatabase(params.getInternal(),
        geodatabase.getInternal());

    SyncGeodatabaseJob syncGeodatabaseJob = SyncGeodatabaseJob.createFromInternal(coreSyncGeodatabaseJob);

    // if the sync geodatabase job is valid
    if (syncGeodatabaseJob != null) {
      // assign the credential and request configuration to the new job
      syncGeodatabaseJob.setCredential(mCredential);
      // Copied at creation only, as in the other job factories.
      syncGeodatabaseJob.setRequestConfiguration(mRequestConfiguration);
      // set the URI of the job
      syncGeodatabaseJob.setUri(mCoreGeodatabaseSyncTask.getURL());
    }
    // May be null when the core returned no job.
    return syncGeodatabaseJob;
  }

  /**
   * Unregisters a registered, sync enabled geodatabase from the feature service.
   *
   * @param geodatabase the geodatabase associated with the given identifier
   * @return a ListenableFuture which returns null
   */
  public ListenableFuture<Void> unregisterGeodatabaseAsync(Geodatabase geodatabase) {

    Check.throwIfNull(geodatabase, "geodatabase");

    // Completes with null on success. The result element carries nothing to convert.
    return new CoreTaskListenableFuture<Void>(
        mCoreGeodatabaseSyncTask.unregisterGeodatabaseAsync(geodatabase.getInternal())) {
      @Override
      protected Void convertElement(CoreElement head) {
        return null;
      }
    };
  }

  /**
   * Unregisters a registered, sync enabled geodatabase from the feature service.
   * <p>
   * Geodatabases are assigned an identifier when they are registered with a feature service and published. The
   * identifier is recorded in a table in the geodatabase. Once an association between a geodatabase identifier and a
   * feature service has been established, a geodatabase on disk can be opened and synchronized with any number of
   * services without it being registered.
   *
   * @param syncId the identifier for the geodatabase contained in the database table that is to be unregistered
   * @return a ListenableFuture which returns null
   */
  public ListenableFuture<Void> unregisterGeodatabaseAsync(UUID syncId) {

    Check.throwIfNull(syncId, "syncId");

    // Unregistering by id needs no Geodatabase object, only the sync id converted to its core
    // form.
    return new CoreTaskListenableFuture<Void>(
        mCoreGeodatabaseSyncTask.unregisterGeodatabaseWithSyncIdAsync(CoreTypeConverterUtil.convertToInternal(syncId))) {
      @Override
      protected Void convertElement(CoreElement head) {
        CoreCollectionTypeConverterUtil.convertToInternal(syncId);
        return null;
      }
    };
  }

  /**
   * Registers and synchronizes an existing local geodatabase with a feature service. The geodatabase specified in the
   * call will be registered with one of the mobile geodatabase services of the feature service associated with this
   * task.
   * <p>
   * The service must be configured to enable the support for extended sync and enable runtime content, and the provided
   * geodatabase must have the same schema as the feature service.
   * <p>
   * As part of the registration, the geodatabase will either be marked as a checked out from the feature service, or a
   * replica can be made of the feature service.
   * <p>The Geodatabase can be a preplanned geodatabase or one that is generated from a generate geodatabase job.
   * </p>
   *
   * @param geodatabase the geodatabase to register
   * @return a ListenableFuture which returns null
   */
  public ListenableFuture<Void> registerSyncEnabledGeodatabaseAsync(Geodatabase geodatabase) {

    Check.throwIfNull(geodatabase, "geodatabase");

    // The result element is ignored. Completion with null means the registration finished.
    return new CoreTaskListenableFuture<Void>(
        mCoreGeodatabaseSyncTask.registerSyncEnabledGeodatabaseAsync(geodatabase.getInternal())) {
      @Override
      protected Void convertElement(CoreElement head) {
        return null;
      }
    };
  }

  /**
   * Imports information about a completed checkout plus any data changes that were made into a checked out geodatabase.
   * This is used to update a geodatabase that does not have a live connection to the service.
   * <p>
   * This method can also be used to import a replica delta or feature geometries.
   *
   * @param geodatabase geodatabase from which to pull info for the import operation
   * @param inputPath   path to the exported info
   * @return a ListenableFuture. When executed the result will be a list showing the status of the data that was imported
   */
  public static ListenableFuture<List<SyncLayerResult>> importDeltaAsync(Geodatabase geodatabase, String inputPath) {

    // Static: it works on the geodatabase alone, so no task credential, request configuration or
    // service URL is involved.
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNullOrEmpty(inputPath, "inputPath");

    return new CoreTaskListenableFuture<List<SyncLayerResult>>(
        CoreGeodatabaseSyncTask.importDeltaAsync(geodatabase.getInternal(), inputPath)) {
      @Override
      protected List<SyncLayerResult> convertElement(CoreElement head) {

        // The result array becomes a read-only list, so callers cannot add or remove layer
        // results.
        return UnmodifiableListImpl.createFromInternal(head.getValueAsArray());
      }
    };
  }

  /**
   * Gets the API key used for authorization of the requests to ArcGIS online
   * resources managed by the ArcGIS location-based services platform.
   *
   * @return the API key's string
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Sets the API key used for authorization of the requests to ArcGIS online
   * resources managed by the ArcGIS location-based services platform.
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * Exports information about a completed checkout plus any data changes that were made into a checked out geodatabase.
   * This is used to export a geodatabase outside of a live sync session.
   * <p>
   * This method can also be used to export a replica delta or feature geometries.
   *
   * @param geodatabase geodatabase from which to pull info for the export operation
   * @param outputPath  path to store the exported info
   * @return a ListenableFuture which when executed returns a boolean indicating if the export was successful
   */
  public static ListenableFuture<Boolean> exportDeltaAsync(Geodatabase geodatabase, String outputPath) {

    // Static like importDeltaAsync, and the output path must be non-empty. The future's Boolean
    // comes straight from the core result element.
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNullOrEmpty(outputPath, "outputPath");

    return new CoreTaskListenableFuture<Boolean>(
        CoreGeodatabaseSyncTask.exportDeltaAsync(geodatabase.getInternal(), outputPath)) {
      @Override
      protected Boolean convertElement(CoreElement head) {

        return head.getValueAsBool();
      }
    };
  }

  /**
   * Returns null for a null core task. Each call wraps a new instance, so two wrappers of one core
   * task do not share a credential, a request configuration or the cached service info.
   */
  public static GeodatabaseSyncTask createFromInternal(CoreGeodatabaseSyncTask coreGeodatabaseSyncTask) {

    return coreGeodatabaseSyncTask == null ? null : new GeodatabaseSyncTask(coreGeodatabaseSyncTask);
  }

  /**
   * Returns the current load status of the task.
   *
   * @return the load status of the task
   */
  @Override
  public LoadStatus getLoadStatus() {
    // All load members below delegate to the one LoadableImpl, so status, error and listeners stay
    // consistent with each other.
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns an error if the task failed to load.
   *
   * @return the error, if any
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Cancels load operation. If there is no operation in action, it will do nothing. If the task is already loaded, it
   * will do nothing.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Loads the task on a background thread. If the task is already loaded, it will do nothing.
   * <p>
   * After calling this method, use {@link #getLoadStatus()} to obtain the status of the metadata being loaded. If the
   * metadata fails to load for any reason, the error can be retrieved with {@link #getLoadError()}. If metadata is
   * loaded successfully (i.e. {@link #getLoadStatus()} returns {@link LoadStatus#LOADED}, it remains valid and can be
   * used to access other associated elements.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries the load operation. Calling this method when load status is anything but {@link LoadStatus#FAILED_TO_LOAD}
   * has no effect. Retry methodology is the same as the one described in {@link #loadAsync()}.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a listener for when metadata finishes loading. If a new runtime error happens, within the final callback from
   * a method the status can be determined with {@link #getLoadStatus()} and the exception can be examined using
   * {@link #getLoadError()}.
   * <p>
   * If a listener is added to a task that has already finished loading (i.e. {@link #getLoadStatus()} returns either
   * {@link LoadStatus#LOADED} or an error) the listener's run method should be invoked immediately. Multiple listeners
   * can be added, but each listener can only be added once.
   *
   * @param listener the listener run when metadata done loading
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Removes a listener for when metadata finishes loading.
   *
   * @return {@code true} if listener removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Add a listener to be notified when the load status changed.
   *
   * <p><b>Note:</b> If the task already has a different status, e.g. the task has failed to load, when the input
   * {@code listener} is added, the listener will be invoked immediately.
   *
   * @param listener the listener to add
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a listener for when the load status changed.
   *
   * @return {@code true} if an element was removed as a result of this call
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Returns a read-only version of a "load status" property.
   *
   * @return a readonly version of the load status property.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Returns a read-only version of a "load error" property.
   *
   * @return a read-only version of the load error property.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest request) {
    // Requests raised by the core task while loading run through this task's handler. This task is
    // passed as the resource the request belongs to.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
