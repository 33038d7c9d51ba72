package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Remote, loadable task. Load state is delegated to LoadableImpl, and requests the core task needs
 * are routed back through onRequestRequired.
 */
public final class GeoprocessingTask implements RemoteResource, Loadable {

	private final CoreGeoprocessingTask mCoreGeoprocessingTask;

	/**
	 * The credential and request configuration are kept only in this wrapper and never passed to
	 * the core task. They can still be reached in onRequestRequired, because this task is handed
	 * to the request handler.
	 */
	private Credential mCredential;

	private final LoadableImpl mLoadableInner;

	private RequestConfiguration mRequestConfiguration;

	private final RequestHandler mRequestHandler = new RequestHandler();

	private GeoprocessingTaskInfo mGeoprocessingTaskInfo;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * LoadableImpl receives it. Moving it into the constructor after that line would pass null.
	 */
	private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener =
			coreRequest -> onRequestRequired(coreRequest);

	/**
	 * Creates a GP task for the given GP service URL.
	 *
	 * @param url URL of the GP service
	 */
	public GeoprocessingTask(String url) {
		// The URL is passed to the core task unchecked.
		this(new CoreGeoprocessingTask(url));
	}

	/**
	 * @param coreGeoprocessingTask the internal GeoprocesingTask to support the public API
	 */
	private GeoprocessingTask(CoreGeoprocessingTask coreGeoprocessingTask) {
		mCoreGeoprocessingTask = coreGeoprocessingTask;
		// Depends on mCoreRequestRequiredCallbackListener being assigned already; see its
		// declaration.
		mLoadableInner = new LoadableImpl(this, coreGeoprocessingTask, mCoreRequestRequiredCallbackListener);
	}

	/**
	 * Creates a new GP job. The GP job represents an instance of the submitted
	 * GP task that can be processed on the GP service.
	 *
	 * @param parameters the GP input parameters to use for the GP job
	 * @return GP job to be submitted using the GP task
	 * @throws IllegalArgumentException if parameters is null
	 */
	public GeoprocessingJob createJob(GeoprocessingParameters parameters) {
		// Null is rejected before any core job is created. The job gets both the core parameters
		// and this wrapper.
		Check.throwIfNull(parameters, "parameters");
		return GeoprocessingJob.createFromInternal(mCoreGeoprocessingTask.createJob(parameters.getInternal()), parameters);
	}

	/**
	 * Creates a default set of parameters based on the GP task definition.
	 * It may be used to generate default GP job parameters.
	 *
	 * @return GP job default parameters for the GP task
	 */
	public ListenableFuture<GeoprocessingParameters> createDefaultParametersAsync() {
		// The anonymous subclass turns the core element the future completes with into a public
		// wrapper.
		return new CoreTaskListenableFuture<GeoprocessingParameters>(mCoreGeoprocessingTask.createDefaultParametersAsync()) {
			@Override
			protected GeoprocessingParameters convertElement(CoreElement element) {
				// A null value in the element gives a null result, not a wrapper.
				return GeoprocessingParameters.createFromInternal(element.getValueAsGeoprocessingParameters());
			}
		};
	}

	/**
	 * Returns information about the GP task. For example, the parameter
	 * information for each GP task input and output parameter.
	 *
	 * @return geoprocessingTaskInfo
	 */
	public GeoprocessingTaskInfo getGeoprocessingTaskInfo() {
		// Only a non-null result is cached. A null from the core is looked up again on the next
		// call.
		if (mGeoprocessingTaskInfo == null) {
			mGeoprocessingTaskInfo = GeoprocessingTaskInfo.createFromInternal(mCoreGeoprocessingTask.getGeoprocessingTaskInfo());
		}
		return mGeoprocessingTaskInfo;
	}

	/**
	 * Returns this resource's credential.
	 *
	 * @return credential
	 */
	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Sets this resource's credential.
	 *
	 * @param credential
	 */
	@Override
	public void setCredential(Credential credential) {
		// Stored as given, with no null check.
		mCredential = credential;
	}

	/**
	 * Gets this Request's configuration.
	 *
	 * @return the request configuration
	 */
	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Sets this Request's configuration.
	 *
	 * @param requestConfiguration
	 */
	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Returns the URI of this resource.
	 *
	 * @return the URI of this resource
	 */
	@Override
	public String getUri() {
		// Read from the core task on every call and not cached.
		return mCoreGeoprocessingTask.getURL();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Returns the load error, if present.
	 *
	 * @return The error associated with load failure. Returns null if no error has occurred on the object.
	 */
	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Starts loading the GeoprocessingTask asynchronously.
	 */
	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	/**
	 * Attempts to retry loading the GeoprocessingTask after a prior attempt failed.
	 */
	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addDoneLoadingListener(Runnable listener) {
		mLoadableInner.addDoneLoadingListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeDoneLoadingListener(Runnable listener) {
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
		return mLoadableInner.loadStatusProperty();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
		return mLoadableInner.loadErrorProperty();
	}

	/**
	 * Event handler to be called by native code when a request needs to be made.
	 *
	 * @param coreRequest the core request to execute.
	 */
	private void onRequestRequired(CoreRequest coreRequest) {
		// Runs when the core task needs a request made. The request is handed off asynchronously,
		// together with this task.
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}

	/**
	 * Creates a public GeoprocessingTask from the internal GeoprocessingTask by wrapping it.
	 *
	 * @param coreGeoprocessingTask the internal GeoprocessingTask to be wrapped
	 * @return the public GeoprocessingTask, or null if the internal GeoprocessingTask is null
	 */
	public static GeoprocessingTask createFromInternal(CoreGeoprocessingTask coreGeoprocessingTask) {
		// A null core object gives null back, not a wrapper.
		return coreGeoprocessingTask != null ? new GeoprocessingTask(coreGeoprocessingTask) : null;
	}
}
