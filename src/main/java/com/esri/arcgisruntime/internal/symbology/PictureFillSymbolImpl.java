/*
 * Wraps a native picture fill symbol. Its size, scale and opacity setters check the argument
 * before writing into the core symbol, while angle and offsets pass straight through. The load
 * lifecycle is handed to a LoadableImpl built around the same core object. When loading needs the
 * picture, the core raises a request that onRequestRequired sends to RequestHandler for http URIs
 * or to a PictureLoadRequest otherwise. The picture comes either from a URI or from an
 * ImageToRawByteConverter, in which case the symbol gets a synthetic raw URI and the converter
 * supplies the bytes.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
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
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;

import javafx.beans.property.ReadOnlyObjectProperty;

public final class PictureFillSymbolImpl extends FillSymbol
        implements Loadable, RemoteResource {

  private final LoadableImpl mLoadableInner;
  private final CorePictureFillSymbol mCorePictureFillSymbol;
  /**
   * Null unless the converter constructor was used, and it is handed to every non-http picture
   * request.
   */
  private ImageToRawByteConverter mImageToRawByteConverter;

  /**
   * Credential and request configuration live only in these fields and are never written into the
   * core symbol.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  /**
   * One handler per symbol, reused for every http request it raises.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  public static PictureFillSymbolImpl createFromInternal(CorePictureFillSymbol corePictureFillSymbol) {
    return corePictureFillSymbol != null ? new PictureFillSymbolImpl(corePictureFillSymbol) : null;
  }

  public PictureFillSymbolImpl(String uri) {
    // A null or empty URI throws before the core symbol is created.
    this(checkAndCreate(uri));
  }

  public PictureFillSymbolImpl(ImageToRawByteConverter imageToByteConverter) {
    this(checkAndCreateRawUri(imageToByteConverter));
    // This assignment runs after the delegated constructor has built the load callback, which
    // still sees it because the lambda reads the field only when a request arrives.
    mImageToRawByteConverter = imageToByteConverter;
  }

  public PictureFillSymbolImpl(CorePictureFillSymbol corePictureFillSymbol) {
    super(corePictureFillSymbol);
    // The lambda calls back into this object, so each picture request the core raises during
    // loading is routed by onRequestRequired.
    mLoadableInner = new LoadableImpl(this, corePictureFillSymbol, requestable -> onRequestRequired(requestable));
    mCorePictureFillSymbol = corePictureFillSymbol;
  }

  private static CorePictureFillSymbol checkAndCreate(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CorePictureFillSymbol(uri);
  }

  // checks the converter for null and builds a raw uri for the symbol from the converter's hash code
  private static CorePictureFillSymbol checkAndCreateRawUri(ImageToRawByteConverter imageToByteConverter) {
    Check.throwIfNull(imageToByteConverter, "imageToByteConverter");
    // For example, a converter whose hashCode is 12345 gives the URI "raw12345", which does not
    // begin with http, so PictureLoadRequest sees the raw prefix and calls convert() instead of
    // reading a URI.
    return new CorePictureFillSymbol("raw" + imageToByteConverter.hashCode());
  }


  /**
   * Sets the credentials for access to the resource.
   *
   * @param credential the credential to access remote resources
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;

  }

  /**
   * Gets the credential for access to the resource.
   *
   * @return the credential for access to the resource, or null if not set
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets network request configuration for accessing the resource.
   *
   * @param requestConfiguration the network configuration to access the resource
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the network request configuration for accessing the resource.
   *
   * @return the network configuration for accessing resource, or null if not set
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  public CoreImage getImage() {
    return mCorePictureFillSymbol.getImage();
  }

  public void setHeight(float height) {
    // Zero is accepted and negative values throw, and the same rule holds for width and both
    // scales.
    Check.throwIfNegative(height, "height");
    mCorePictureFillSymbol.setHeight(height);
  }

  public float getHeight() {
    return mCorePictureFillSymbol.getHeight();
  }

  public void setWidth(float width) {
    Check.throwIfNegative(width, "width");
    mCorePictureFillSymbol.setWidth(width);
  }

  public float getWidth() {
    return mCorePictureFillSymbol.getWidth();
  }

  /**
   * Gets the url.
   * @return the url which is uri.
   */
  @Override
  public String getUri() {
    // The value comes from the core symbol's URL, so for converter-built symbols it is the
    // synthetic raw URI.
    return mCorePictureFillSymbol.getURL();
  }

  public float getOpacity() {
    return mCorePictureFillSymbol.getOpacity();
  }

  public void setOpacity(float opacity) {
    // Values outside 0.0 to 1.0 are rejected before reaching the core symbol.
    Check.throwIfIndexOutOfBounds(opacity, "opacity", 0.0, 1.0);
    mCorePictureFillSymbol.setOpacity(opacity);
  }

  public void setAngle(double angle) {
    // Angle and both offsets have no range check and are passed through as given.
    mCorePictureFillSymbol.setAngle(angle);
  }

  public double getAngle() {
    return mCorePictureFillSymbol.getAngle();
  }

  public void setOffsetX(double offsetX) {
    mCorePictureFillSymbol.setOffsetX(offsetX);
  }

  public double getOffsetX() {
    return mCorePictureFillSymbol.getOffsetX();
  }

  public void setOffsetY(double offsetY) {
    mCorePictureFillSymbol.setOffsetY(offsetY);
  }

  public double getOffsetY() {
    return mCorePictureFillSymbol.getOffsetY();
  }

  public void setScaleX(double scaleX) {
    Check.throwIfNegative(scaleX, "scaleX");
    mCorePictureFillSymbol.setScaleX(scaleX);
  }

  public double getScaleX() {
    return mCorePictureFillSymbol.getScaleX();
  }

  public void setScaleY(double scaleY) {
    Check.throwIfNegative(scaleY, "scaleY");
    mCorePictureFillSymbol.setScaleY(scaleY);
  }

  public double getScaleY() {
    return mCorePictureFillSymbol.getScaleY();
  }

  /**
   * This and each Loadable method below forward unchanged to mLoadableInner.
   */
  @Override public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  private void onRequestRequired(CoreRequest coreRequest) {
    // A URI beginning with http goes to RequestHandler along with this object as the remote
    // resource. Anything else, such as a local file path or a raw URI, is fetched on a pool thread
    // by PictureLoadRequest.
    if (StringUtil.isStartsWithHttp(coreRequest.getURI())) {
      mRequestHandler.executeRequestAsync(coreRequest, this);
    }
    else {
      // The converter is null for URI-built symbols, and PictureLoadRequest then reads the bytes
      // from the URI itself.
      new PictureLoadRequest(coreRequest, mImageToRawByteConverter).executeAsync();
    }
  }

  /**
   * Converts this PictureFillSymbol to a MultilayerPolygonSymbol.
   *
   * @return a MultilayerPolygonSymbol
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    // The core symbol performs the conversion, and the result is wrapped as a public
    // MultilayerPolygonSymbol.
    return MultilayerPolygonSymbol.createFromInternal(mCorePictureFillSymbol.toMultilayerSymbol());
  }
}
