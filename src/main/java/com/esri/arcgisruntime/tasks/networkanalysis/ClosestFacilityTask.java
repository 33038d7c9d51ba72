package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task for solving closest facility problems: finding the closest {@link Facility Facilities} to a set of
 * {@link Incident Incidents} on a transportation network.
 */
public final class ClosestFacilityTask implements Loadable, RemoteResource, ApiKeyResource {

  /**
   * Every public method forwards to this object, and the wrapper keeps no state of its own. Load
   * state, listeners, credential, request configuration and API key all live on it.
   */
  private final ClosestFacilityTaskImpl mClosestFacilityTaskImpl;

  /**
   * Constructs a closest facility task using a service URL.
   *
   * @param url the URI to the closest facility service
   */
  public ClosestFacilityTask(String url) {
    // Each constructor sets the resource provider straight after creating the implementation. Any
    // new constructor must do the same before returning, so no load or solve call can reach an
    // implementation without it.
    mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(url);
    mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Constructs a closest facility task using a geodatabase.
   *
   * @param geodatabasePath the filepath to the geodatabase
   * @param networkName     the name of the network dataset within the geodatabase that will be used to solve
   *                        closest facility routes
   */
  public ClosestFacilityTask(String geodatabasePath, String networkName) {
    // The network name selects one network dataset inside the geodatabase at geodatabasePath.
    mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(geodatabasePath, networkName);
    mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Constructs a closest facility task over a local {@link TransportationNetworkDataset}.
   *
   * @param transportationNetworkDataset the local network dataset to be used by the task
   */
  public ClosestFacilityTask(TransportationNetworkDataset transportationNetworkDataset) {
    // Unlike the other constructors, this one uses an existing dataset object rather than a path
    // or URL.
    mClosestFacilityTaskImpl = new ClosestFacilityTaskImpl(transportationNetworkDataset);
    mClosestFacilityTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
  }

  /**
   * Returns a set of the available settings for the closest facility task.
   *
   * @return the closest facility task info
   */
  public ClosestFacilityTaskInfo getClosestFacilityTaskInfo() {
    return mClosestFacilityTaskImpl.getClosestFacilityTaskInfo();
  }

  /**
   * Creates a set of default parameters for the closest facility task.
   *
   * @return a future for a set of default closest facility parameters
   */
  public ListenableFuture<ClosestFacilityParameters> createDefaultParametersAsync() {
    // The returned parameters reflect the task's settings. Calling this before the task has loaded
    // is left to the implementation to handle.
    return mClosestFacilityTaskImpl.createDefaultParametersAsync();
  }

  /**
   * Solves a closest facility problem for the given set of parameters.
   *
   * @param parameters the parameters for the closest facility task
   * @return a future for a closest facility result
   */
  public ListenableFuture<ClosestFacilityResult> solveClosestFacilityAsync(ClosestFacilityParameters parameters) {
    return mClosestFacilityTaskImpl.solveClosestFacilityAsync(parameters);
  }

  /**
   * Gets the transportation network dataset.
   *
   * @return the transportation network dataset
   */
  public TransportationNetworkDataset getTransportationNetworkDataset() {
    return mClosestFacilityTaskImpl.getTransportationNetworkDataset();
  }

  /**
   * The Loadable members pass straight through, so status, errors and listeners are those of the
   * wrapped implementation.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mClosestFacilityTaskImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mClosestFacilityTaskImpl.getLoadStatus();
  }

  @Override
  public void loadAsync() {
    mClosestFacilityTaskImpl.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mClosestFacilityTaskImpl.retryLoadAsync();
  }

  @Override
  public void cancelLoad() {
    mClosestFacilityTaskImpl.cancelLoad();
  }

  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mClosestFacilityTaskImpl.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Listeners are held by the implementation, so removal only succeeds for the same instance that
   * was added. The boolean result comes from it unchanged.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mClosestFacilityTaskImpl.removeDoneLoadingListener(doneLoadingListener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener statusChangedListener) {
    mClosestFacilityTaskImpl.addLoadStatusChangedListener(statusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener statusChangedListener) {
    return mClosestFacilityTaskImpl.removeLoadStatusChangedListener(statusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mClosestFacilityTaskImpl.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mClosestFacilityTaskImpl.loadErrorProperty();
  }

  /**
   * Credential, request configuration and API key are stored only on the implementation. Getters
   * return whatever was last set there.
   */
  @Override
  public Credential getCredential() {
    return mClosestFacilityTaskImpl.getCredential();
  }

  @Override
  public void setCredential(Credential credential) {
    mClosestFacilityTaskImpl.setCredential(credential);
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mClosestFacilityTaskImpl.getRequestConfiguration();
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mClosestFacilityTaskImpl.setRequestConfiguration(requestConfiguration);
  }

  @Override
  public String getUri() {
    return mClosestFacilityTaskImpl.getUri();
  }

  @Override
  public String getApiKey() {
    return mClosestFacilityTaskImpl.getApiKey();
  }

  @Override
  public void setApiKey(String key) {
    mClosestFacilityTaskImpl.setApiKey(key);
  }
}
