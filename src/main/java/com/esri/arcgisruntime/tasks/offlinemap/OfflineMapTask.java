package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreEnsureOnlineMapHasRequestHandlerCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task for generating offline map data and creating {@link GenerateOfflineMapJob} and
 * {@link DownloadPreplannedOfflineMapJob} objects.
 */
public final class OfflineMapTask implements Loadable, RemoteResource {

  /**
   * Every public operation on the task delegates to this core object; it is fixed for the task's
   * lifetime.
   */
  private final CoreOfflineMapTask mCoreOfflineMapTask;
  private final LoadableImpl mLoadableInner;
  /**
   * One handler per task executes every request the core raises while loading or running
   * operations.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Set directly only by the map constructor; otherwise filled lazily from the core by
   * getOnlineMap().
   */
  private ArcGISMap mMap;
  /**
   * Set by both public constructors; otherwise filled lazily from the core by getPortalItem().
   */
  private PortalItem mPortalItem;
  /**
   * Copied onto each job only when the job is created, so a later call to setCredential does not
   * reach jobs that already exist.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * The core task holds its ensure-online-map callback only weakly, so this field keeps it alive for as long as the
   * task is.
   */
  private final CoreEnsureOnlineMapHasRequestHandlerCallbackListener mEnsureOnlineMapCallbackListener;

  /**
   * Creates an OfflineMapTask from the corresponding core object.
   */
  public static OfflineMapTask createFromInternal(CoreOfflineMapTask coreOfflineMapTask) {
    // Null in gives null out. Nothing is cached here, so each call builds a new wrapper, even for
    // the same core object.
    return coreOfflineMapTask != null ? new OfflineMapTask(coreOfflineMapTask) : null;
  }

  /**
   * Constructs a task with the specified online map.
   *
   * @param onlineMap The online map. This value must not be null.
   * @throws IllegalArgumentException if onlineMap is null or is not a web map.
   */
  public OfflineMapTask(ArcGISMap onlineMap) {

    // this(...) must come first, so the null check runs inside the static helper. The core task is
    // therefore built before the portal item check below.
    this(createCoreOfflineMapTask(onlineMap));
    // Assigned before the check, but the task is discarded anyway if the check throws.
    mMap = onlineMap;

    // The online map must be backed by a portal item.
    if (onlineMap.getItem() instanceof PortalItem) {
      mPortalItem = (PortalItem) onlineMap.getItem();
    } else {
      throw new IllegalArgumentException("onlineMap must be a web map");
    }
  }

  /**
   * Returns the core offlineMapTask created by the given onlineMap object.
   *
   * @throws IllegalArgumentException if onlineMap is null.
   */
  private static CoreOfflineMapTask createCoreOfflineMapTask(ArcGISMap onlineMap) {
    Check.throwIfNull(onlineMap, "onlineMap");
    return new CoreOfflineMapTask(onlineMap.getInternal());
  }

  /**
   * Constructs a task with the specified portal item.
   *
   * @param portalItem the portal item to the map. This value must not be null.
   */
  public OfflineMapTask(PortalItem portalItem) {
    this(createCoreOfflineMapTask(portalItem));
    mPortalItem = portalItem;
  }

  /**
   * Returns the core offlineMapTask created by the given portalItem object.
   *
   * @throws IllegalArgumentException if portalItem is null.
   */
  private static CoreOfflineMapTask createCoreOfflineMapTask(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreOfflineMapTask(portalItem.getInternal());
  }

  /**
   * Creates from an internal OfflineMapTask.
   *
   * @param coreOfflineMapTask the internal OfflineMapTask
   */
  private OfflineMapTask(CoreOfflineMapTask coreOfflineMapTask) {

    mCoreOfflineMapTask = coreOfflineMapTask;

    // Core requests are routed back through onRequestRequired, which passes this task as the
    // remote resource.
    mLoadableInner = new LoadableImpl(this, mCoreOfflineMapTask, request -> onRequestRequired(request));

    // The core calls back here when it needs the online map. getOnlineMap() is called only for its
    // side effect of creating and caching the Java map wrapper; its return value is ignored.
    mEnsureOnlineMapCallbackListener = new CoreEnsureOnlineMapHasRequestHandlerCallbackListener() {
      @Override
      public void ensureOnlineMapHasRequestHandler() {
        OfflineMapTask.this.getOnlineMap();
      }
    };
    mCoreOfflineMapTask.setEnsureOnlineMapHasRequestHandlerCallback(mEnsureOnlineMapCallbackListener);
  }

  /**
   * Sets the credential for authenticating with services that require a log in.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Gets the credential for authenticating with services requiring a log in.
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
   * The URI of the online map, or null if there is no online map.
   *
   * @return URI
   */
  @Override
  public String getUri() {
    // This may create the map wrapper lazily. It returns null when getOnlineMap() yields null.
    ArcGISMap map = getOnlineMap();
    return map == null ? null : map.getInternal().getURI();
  }

  /**
   * Returns the online map used to create the task.
   */
  public ArcGISMap getOnlineMap() {
    // If the core returns no map, mMap stays null and the core is asked again on the next call.
    if (mMap == null) {
      mMap = ArcGISMap.createFromInternal(mCoreOfflineMapTask.getOnlineMap());
    }
    return mMap;
  }

  /**
   * Returns the PortalItem representing the map used to initialize the task.
   */
  public PortalItem getPortalItem() {
    // As with getOnlineMap(), a null result is not cached and is fetched again next time.
    if (mPortalItem == null) {
      mPortalItem = PortalItem.createFromInternal(mCoreOfflineMapTask.getPortalItem());
    }
    return mPortalItem;
  }

  /**
   * Generates a {@link GenerateOfflineMapParameters} for the specified area of interest.
   *
   * @param areaOfInterest area for which to generate an offline map. This value must not be null.
   * @throws IllegalArgumentException if areaOfInterest is null.
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest) {
    // The argument is validated before anything is passed to the core.
    Check.throwIfNull(areaOfInterest, "areaOfInterest");

    return new CoreTaskListenableFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultGenerateOfflineMapParametersAsync(areaOfInterest.getInternal())) {
      @Override
      protected GenerateOfflineMapParameters convertElement(CoreElement coreElement) {
        return GenerateOfflineMapParameters
            .createFromInternal(coreElement.getValueAsGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Creates default {@link DownloadPreplannedOfflineMapParameters} for the specified {@code preplannedMapArea}.
   *
   * @param preplannedMapArea a single preplanned map area containing the values used to create default {@link DownloadPreplannedOfflineMapParameters}
   * @throws IllegalArgumentException if preplannedMapArea is null.
   */
  public ListenableFuture<DownloadPreplannedOfflineMapParameters> createDefaultDownloadPreplannedOfflineMapParametersAsync(
      PreplannedMapArea preplannedMapArea) {
    Check.throwIfNull(preplannedMapArea, "preplannedMapArea");

    return new CoreTaskListenableFuture<DownloadPreplannedOfflineMapParameters>(
        mCoreOfflineMapTask.createDefaultDownloadPreplannedOfflineMapParametersAsync(preplannedMapArea.getInternal())) {
      @Override
      protected DownloadPreplannedOfflineMapParameters convertElement(CoreElement coreElement) {
        return DownloadPreplannedOfflineMapParameters
            .createFromInternal(coreElement.getValueAsDownloadPreplannedOfflineMapParameters());
      }
    };
  }

  /**
   * Generates a {@link GenerateOfflineMapParameters} for the specified area of interest and minimum and maximum scale
   * parameters.
   *
   * @param areaOfInterest area for which to generate an offline map. This value must not be null.
   * @param minScale       minimum scale at which to take the map offline. Must not be negative.
   * @param maxScale       maximum scale at which to take the map offline. Must not be negative.
   * @throws IllegalArgumentException if areaOfInterest is null or minScale and maxScale parameters have negative values.
   */
  public ListenableFuture<GenerateOfflineMapParameters> createDefaultGenerateOfflineMapParametersAsync(
      Geometry areaOfInterest, double minScale, double maxScale) {
    Check.throwIfNull(areaOfInterest, "areaOfInterest");
    // Zero passes both checks. No ordering between minScale and maxScale is enforced here.
    Check.throwIfNegative(minScale, "minScale");
    Check.throwIfNegative(maxScale, "maxScale");
    return new CoreTaskListenableFuture<GenerateOfflineMapParameters>(
        mCoreOfflineMapTask
            .createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(
                areaOfInterest.getInternal(), minScale, maxScale)) {
      @Override
      protected GenerateOfflineMapParameters convertElement(CoreElement coreElement) {
        return GenerateOfflineMapParameters
            .createFromInternal(coreElement.getValueAsGenerateOfflineMapParameters());
      }
    };
  }

  /**
   * Creates {@link GenerateOfflineMapParameterOverrides} using the supplied parameters.
   *
   * @param parameters parameters to use in creating the overrides. This value must not be null.
   * @throws IllegalArgumentException if parameters is null.
   */
  public ListenableFuture<GenerateOfflineMapParameterOverrides> createGenerateOfflineMapParameterOverridesAsync(
      GenerateOfflineMapParameters parameters) {
    Check.throwIfNull(parameters, "parameters");

    return new CoreTaskListenableFuture<GenerateOfflineMapParameterOverrides>(
        mCoreOfflineMapTask.createGenerateOfflineMapParameterOverridesAsync(parameters.getInternal())) {
      @Override
      protected GenerateOfflineMapParameterOverrides convertElement(CoreElement coreElement) {
        return GenerateOfflineMapParameterOverrides
            .createFromInternal(coreElement.getValueAsGenerateOfflineMapParameterOverrides());
      }
    };
  }

  /**
   * Returns a listenable future that returns the offline map capabilities using the supplied parameters.
   *
   * @param parameters parameters to use in get OfflineMapCapabilities. This value must not be null.
   * @throws IllegalArgumentException if parameters is null.
   */
  public ListenableFuture<OfflineMapCapabilities> getOfflineMapCapabilitiesAsync(
      GenerateOfflineMapParameters parameters) {
    Check.throwIfNull(parameters, "parameters");
    return new CoreTaskListenableFuture<OfflineMapCapabilities>(
        mCoreOfflineMapTask.getOfflineMapCapabilitiesAsync(parameters.getInternal())) {
      @Override
      protected OfflineMapCapabilities convertElement(CoreElement coreElement) {
        return OfflineMapCapabilities.createFromInternal(coreElement.getValueAsOfflineMapCapabilities());
      }
    };
  }

  /**
   * Creates a {@link GenerateOfflineMapJob} with the specified parameters.
   *
   * @param parameters            the parameters to use in generating the offline map
   * @param downloadDirectoryPath path to the directory where the output will be stored. Must not be null or empty.
   * @return the generate offline map job
   * @throws IllegalArgumentException if parameters is null or downloadDirectoryPath is null or empty.
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters, String downloadDirectoryPath) {
    Check.throwIfNull(parameters, "parameters");
    // An empty path is rejected as well as null.
    Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreGenerateOfflineMapJob coreJob =
        mCoreOfflineMapTask.generateOfflineMap(parameters.getInternal(), downloadDirectoryPath);

    // Null overrides record that this job was created without overrides.
    return createGenerateOfflineMapJob(coreJob, parameters, null);
  }

  /**
   * Creates a {@link GenerateOfflineMapJob} with the specified parameters and parameter overrides.
   *
   * @param parameters            the parameters to use in generating the offline map
   * @param downloadDirectoryPath path to the directory where the output will be stored. Must not be null or empty.
   * @param parameterOverrides    the parameter overrides to use in generating the offline map
   * @return the generate offline map job
   * @throws IllegalArgumentException if parameters or parameterOverrides is null, or downloadDirectoryPath is null or
   *                                  empty.
   */
  public GenerateOfflineMapJob generateOfflineMap(GenerateOfflineMapParameters parameters,
      String downloadDirectoryPath, GenerateOfflineMapParameterOverrides parameterOverrides) {

    Check.throwIfNull(parameters, "parameters");
    // Unlike parameters, overrides are required in this overload.
    Check.throwIfNull(parameterOverrides, "parameterOverrides");
    Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreGenerateOfflineMapJob coreJob =
        mCoreOfflineMapTask.generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(
            parameters.getInternal(),
            downloadDirectoryPath, parameterOverrides.getInternal());

    return createGenerateOfflineMapJob(coreJob, parameters, parameterOverrides);
  }

  /**
   * Returns a listenable future that fetches the list of PreplannedMapArea's.
   */
  public ListenableFuture<List<PreplannedMapArea>> getPreplannedMapAreasAsync() {

    return new CoreTaskListenableFuture<List<PreplannedMapArea>>(
        mCoreOfflineMapTask.getPreplannedMapAreasAsync()) {
      @Override
      protected List<PreplannedMapArea> convertElement(CoreElement coreElement) {
        // The core array is wrapped as a list that callers cannot modify.
        return UnmodifiableListImpl
            .createFromInternal(coreElement.getValueAsArray());
      }
    };
  }

  /**
   * Creates a {@link DownloadPreplannedOfflineMapJob} with the specified parameters.
   *
   * @param parameters            the parameters to use in downloading the offline map
   * @param downloadDirectoryPath path to the directory where the output will be stored. Must not be null or empty.
   * @return the download preplanned offline map job
   * @throws IllegalArgumentException if parameters is null or downloadDirectoryPath is null or empty.
   */
  public DownloadPreplannedOfflineMapJob downloadPreplannedOfflineMap(
      DownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {

    Check.throwIfNull(parameters, "parameters");
    Check.throwIfNullOrEmpty(downloadDirectoryPath, "downloadDirectoryPath");

    CoreDownloadPreplannedOfflineMapJob coreJob =
        mCoreOfflineMapTask
            .downloadPreplannedOfflineMapWithParameters(parameters.getInternal(), downloadDirectoryPath);

    // The job receives the task's credential, request configuration and URI as they are at this
    // moment.
    return createDownloadPreplannedOfflineMapJob(coreJob, parameters);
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
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Creates a GenerateOfflineMapJob from the specified core job and parameters.
   */
  private GenerateOfflineMapJob createGenerateOfflineMapJob(CoreGenerateOfflineMapJob coreJob,
      GenerateOfflineMapParameters parameters, GenerateOfflineMapParameterOverrides parameterOverrides) {
    // The factory can return null, so the properties are copied only onto a real job.
    GenerateOfflineMapJob job =
        GenerateOfflineMapJob.createFromInternal(coreJob, this, parameters, parameterOverrides);

    // Copy credential, request configuration and URI to the job.
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      // getUri() may create the online map wrapper as a side effect.
      job.setUri(getUri());
    }
    return job;
  }

  /**
   * Creates a DownloadPreplannedOfflineMapJob from the specified core job and parameters.
   */
  private DownloadPreplannedOfflineMapJob createDownloadPreplannedOfflineMapJob(
      CoreDownloadPreplannedOfflineMapJob coreJob, DownloadPreplannedOfflineMapParameters parameters) {
    DownloadPreplannedOfflineMapJob job =
        DownloadPreplannedOfflineMapJob.createFromInternal(coreJob, this, parameters);
    setPropertiesOnNewJob(job);
    return job;
  }

  /**
   * Creates a DownloadPreplannedOfflineMapJob from the specified core job and preplanned map area.
   */
  private DownloadPreplannedOfflineMapJob createDownloadPreplannedOfflineMapJob(
      CoreDownloadPreplannedOfflineMapJob coreJob, PreplannedMapArea area) {
    DownloadPreplannedOfflineMapJob job =
        DownloadPreplannedOfflineMapJob.createFromInternal(coreJob, this, area);
    setPropertiesOnNewJob(job);
    return job;
  }

  /**
   * Sets the credential, request configuration and URI on the new job.
   */
  private void setPropertiesOnNewJob(DownloadPreplannedOfflineMapJob job) {
    // Null-safe, mirroring createGenerateOfflineMapJob; the values are snapshots of the task's
    // current fields.
    if (job != null) {
      job.setCredential(mCredential);
      job.setRequestConfiguration(mRequestConfiguration);
      job.setUri(getUri());
    }
  }

  /**
   * Called when the core needs a request to be executed.
   */
  private void onRequestRequired(CoreRequest request) {
    // Passing this task means its current credential and request configuration apply to each
    // request.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
