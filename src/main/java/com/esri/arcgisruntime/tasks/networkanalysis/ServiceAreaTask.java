package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ServiceAreaTaskImpl;
import com.esri.arcgisruntime.internal.util.ResourceProvider;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A task which performs a network service area analysis.
 */
public final class ServiceAreaTask implements Loadable, RemoteResource, ApiKeyResource {

	/**
	 * All behaviour is forwarded to this impl. This class keeps no other state, so load status,
	 * listeners, credential and API key all live in the impl.
	 */
	private final ServiceAreaTaskImpl mServiceAreaTaskImpl;

	/**
	 * Creates a ServiceAreaTask using an ArcGIS Online or ArcGIS Enterprise
	 * service area layer URL.
	 * 
	 * @param url the URL for the ArcGIS Online or ArcGIS Enterprise layer that
	 *            performs service areas
	 */
	public ServiceAreaTask(String url) {

		mServiceAreaTaskImpl = new ServiceAreaTaskImpl(url);
		// Every constructor sets the shared resource provider right after building the impl. This
		// keeps the task set up the same way for a URL, a dataset or a geodatabase, so any new
		// constructor should do the same.
		mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
	}

	/**
	 * Creates the ServiceAreaTask based on a local transportation network dataset.
	 * @param transportationNetworkDataset the transportation network dataset
	 */
	public ServiceAreaTask(TransportationNetworkDataset transportationNetworkDataset) {

		mServiceAreaTaskImpl = new ServiceAreaTaskImpl(transportationNetworkDataset);
		mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
	}

	/**
	 * Creates a ServiceAreaTask based on an mobile geodatabase path and a named transportation network.
	 * @param path the geodatabase path
	 * @param name the name of the transportation network within the geodatabase
	 */
	public ServiceAreaTask(String path, String name) {

		// Path and network name go to the impl unchanged, with no check here.
		mServiceAreaTaskImpl = new ServiceAreaTaskImpl(path, name);
		mServiceAreaTaskImpl.setResourceProvider(ResourceProvider.INSTANCE.getInternal());
	}

	/**
	 * Returns the service area task metadata.
	 * @return the service area task metadata
	 */
	public ServiceAreaTaskInfo getServiceAreaTaskInfo() {
		// Not cached in this class. Each call asks the impl again.
		return mServiceAreaTaskImpl.getServiceAreaTaskInfo();
	}

	/**
	 * Creates the default set of parameters used as input for solving service areas.
	 * @return the default set of parameters used as input for solving service areas
	 */
	public ListenableFuture<ServiceAreaParameters> createDefaultParametersAsync() {
		return mServiceAreaTaskImpl.createDefaultParametersAsync();
	}

	/**
	 * Solves a service area using the given parameters.
	 * @param params the input parameters
	 * @return the calculated service area results
	 */
	public ListenableFuture<ServiceAreaResult> solveServiceAreaAsync(ServiceAreaParameters params) {
		// The parameters are passed as is. Any check on them is left to the impl.
		return mServiceAreaTaskImpl.solveServiceAreaAsync(params);
	}

	/**
	 * Gets the transportation network dataset found in a local mobile geodatabase.
	 * @return the transportation network dataset or null if the service area is not
	 * defined on a local a mobile geodatabase
	 */
	public TransportationNetworkDataset getTransportationNetworkDataset() {
		return mServiceAreaTaskImpl.getTransportationNetworkDataset();
	}

	/**
	 * The Loadable, RemoteResource and ApiKeyResource members below forward one to one to the
	 * impl, so their rules come from it.
	 */
	@Override public ArcGISRuntimeException getLoadError() {
		return mServiceAreaTaskImpl.getLoadError();
	}

	@Override public LoadStatus getLoadStatus() {
		return mServiceAreaTaskImpl.getLoadStatus();
	}

	@Override public void loadAsync() {
		mServiceAreaTaskImpl.loadAsync();
	}

	@Override public void retryLoadAsync() {
		mServiceAreaTaskImpl.retryLoadAsync();
	}

	@Override public void cancelLoad() {
		mServiceAreaTaskImpl.cancelLoad();
	}

	@Override public void addDoneLoadingListener(Runnable runnable) {
		mServiceAreaTaskImpl.addDoneLoadingListener(runnable);
	}

	@Override public boolean removeDoneLoadingListener(Runnable runnable) {
		// Returns the impl's answer on whether the listener was found and removed.
		return mServiceAreaTaskImpl.removeDoneLoadingListener(runnable);
	}

	@Override public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mServiceAreaTaskImpl.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mServiceAreaTaskImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	@Override public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mServiceAreaTaskImpl.loadStatusProperty();
	}

	@Override public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mServiceAreaTaskImpl.loadErrorProperty();
	}

	@Override public Credential getCredential() {
		return mServiceAreaTaskImpl.getCredential();
	}

	@Override public void setCredential(Credential credential) {
		mServiceAreaTaskImpl.setCredential(credential);
	}

	@Override public RequestConfiguration getRequestConfiguration() {
		return mServiceAreaTaskImpl.getRequestConfiguration();
	}

	@Override public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mServiceAreaTaskImpl.setRequestConfiguration(requestConfiguration);
	}

	@Override public String getUri() {
		return mServiceAreaTaskImpl.getUri();
	}

	@Override public String getApiKey() {
		return mServiceAreaTaskImpl.getApiKey();
	}

	@Override public void setApiKey(String apiKey) {
		mServiceAreaTaskImpl.setApiKey(apiKey);
	}
}
