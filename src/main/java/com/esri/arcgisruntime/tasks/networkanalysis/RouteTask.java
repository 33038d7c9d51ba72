package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.jni.CoreRouteTask;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/** 
 * Solves route problems using a route service or a network dataset.
 * 
 * <p>A route task can be created in one of three ways:
 * <ul>
 * <li>a URI of a route service</li>
 * <li>a file-based geodatabase path and a network name</li>
 * <li>a {@link com.esri.arcgisruntime.data.TransportationNetworkDataset TransportationNetworkDataset}</li>
 * </ul>
 */
public final class RouteTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Every public method forwards to this object. The class keeps no other state of its own.
   */
  private RouteTaskImpl mRouteTaskImpl;

  /**
   * Creates an instance of a RouteTask with the specified REST end point URI.
   * @param url end point URI
   */
  public RouteTask(String url) {
    // Each constructor sets the resource provider right after creating the implementation, before
    // any load or solve can start. A new constructor needs the same pair of calls.
    mRouteTaskImpl = new RouteTaskImpl(url);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Creates an instance of RouteTask from a file-based geodatabase path.
   * Use the version of the
   * {@link #RouteTask(TransportationNetworkDataset)} method to create route
   * tasks from a {@link com.esri.arcgisruntime.portal.PortalItem PortalItem}.
   * @param databasePath The network data source (.geodatabase)
   * @param networkName The network dataset name to be used for the analysis
   */
  public RouteTask(String databasePath, String networkName) {
    // Same pairing of creation and resource provider as the URL constructor.
    mRouteTaskImpl = new RouteTaskImpl(databasePath, networkName);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Creates an instance of RouteTask from a transportation network dataset.
   * <p> This is to be used to create Route Task from a
   * {@link com.esri.arcgisruntime.portal.PortalItem PortalItem} with
   * offline network
   * {@link com.esri.arcgisruntime.data.TransportationNetworkDataset}
   * @param dataset The offline network dataset
   */
  public RouteTask(TransportationNetworkDataset dataset) {
    // Same pairing of creation and resource provider as the URL constructor.
    mRouteTaskImpl = new RouteTaskImpl(dataset);
    mRouteTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Asynchronously creates a default set of parameters for the route task.
   * This returns a listenable future. You can add a callback listener to the future, by using the {@code addDoneListener} method. 
   * You can check whether the asynchronous operation is complete by using its {@code isDone} method.
   *
   * @return The default route parameters
   */
  public ListenableFuture<RouteParameters> createDefaultParametersAsync() {
    return mRouteTaskImpl.createDefaultParametersAsync();
  }

  /**
   * Asynchronously creates a set of parameters for the route task using the
   * saved settings contained in the supplied Route Layer Document.
   *  @param featureCollection The Route Layer Document
   * @return The route parameters
   */
  public ListenableFuture<RouteParameters> createParametersAsync(FeatureCollection featureCollection) {
    return mRouteTaskImpl.createParametersAsync(featureCollection);
  }

  /**
   * Asynchronously creates a set of parameters for the route task using the
   * saved settings contained in the supplied portal item representing a
   * route layer document (<i>*.lyrx</i> file).
   *  @param portalItem The portal item for the Route Layer Document
   * @return The route parameters
   */
  public ListenableFuture<RouteParameters> createParametersAsync(PortalItem portalItem) {
    return mRouteTaskImpl.createParametersAsync(portalItem);
  }

  /**
   * Gets the object for getting information/metadata about the route task.
   *    
   * @return The object for getting information/metadata about the
   * route task
   */
  public RouteTaskInfo getRouteTaskInfo() {
    return mRouteTaskImpl.getRouteTaskInfo();
  }

  /**
   * Gets the transportation network dataset for offline routing tasks.
   *
   * @return The transportation network dataset
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    return mRouteTaskImpl.getTransportationNetworkDataset();
  }

  /**
   * Asynchronously route based on the route parameters supplied.
   * This returns a listenable future. You can add a callback listener to the future, by using the {@code addDoneListener} method.
   * You can check whether the asynchronous operation is complete by using its <b>isDone</b> method.
   * @param routeParameters The route parameters of the RouteResult
   * @return The routing results from the specified route task
   */
  public ListenableFuture<RouteResult> solveRouteAsync(RouteParameters routeParameters) {
    // The parameters object is passed on as given. No null check is made at this level.
    return mRouteTaskImpl.solveRouteAsync(routeParameters);
  }

  /**
   * Convenience method to create a route result from an existing portal item.
   * @param portalItem The portal item that supports the 'Routing Result Layer' type
   * @return The route result from the portal item
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(PortalItem portalItem) {
    // Static, so it needs no task instance, URL or load step, only the portal item.
    return RouteTaskImpl.createRouteResultAsync(portalItem);
  }

  /**
   * Convenience method to create a route result from an existing feature
   * collection.
   *  @param featureCollection The route layer document
   * @return The route result from the route layer document
   */
  public static ListenableFuture<RouteResult> createRouteResultAsync(FeatureCollection featureCollection) {
    return RouteTaskImpl.createRouteResultAsync(featureCollection);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApiKey() {
    return mRouteTaskImpl.getApiKey();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setApiKey(String apiKey) {
    mRouteTaskImpl.setApiKey(apiKey);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mRouteTaskImpl.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mRouteTaskImpl.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void loadAsync() {
    // Load, retry and cancel all act on the implementation's load state. The status, error and
    // listeners in the methods around this one come from that same object.
    mRouteTaskImpl.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {
    mRouteTaskImpl.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelLoad() {
    mRouteTaskImpl.cancelLoad();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mRouteTaskImpl.addDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mRouteTaskImpl.removeDoneLoadingListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mRouteTaskImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mRouteTaskImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    // Returns the implementation's JavaFX property, so listeners on it see the same status that
    // getLoadStatus returns.
    return mRouteTaskImpl.loadStatusProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mRouteTaskImpl.loadErrorProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mRouteTaskImpl.getCredential();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    // The credential and the request configuration are held by the implementation, not by this
    // class.
    mRouteTaskImpl.setCredential(credential);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRouteTaskImpl.getRequestConfiguration();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRouteTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUri() {
    return mRouteTaskImpl.getUri();
  }

  /**
   * Comes from the implementation. This class holds no core object of its own.
   */
  public CoreRouteTask getInternal() {
    return mRouteTaskImpl.getInternal();
  }
}
