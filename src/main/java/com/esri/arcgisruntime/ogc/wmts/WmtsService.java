package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMTSService;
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
 * Represents the metadata of a Web Map Tile Service (WMTS). This service delivers individual tiles of a map. The tiles
 * have been pre-rendered or generated on-demand at fixed scales and locations.
 */
public final class WmtsService implements Loadable, RemoteResource {

  private final CoreWMTSService mCoreWMTSService;
  private final LoadableImpl mLoadableImpl;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private WmtsServiceInfo mWmtsServiceInfo;
  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;
  private DictionaryImpl<String, String> mCustomParameters;

  /**
   * Creates a <code>WmtsService</code> from the given {@code url} string.
   *
   * @param url a string representing the location of the WMTS service
   */
  public WmtsService(String url) {
    // The url check lives in a static helper because the call to this(...) must be the first
    // statement of the constructor. This lets a null or empty url be rejected before a core
    // service is built.
    this(createCoreWMTSService(url));
  }

  private static CoreWMTSService createCoreWMTSService(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreWMTSService(url);
  }

  /**
   * Both public ways of creating a service end here. createFromInternal skips the url check, so a
   * service built that way takes its url from the core object as given.
   */
  private WmtsService(CoreWMTSService coreWMTSService) {
    mCoreWMTSService = coreWMTSService;
    // This must follow the assignment of mCoreWMTSService, because getLoadable passes that field
    // to LoadableImpl. Swapping the two lines would hand it null.
    mLoadableImpl = getLoadable();
  }

  /**
   * The WMTS service object representing the given internal object. Returns null if
   * <code>coreWMTSService</code> is null.
   */
  public static WmtsService createFromInternal(CoreWMTSService coreWMTSService) {
    return (coreWMTSService != null) ? new WmtsService(coreWMTSService) : null;
  }

  /**
   * The Web Map Tile Service metadata information.
   *
   * @return WMTS service metadata
   */
  public WmtsServiceInfo getServiceInfo() {
    // The wrapper is cached only once it is non-null. If the core service info is null, this
    // returns null and the next call asks the core object again.
    if (mWmtsServiceInfo == null) {
      mWmtsServiceInfo = WmtsServiceInfo.createFromInternal(mCoreWMTSService.getServiceInfo());
    }
    return mWmtsServiceInfo;
  }

  /**
   * The custom parameters that have been set on the WMTS service.
   *
   * @return custom parameters
   */
  public Map<String, String> getCustomParameters() {
    // Built once from the core parameters and then reused, so every call returns the same map
    // instance.
    if (mCustomParameters == null) {
      mCustomParameters = new DictionaryImpl<>(mCoreWMTSService.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   *  Retrieves the WMTS service's load status.
   *
   * @return the WMTS service's load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    // All Loadable members delegate to mLoadableImpl, which owns the load status, the error and
    // the listeners.
    return mLoadableImpl.getLoadStatus();
  }

  /**
   *  Retrieves the WMTS service's load error.
   *
   * @return the WMTS service's load error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Cancels the current WMTS service load.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Loads the WMTS service asynchronously.
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Retries the WMTS service load.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  /**
   * Adds a listener to be notified when loading has finished.
   *
   * @param listener the listener to add
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
  }

  /**
   * Removes a previously added done loading listener.
   *
   * @param listener the listener to remove
   * @return true if the listener was removed, otherwise false
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Adds a listener to be notified when the load status changes.
   *
   * @param listener the listener to be added
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes a previously added load status changed listener.
   *
   * @param listener the listener to be removed
   * @return true if the listener was removed, otherwise false
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * The load status property of the WMTS service object.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  /**
   * The load error of the WMTS service object.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }

  /**
   * Returns the URL of the service.
   *
   * @return URL of the resource
   */
  @Override
  public String getUri() {
    return mCoreWMTSService.getURL();
  }

  /**
   * Returns the credential, for example user name and password.
   *
   * @return credential
   */
  @Override
  public Credential getCredential() {
    // The credential and request configuration live only in fields of this object. Nothing here
    // passes them to the core service directly.
    return mCredentials;
  }

  /**
   * Sets the credential, for example user name and password.
   *
   * @param credential credential to set
   */
  @Override
  public void setCredential(Credential credential) {
    mCredentials = credential;
  }

  /**
   * Returns the request configuration.
   *
   * @return request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets the request configuration.
   *
   * @param requestConfiguration request configuration to set
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  private LoadableImpl getLoadable() {
    // The lambda refers to this service, so any request the core object raises goes through
    // onRequestRequired on the same instance.
    return new LoadableImpl(this, mCoreWMTSService, request -> onRequestRequired(request));
  }

  private void onRequestRequired(CoreRequest request) {
    // The handler receives this service itself, not copies of its settings. A credential or
    // configuration set before a request is sent is therefore seen through the RemoteResource
    // getters.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Returns the associated internal object.
   */
  public CoreWMTSService getInternal() {
    return mCoreWMTSService;
  }
}
