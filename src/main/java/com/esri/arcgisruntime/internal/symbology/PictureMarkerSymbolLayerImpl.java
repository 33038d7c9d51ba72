/*
 * Wraps a native picture marker symbol layer so it can be loaded and configured from Java. Reads
 * of the image, tint color and URI go straight to the native object, and all load status, error
 * and listener calls are forwarded to a shared loading helper. When loading needs data, the helper
 * calls back into onRequestRequired, which chooses a network or local path by the request URI. The
 * credential and request configuration are kept only on this wrapper.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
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

public final class PictureMarkerSymbolLayerImpl implements Loadable, RemoteResource {

  private final CorePictureMarkerSymbolLayer mCorePictureMarkerSymbolLayer;
  /**
   * Built with onRequestRequired as its callback, so every data request raised while loading comes
   * back through this class.
   */
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Returns null for a null native layer, so callers never get a wrapper around nothing.
   */
  public static PictureMarkerSymbolLayerImpl createFromInternal(CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer) {
    return corePictureMarkerSymbolLayer != null ? new PictureMarkerSymbolLayerImpl(corePictureMarkerSymbolLayer) : null;
  }

  /**
   * The callback is a method reference, so it reads this object's fields when a request arrives,
   * not when it is built.
   */
  public PictureMarkerSymbolLayerImpl(CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer) {
    mLoadableInner = new LoadableImpl(this, corePictureMarkerSymbolLayer, this::onRequestRequired);
    mCorePictureMarkerSymbolLayer = corePictureMarkerSymbolLayer;
  }

  /**
   * The native layer is built in a static helper because an argument to this(...) can't use
   * instance members; a null or empty uri throws before any native object exists.
   */
  public PictureMarkerSymbolLayerImpl(String uri) {
    this(createCorePictureMarkerSymbol(uri));
  }

  private static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbol(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CorePictureMarkerSymbolLayer(uri);
  }

  public CoreImage getImage() {
    return mCorePictureMarkerSymbolLayer.getImage();
  }

  public CoreColor getTintColor() {
    return mCorePictureMarkerSymbolLayer.getTintColor();
  }

  /**
   * No check here: the color goes to the native layer as given.
   */
  public void setTintColor(CoreColor tintColor) {
    mCorePictureMarkerSymbolLayer.setTintColor(tintColor);
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setCredential(Credential credential) {
    // Kept only on this wrapper; nothing here passes it to the native layer.
    this.mCredential = credential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public String getUri() {
    return mCorePictureMarkerSymbolLayer.getURI();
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

  /**
   * A URI starting with http goes to the request handler along with this object; any other URI,
   * such as a local file path, is read by a PictureLoadRequest. The null converter means no raw
   * image source is used for a layer.
   */
  private void onRequestRequired(CoreRequest coreRequest) {
    if (StringUtil.isStartsWithHttp(coreRequest.getURI())) {
      mRequestHandler.executeRequestAsync(coreRequest, this);
    } else {
      PictureLoadRequest pictureLoadRequest = new PictureLoadRequest(coreRequest, null);
      pictureLoadRequest.executeAsync();
    }
  }

  /**
   * This is the same native instance the wrapper uses, so changes made through it show up in the
   * getters here.
   */
  public CorePictureMarkerSymbolLayer getInternal() {
    return mCorePictureMarkerSymbolLayer;
  }

}
