package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSService;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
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
 * A service that provides map images and features from remotely hosted OGC WMS services. A WMS service is defined by a
 * URI (Uniform Resource Identifier) and can provide a map as an image given input parameters such as
 * spatial extent, spatial reference, and requested WMS layers to display in the map image.
 * <p>
 * Add a WmsService to a {@link WmsLayer} to visualize the images on a map or scene.
 * </p>
 *
 * @see WmsLayer
 */
public final class WmsService implements Loadable, RemoteResource {

  /**
   * Load state and the URL live in the core service. The credential, request configuration and
   * cached views live only in this wrapper.
   */
  private final CoreWMSService mCoreWmsService;
  private final LoadableImpl mLoadableImpl;
  /**
   * One handler per service. onRequestRequired passes it this object, so requests made during
   * loading can see the credential and configuration set at that moment.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  private Credential mCredentials;
  private RequestConfiguration mRequestConfiguration;
  private DictionaryImpl<String, String> mCustomParameters;
  private WmsServiceInfo mWmsServiceInfo;

  /**
   * Creates a WMS service.
   *
   * @param url WMS service url
   */
  public WmsService(String url) {
    // The URL is checked before the private constructor runs. A null or empty URL throws, and no
    // core service or loadable is created.
    this(createCoreWmsService(url));
  }

  /**
   * Helper to create and throw parameter validation of a core WMS service
   *
   * @param url WMS service url
   */
  private static CoreWMSService createCoreWmsService(String url) {
    Check.throwIfNullOrEmpty(url, "url");
    return new CoreWMSService(url);
  }

  /**
   * Creates a WMS service from an internal service object
   *
   * @param coreWmsService internal service object
   */
  private WmsService(CoreWMSService coreWmsService) {
    mCoreWmsService = coreWmsService;
    // Every core request raised while loading is forwarded to onRequestRequired. All Loadable
    // methods below delegate to this one instance.
    mLoadableImpl = new LoadableImpl(this, mCoreWmsService, coreRequest -> {
      onRequestRequired(coreRequest);
    });
  }

  /**
   * Responsible for creating an instance of {@link com.esri.arcgisruntime.ogc.wms.WmsService}
   * based on the instance of {@link com.esri.arcgisruntime.internal.jni.CoreWMSService} provided by the core.
   *
   * @param coreWmsService to create from
   * @return newly instantiated {@link com.esri.arcgisruntime.ogc.wms.WmsService}
   * if the provided {@link com.esri.arcgisruntime.internal.jni.CoreWMSService} is not null, or else returns null
   * if the provided {@link com.esri.arcgisruntime.internal.jni.CoreWMSService} is null
   */
  public static WmsService createFromInternal(CoreWMSService coreWmsService) {
    // Unlike WmsLayerInfo, there is no wrapper cache here. Two calls with the same core service
    // return separate objects, each with its own credential and configuration.
    return coreWmsService != null ? new WmsService(coreWmsService) : null;
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }

  @Override
  public String getUri() {
    return mCoreWmsService.getURL();
  }

  @Override
  public Credential getCredential() {
    return mCredentials;
  }

  @Override
  public void setCredential(Credential credential) {
    // The credential is only stored. It applies to requests issued after this call, not to ones
    // already handed to the handler.
    mCredentials = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns a map of custom parameters of this WMS service.
   *
   * @return the custom parameters of the service
   */
  public Map<String, String> getCustomParameters() {
    if (mCustomParameters == null) {
      // Wrapped once and reused, so each call returns the same map instance.
      mCustomParameters = new DictionaryImpl<>(mCoreWmsService.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   * Returns information describing general and layer-specific aspects of the Web Map
   * Service.
   * 
   * @return the service information of the WMS service
   */
  public WmsServiceInfo getServiceInfo() {
    if (mWmsServiceInfo == null) {
      // Cached only once non-null. Calling this before loading finishes can return null, and the
      // next call asks the core again.
      mWmsServiceInfo = WmsServiceInfo.createFromInternal(mCoreWmsService.getServiceInfo());
    }
    return mWmsServiceInfo;
  }

  /**
   * Returns the version of the Web Map Service that this service represents.
   * 
   * @return the WMS service version
   */
  public WmsVersion getVersion() {
    // Not cached, so the core version is converted again on every call.
    return CoreTypeConverterUtil.<WmsVersion>convertToPublic(mCoreWmsService.getVersion());
  }

  private void onRequestRequired(CoreRequest request) {
    // Runs asynchronously, so this returns before the request completes.
    mRequestHandler.executeRequestAsync(request, this);
  }
}
