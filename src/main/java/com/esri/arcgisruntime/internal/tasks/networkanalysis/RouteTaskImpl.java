/*
 * Wraps a native route task object and exposes it as a loadable, remote resource that carries an
 * API key. Constructors validate a URL, a geodatabase path and network name, or a dataset in
 * static helpers, then share one private constructor that sets up the loading helper and the API
 * key helper on the native task. Route parameters can be created as defaults, from a feature
 * collection or from a portal item, and solveRouteAsync turns them into a RouteResult. The two
 * static createRouteResultAsync overloads rebuild a result from a portal item or a feature
 * collection without needing a task instance. Each async method returns a future whose
 * convertElement converts the native element, and task info and the network dataset are cached
 * after first use.
 */
package com.esri.arcgisruntime.internal.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTaskInfo;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class RouteTaskImpl implements Loadable, RemoteResource, ApiKeyResource {

  private final LoadableImpl mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final CoreRouteTask mCoreRouteTask;
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  private Credential mCredentials;
  /**
   * Assigned only by the URL constructor, so getUri returns null for the other two construction
   * paths.
   */
  private String mUrl;
  private RouteTaskInfo mRouteTaskInfo;
  /**
   * Never filled by the dataset constructor; always filled lazily from the native task.
   */
  private TransportationNetworkDataset mTransportationNetworkDataset;
  private RequestConfiguration mRequestConfiguration;

  /**
   * A null or empty URL fails here, before the native task is created.
   */
  private static CoreRouteTask checkAndCreate(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreRouteTask(url);
  }

  private static CoreRouteTask checkAndCreate(String databasePath, String networkName) {
    Check.throwIfNullOrEmpty(databasePath, "databasePath");
    Check.throwIfNullOrEmpty(networkName, "networkName");
    return new CoreRouteTask(databasePath,networkName);
  }

  private static CoreRouteTask checkAndCreate(TransportationNetworkDataset dataset){
    Check.throwIfNull(dataset, "dataset");
    return new CoreRouteTask(dataset.getInternal());
  }

  public RouteTaskImpl(String url) {
    this(checkAndCreate(url));
    // Stored after delegation, because the this(...) call must be the first statement.
    mUrl = url;
  }

  /**
   * Create a RouteTaskImpl object from a geodatabase.
   * @param databasePath path to a geodatabase containing a transportation network
   * @param networkName name of the transportation network dataset
   *
   * */
  public RouteTaskImpl(String databasePath, String networkName){
    // No URL is recorded for a geodatabase-backed task.
    this(checkAndCreate(databasePath, networkName));
  }

  /**
   * Create a RouteTaskImpl object from a TransportationNetworkDataset.
   *
   * @param dataset the transportation network dataset
   *   on which the route will be performed.
   */
  public RouteTaskImpl(TransportationNetworkDataset dataset){
    // The dataset passed in is not cached, so getTransportationNetworkDataset later returns a
    // wrapper built from the native task rather than this argument.
    this(checkAndCreate(dataset));
  }

  private RouteTaskImpl(CoreRouteTask coreRouteTask) {
    mCoreRouteTask = coreRouteTask;
    // getLoadable reads mCoreRouteTask, so that field must already be set; the API key helper
    // needs only the native task, so its place after this line is safe.
    mLoadableInner = getLoadable();
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreRouteTask);
  }

  /**
   * Static: the portal item's internal handle goes straight to the native static factory, so no
   * task or loading is involved.
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(final PortalItem portalItem){
    Check.throwIfNull(portalItem, "portalItem");
    CoreTask coreTask = CoreRouteTask.createRouteResultAsync(portalItem.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(coreTask) {
      @Override
      protected RouteResult convertElement(CoreElement coreElement) {
        return RouteResult.createFromInternal(coreElement.getValueAsRouteResult());
      }
    };
  }

  public void setResourceProvider(final CoreResourceProvider resourceProvider){
    mCoreRouteTask.setResourceProvider(resourceProvider);
  }

  public ListenableFuture<RouteParameters> createDefaultParametersAsync(){
    CoreTask coreTask = mCoreRouteTask.createDefaultParametersAsync();
    return new CoreTaskListenableFuture<RouteParameters>(coreTask) {
      @Override
      protected RouteParameters convertElement(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getValueAsRouteParameters());
      }
    };
  }

  /**
   * Rejects a null collection before its internal handle is read.
   */
  public ListenableFuture<RouteParameters> createParametersAsync(final FeatureCollection featureCollection){
    Check.throwIfNull(featureCollection, "featureCollection");
    CoreTask coreTask = mCoreRouteTask.createParametersAsync(featureCollection.getInternal());

    return new CoreTaskListenableFuture<RouteParameters>(coreTask) {
      @Override
      protected RouteParameters convertElement(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getValueAsRouteParameters());
      }
    };
  }

  public ListenableFuture<RouteParameters> createParametersAsync(final PortalItem portalItem){
    Check.throwIfNull(portalItem, "portalItem");
    // The portal-item overload maps to a differently named native method than the
    // feature-collection overload.
    CoreTask coreTask = mCoreRouteTask.createParametersWithPortalItemAsync(portalItem.getInternal());
    return new CoreTaskListenableFuture<RouteParameters>(coreTask) {
      @Override
      protected RouteParameters convertElement(CoreElement coreElement) {
        return RouteParameters.createFromInternal(coreElement.getValueAsRouteParameters());
      }
    };
  }

  public static ListenableFuture<RouteResult> createRouteResultAsync(final FeatureCollection featureCollection){
    Check.throwIfNull(featureCollection, "featureCollection");
    // Static counterpart for feature collections; like the portal-item version, it needs no loaded
    // task.
    CoreTask coreTask = CoreRouteTask.createRouteResultWithFeatureCollectionAsync(featureCollection.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(coreTask) {
      @Override
      protected RouteResult convertElement(CoreElement coreElement) {
        return RouteResult.createFromInternal(coreElement.getValueAsRouteResult());
      }
    };

  }

  public RouteTaskInfo getRouteTaskInfo(){
    // On the first call this wraps the native info; later calls return the cached wrapper without
    // asking the native task again.
    if(mRouteTaskInfo == null){
      mRouteTaskInfo= RouteTaskInfo.createFromInternal(mCoreRouteTask.getRouteTaskInfo());
    }
   return mRouteTaskInfo;
  }

  public TransportationNetworkDataset getTransportationNetworkDataset(){
    // The first call wraps the native dataset; later calls return that same wrapper.
    if(mTransportationNetworkDataset==null){
      mTransportationNetworkDataset= TransportationNetworkDataset
                                              .createFromInternal(mCoreRouteTask.getTransportationNetworkDataset());
    }
    return mTransportationNetworkDataset;
  }

  /**
   * routeParameters must be non-null, because its getInternal is called directly with no Check.
   */
  public ListenableFuture<RouteResult> solveRouteAsync(final RouteParameters routeParameters) {
    CoreTask coreTask = mCoreRouteTask.solveRouteAsync(routeParameters.getInternal());
    return new CoreTaskListenableFuture<RouteResult>(coreTask) {
      @Override
      protected RouteResult convertElement(CoreElement coreElement) {
        // A null native element produces a null result here instead of a call on null; the other
        // converters in this class do no such check.
        if ( null == coreElement) {
          return null;
        }
        return RouteResult.createFromInternal(coreElement.getValueAsRouteResult());
      }
    };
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
    // Only stored and returned; this class itself never hands it to the native task.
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
    // Null unless the task was built from a URL.
    return mUrl;
  }

  @Override
  public String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  private void onRequestRequired(CoreRequest request) {
    // Hands the native request and this task to the request handler, so this object serves as the
    // remote resource for that request.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Returns the wrapped native task itself, so callers share the same object that this wrapper
   * loads and solves with.
   */
  public CoreRouteTask getInternal() {
    return mCoreRouteTask;
  }

  private LoadableImpl getLoadable() {
    // The lambda sends each request raised during loading to onRequestRequired.
    return new LoadableImpl(this, mCoreRouteTask, (request) -> onRequestRequired(request));
  }
}
