package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Finds the service area polygons for one or more locations on a network.
 */
public final class ServiceAreaTaskImpl implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Native task behind every operation, load and API key call; assigned once in the private
   * constructor.
   */
  private final CoreServiceAreaTask mCoreServiceAreaTask;

  private final LoadableImpl mLoadableInner;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private Credential mCredential;

  private RequestConfiguration mRequestConfiguration;

  /**
   * Only the URL constructor sets this, so getUri returns null for tasks built from a dataset or a
   * geodatabase.
   */
  private String mUrl;

  /**
   * Converted on the first getServiceAreaTaskInfo call and never refreshed, so whatever the native
   * task returned then stays cached.
   */
  private ServiceAreaTaskInfo mServiceAreaTaskInfo;

  /**
   * Set by the dataset constructor; otherwise filled on the first getTransportationNetworkDataset
   * call and kept from then on.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;

  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Creates a new service area task using a service URL.
   *
   * @param url service area task URL
   * @throws IllegalArgumentException if url is null or empty
   */
  public ServiceAreaTaskImpl(String url) {
    // Validation sits in a static helper because this(...) must be the first statement, so a null
    // or empty URL throws before any native task is created.
    this(checkAndCreate(url));
    mUrl = url;
  }

  /**
   * Creates a new service area task using a local network.
   *
   * @param dataset valid transportation network dataset
   * @throws IllegalArgumentException if dataset is null
   */
  public ServiceAreaTaskImpl(TransportationNetworkDataset dataset) {
    this(checkAndCreate(dataset));
    mTransportationNetworkDataset = dataset;
  }

  /**
   * Creates a new service area task from a geodatabase.
   *
   * @param geodatabasePath local path to geodatabase
   * @param networkName name of the network
   * @throws IllegalArgumentException if geodatabasePath or networkName is null or empty
   */
  public ServiceAreaTaskImpl(String geodatabasePath, String networkName) {
    // Neither mUrl nor the dataset field is set here; the dataset is read from the native task
    // when first requested.
    this(checkAndCreate(geodatabasePath, networkName));
  }

  /**
   * Order matters: the native task must be assigned before the API key wrapper and the loadable
   * are built from it. mRequestHandler is already set by its field initializer when the load
   * callback is created.
   */
  private ServiceAreaTaskImpl(CoreServiceAreaTask coreServiceAreaTask) {
    mCoreServiceAreaTask = coreServiceAreaTask;
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreServiceAreaTask);
    mLoadableInner = initializeLoadable();
  }

  private static CoreServiceAreaTask checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");

    return new CoreServiceAreaTask(url);
  }

  private static CoreServiceAreaTask checkAndCreate(TransportationNetworkDataset dataset) {
    Check.throwIfNull(dataset, "dataset");

    return new CoreServiceAreaTask(dataset.getInternal());
  }

  private static CoreServiceAreaTask checkAndCreate(String geodatabasePath, String networkName) {
    Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");

    return new CoreServiceAreaTask(geodatabasePath, networkName);
  }

  /**
   * Forwarded straight to the native task; nothing is kept on this side.
   */
  public void setResourceProvider(CoreResourceProvider resourceProvider) {
    mCoreServiceAreaTask.setResourceProvider(resourceProvider);
  }

  /**
   * Returns information about the service area task.
   *
   * @return object containing information about the service area task.
   */
  public ServiceAreaTaskInfo getServiceAreaTaskInfo() {
    if (mServiceAreaTaskInfo == null) {
      mServiceAreaTaskInfo = ServiceAreaTaskInfo.createFromInternal(mCoreServiceAreaTask.getServiceAreaTaskInfo());
    }
    return mServiceAreaTaskInfo;
  }

  /**
   * Generates a default service area parameters object, with default settings based on the task's configuration.
   *
   * @return ListenableFuture result of default service area parameters
   */
  public ListenableFuture<ServiceAreaParameters> createDefaultParametersAsync() {
    // The native call starts the work; the future converts the resulting element into public
    // parameters when the task completes.
    final CoreTask coreTask = mCoreServiceAreaTask.createDefaultParametersAsync();

    return new CoreTaskListenableFuture<ServiceAreaParameters>(coreTask) {
      @Override
      protected ServiceAreaParameters convertElement(CoreElement element) {
        return ServiceAreaParameters.createFromInternal(element.getValueAsServiceAreaParameters());
      }
    };
  }

  /**
   * Generates a service area routing result for the given parameters.
   *
   * @param serviceAreaParameters the parameters for the service area routing operation
   * @return ListenableFuture result of solving for a service area route
   * @throws IllegalArgumentException if serviceAreaParameters is null
   */
  public ListenableFuture<ServiceAreaResult> solveServiceAreaAsync(ServiceAreaParameters serviceAreaParameters) {
    // Checked here so a null never reaches the native solve call.
    Check.throwIfNull(serviceAreaParameters, "serviceAreaParameters");

    final CoreTask coreTask = mCoreServiceAreaTask.solveServiceAreaAsync(serviceAreaParameters.getInternal());

    return new CoreTaskListenableFuture<ServiceAreaResult>(coreTask) {
      @Override
      protected ServiceAreaResult convertElement(CoreElement element) {
        return ServiceAreaResult.createFromInternal(element.getValueAsServiceAreaResult());
      }
    };
  }


  /**
   * Returns the transportation network dataset associated with the task.
   *
   * @return local transportation network dataset
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset =
          TransportationNetworkDataset.createFromInternal(mCoreServiceAreaTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  /**
   * Load state, errors and listeners are all delegated to mLoadableInner.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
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
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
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

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mUrl;
  }

  /**
   * Called by the loadable whenever the native side needs a network request; this task is passed
   * as the resource the request belongs to.
   */
  private void onRequestRequired(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  private LoadableImpl initializeLoadable() {
    // The lambda captures this during construction, which is why mRequestHandler must already
    // exist when the callback runs.
    return new LoadableImpl(this, mCoreServiceAreaTask, request -> onRequestRequired(request));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }
}
