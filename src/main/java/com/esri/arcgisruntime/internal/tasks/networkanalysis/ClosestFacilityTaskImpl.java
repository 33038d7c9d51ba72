/*
 * Wraps a native closest-facility task object and exposes it as a loadable, remote resource that
 * carries an API key. Each public constructor validates its input in a static helper, builds the
 * native task, then passes it to one private constructor that attaches the API key helper and the
 * loading helper to it. The async methods start a native task and return a future whose
 * convertElement turns the native element into the public parameters or result type. Task info and
 * the network dataset are read from the native object on first use and cached in fields. Requests
 * raised by the native side during loading go to a request handler together with this object.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTask;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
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
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class ClosestFacilityTaskImpl implements Loadable, RemoteResource, ApiKeyResource {

  private final CoreClosestFacilityTask mCoreClosestFacilityTask;
  private final LoadableImpl mLoadableInner;
  private final ApiKeyResourceImpl mAPIKeyResourceImpl;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Only stored and returned here; nothing in this class forwards it to the native task.
   */
  private Credential mCredentials;
  /**
   * Set only by the URL constructor, so getUri returns null for tasks built from a geodatabase or
   * a dataset.
   */
  private String mUrl;
  /**
   * Pre-filled by the dataset constructor, otherwise filled lazily by
   * getTransportationNetworkDataset.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;
  private ClosestFacilityTaskInfo mClosestFacilityTaskInfo;
  private RequestConfiguration mRequestConfiguration;

  public ClosestFacilityTaskImpl(String url) {
    // A this(...) call must come first, so validation runs inside the static helper before
    // delegation, and the URL can only be stored afterwards.
    this(checkAndCreate(url));
    mUrl = url;
  }

  /**
   * No URL is kept on this path, so getUri stays null.
   */
  public ClosestFacilityTaskImpl(String geodatabasePath, String networkName) {
    this(checkAndCreate(geodatabasePath, networkName));
  }

  public ClosestFacilityTaskImpl(TransportationNetworkDataset dataset) {
    this(checkAndCreate(dataset));
    // Keeping the caller's dataset makes getTransportationNetworkDataset return that same instance
    // instead of wrapping the native one.
    mTransportationNetworkDataset = dataset;
  }

  private static CoreClosestFacilityTask checkAndCreate(String url) {
    // A null or empty URL is rejected before any native object is created.
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreClosestFacilityTask(url);
  }

  private static CoreClosestFacilityTask checkAndCreate(String geodatabasePath, String networkName) {
    Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");

    return new CoreClosestFacilityTask(geodatabasePath, networkName);
  }

  private static CoreClosestFacilityTask checkAndCreate(TransportationNetworkDataset dataset) {
    Check.throwIfNull(dataset, "dataset");

    // The native task is built from the dataset's internal handle, not from the wrapper.
    return new CoreClosestFacilityTask(dataset.getInternal());
  }

  private ClosestFacilityTaskImpl(CoreClosestFacilityTask coreClosestFacilityTask) {
    mCoreClosestFacilityTask = coreClosestFacilityTask;
    // mCoreClosestFacilityTask must be assigned before this line and the next, because both
    // helpers are built around it and initializeLoadable reads the field.
    mAPIKeyResourceImpl = new ApiKeyResourceImpl(mCoreClosestFacilityTask);
    mLoadableInner = initializeLoadable();
  }

  public void setResourceProvider(final CoreResourceProvider resourceProvider) {
    mCoreClosestFacilityTask.setResourceProvider(resourceProvider);
  }

  public ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    // On the first call this creates a wrapper from the native info; later calls return that same
    // wrapper without asking the native task again.
    if (mClosestFacilityTaskInfo == null) {
      mClosestFacilityTaskInfo = ClosestFacilityTaskInfo
          .createFromInternal(mCoreClosestFacilityTask.getClosestFacilityTaskInfo());
    }
    return mClosestFacilityTaskInfo;
  }

  public ListenableFuture<ClosestFacilityParameters> createDefaultParametersAsync() {
    final CoreTask coreTask = mCoreClosestFacilityTask.createDefaultParametersAsync();
    return new CoreTaskListenableFuture<ClosestFacilityParameters>(coreTask) {

      @Override
      protected ClosestFacilityParameters convertElement(final CoreElement coreElement) {
        // Runs when the native task completes and unwraps its element as closest-facility
        // parameters.
        return ClosestFacilityParameters.createFromInternal(coreElement.getValueAsClosestFacilityParameters());
      }
    };
  }

  public ListenableFuture<ClosestFacilityResult> solveClosestFacilityAsync(
      final ClosestFacilityParameters closestFacilityParameters) {

    // A null argument throws here, before getInternal would be called on it.
    Check.throwIfNull(closestFacilityParameters, "closestFacilityParameters");

    final CoreTask coreTask = mCoreClosestFacilityTask
        .solveClosestFacilityAsync(closestFacilityParameters.getInternal());

    return new CoreTaskListenableFuture<ClosestFacilityResult>(coreTask) {
      @Override
      protected ClosestFacilityResult convertElement(final CoreElement coreElement) {
          return ClosestFacilityResult.createFromInternal(coreElement.getValueAsClosestFacilityResult());
      }
    };
  }

  public TransportationNetworkDataset getTransportationNetworkDataset() {
    // Reached only when the task was not built from a dataset; the wrapper made on the first call
    // is cached and reused.
    if (mTransportationNetworkDataset == null) {
      mTransportationNetworkDataset = TransportationNetworkDataset
          .createFromInternal(mCoreClosestFacilityTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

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

  @Override public Credential getCredential() {
    return mCredentials;
  }

  @Override public void setCredential(Credential credential) {
    mCredentials = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mUrl;
  }

  private void onRequestRequired(CoreRequest request) {
    // Passes this object along with the native request, so the handler works with this task as the
    // remote resource.
    mRequestHandler.executeRequestAsync(request, this);
  }

  private LoadableImpl initializeLoadable() {
    // The lambda sends each request the loader raises to onRequestRequired, linking loading to the
    // request handler.
    return new LoadableImpl(this, mCoreClosestFacilityTask, request -> onRequestRequired(request));
  }

  @Override
  public String getApiKey() {
    return mAPIKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mAPIKeyResourceImpl.setApiKey(apiKey);
  }
}
