package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Wraps a CorePictureFillSymbolLayer as a loadable remote resource. It is not a Symbol subclass,
 * and its picture always comes from a URI, never from a converter.
 */
public final class PictureFillSymbolLayerImpl implements Loadable, RemoteResource {

  private final CorePictureFillSymbolLayer mCorePictureFillSymbolLayer;
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  public static PictureFillSymbolLayerImpl createFromInternal(CorePictureFillSymbolLayer corePictureFillSymbolLayer) {
    return corePictureFillSymbolLayer != null ? new PictureFillSymbolLayerImpl(corePictureFillSymbolLayer) : null;
  }

  /**
   * The core layer is taken as given and is not checked for null here. createFromInternal is the
   * entry point that maps null to null.
   */
  public PictureFillSymbolLayerImpl(CorePictureFillSymbolLayer corePictureFillSymbolLayer) {

    // LoadableImpl calls onRequestRequired for each resource the core layer needs fetched.
    mLoadableInner = new LoadableImpl(this, corePictureFillSymbolLayer, requestable -> onRequestRequired(requestable));
    mCorePictureFillSymbolLayer = corePictureFillSymbolLayer;
  }

  public PictureFillSymbolLayerImpl(String uri) {
    this(createCorePictureFillSymbolLayer(uri));
  }

  /**
   * Creates a CorePictureFillSymbolLayer object using the given uri.
   * @param uri the uri of the picture
   * @return CorePictureFillSymbolLayer
   */
  private static CorePictureFillSymbolLayer createCorePictureFillSymbolLayer(String uri) {
    // uri must be non-null and non-empty before the core layer is created.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CorePictureFillSymbolLayer(uri);
  }

  /**
   * The picture that is rendered in the picture fill.
   * @return CoreImage
   */
  public CoreImage getImage() {
    return mCorePictureFillSymbolLayer.getImage();
  }

  /**
   * The color that's used to tint the picture.
   * @return CoreColor
   */
  public CoreColor getTintColor() {
    return mCorePictureFillSymbolLayer.getTintColor();
  }

  /**
   * Sets the color that's used to tint the picture.
   */
  public void setTintColor(CoreColor tintColor) {
    // The tint color is passed straight to the core layer without a check.
    mCorePictureFillSymbolLayer.setTintColor(tintColor);
  }

  /**
   * Gets the credential for access to the resource.
   *
   * @return credential for access to the resource
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the credentials for access to the resource.
   *
   * @param credential credential for access to the resource
   */
  @Override
  public void setCredential(Credential credential) {
    // This object is passed to RequestHandler as the remote resource for http requests.
    mCredential = credential;
  }

  /**
   * Gets the network request configuration for accessing the resource.
   *
   * @return the network configuration for accessing the resource, or null if not set
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Sets network request configuration for accessing the resource.
   *
   * @param requestConfiguration network configuration for accessing the resource
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * The URI specified for the PictureFillSymbolLayer.
   *
   * @return URI of the picture fill
   */
  @Override
  public String getUri() {
    // Returns the URI held by the core layer, not a separately stored copy.
    return mCorePictureFillSymbolLayer.getURI();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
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
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // Only http URIs go through RequestHandler. Any other URI is handled by PictureLoadRequest
    // with no converter, so even a "raw" URI is read from the URI itself.
    if (StringUtil.isStartsWithHttp(coreRequest.getURI())) {
      mRequestHandler.executeRequestAsync(coreRequest, this);
    }
    else {
      new PictureLoadRequest(coreRequest, null).executeAsync();
    }
  }

  public CorePictureFillSymbolLayer getInternal() {
    return mCorePictureFillSymbolLayer;
  }
}
