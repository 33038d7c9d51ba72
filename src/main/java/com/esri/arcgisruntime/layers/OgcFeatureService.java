package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureService;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Represents an OGC API for Features service.
 * <p>
 * An {@link OgcFeatureService} is defined by a URL to an OGC API for Features REST service. To access the service
 * after creating the instance, call {@link #loadAsync()}.
 */
public final class OgcFeatureService implements Loadable, RemoteResource {

  private final CoreOGCFeatureService mCoreOGCFeatureService;
  /**
   * Each service has its own handler for the requests raised while loading.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();
  private OgcFeatureServiceInfo mOgcFeatureServiceInfo;
  private CustomParameters mCustomParameters;
  private LoadableImpl mLoadableInner;
  private RequestConfiguration mRequestConfiguration = null;
  private Credential mCredential = null;

  /**
   * Constructs an OgcFeatureService object using the specified URL to a OGC API for Features REST service.
   *
   * @param url URL to the OGC API for Features REST Service
   */
  public OgcFeatureService(String url) {
    // Null and empty URLs are rejected in createCore before the core exists.
    this(createCore(url));
  }

  private static CoreOGCFeatureService createCore(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreOGCFeatureService(url);
  }

  private OgcFeatureService(CoreOGCFeatureService coreOGCFeatureService) {
    mCoreOGCFeatureService = coreOGCFeatureService;
    // All Loadable methods below delegate to this helper; requests it raises come back through
    // onRequestRequired.
    mLoadableInner = new LoadableImpl(this, mCoreOGCFeatureService, this::onRequestRequired);
  }

  /**
   * Gets the service info for the OGC API for Features service.
   *
   * @return service info
   */
  public OgcFeatureServiceInfo getServiceInfo() {
    // Cached once non-null; a null result is looked up again on the next call.
    if (mOgcFeatureServiceInfo == null) {
      mOgcFeatureServiceInfo = OgcFeatureServiceInfo.createFromInternal(mCoreOGCFeatureService.getServiceInfo());
    }
    return mOgcFeatureServiceInfo;
  }

  /**
   * Returns a dictionary of custom parameters that are sent to the service with every request.
   * <p>
   * You can add or remove parameters from this dictionary.
   *
   * @return the dictionary
   */
  public Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // Created once and reused; the key check applies to put calls made through this map.
      mCustomParameters = new CustomParameters(mCoreOGCFeatureService.getCustomParameters());
    }
    return mCustomParameters;
  }

  public static OgcFeatureService createFromInternal(CoreOGCFeatureService coreOGCFeatureService) {
    // There is no wrapper cache. Each call makes a new service object, and a credential or request
    // configuration set on one is not seen by another.
    return coreOGCFeatureService != null ? new OgcFeatureService(coreOGCFeatureService) : null;
  }

  public CoreOGCFeatureService getInternal() {
    return mCoreOGCFeatureService;
  }

  /**
   * The error information from the last failed loading operation.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * The load state of the loadable object.
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Cancels loading this loadable.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Asynchronously loads this loadable and its content.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading this loadable.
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
   * Adds a listener for load status changes.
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

  private void onRequestRequired(CoreRequest request) {
    // Passes this service as the resource, so the request handler can reach the credential and
    // request configuration held here.
    mRequestHandler.executeRequestAsync(request, OgcFeatureService.this);
  }

  /**
   * Gets the credential used for authentication when loading this service.
   *
   * @return the credential
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the credential used for authentication when loading this service.
   *
   * @param credential the credential
   */
  @Override
  public void setCredential(Credential credential) {
    // Held only in this object; the core service is not given the credential.
    mCredential = credential;
  }

  /**
   * Gets a RequestConfiguration implementation.
   *
   * @return the request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets a RequestConfiguration implementation.
   *
   * @param requestConfiguration the request configuration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    // Read from the core each call.
    return mCoreOGCFeatureService.getURL();
  }

  /**
   * A dictionary of custom parameters sent to the service with each request. Null or empty keys are rejected.
   **/
  private static final class CustomParameters extends DictionaryImpl<String, String> {
    /**
     * Wraps the core's dictionary.
     */
    public CustomParameters(CoreDictionary coreDictionary) {
      super(coreDictionary);
    }

    @Override
    public String put(String key, String value) {
      // Null and empty keys throw; values are not checked, so a null value goes on to the
      // superclass.
      Check.throwIfNullOrEmpty(key, "key");
      return super.put(key, value);
    }
  }
}
