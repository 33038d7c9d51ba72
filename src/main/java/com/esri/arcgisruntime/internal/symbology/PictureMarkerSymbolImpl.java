package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Java-side wrapper around a CorePictureMarkerSymbol. Load state lives in LoadableImpl. When the
 * core needs the image, onRequestRequired picks how to fetch it from the request URI.
 */
public final class PictureMarkerSymbolImpl extends MarkerSymbol implements Loadable, RemoteResource {

  private final LoadableImpl mLoadableInner;
  private final CorePictureMarkerSymbol mCorePictureMarkerSymbol;
  private ImageToRawByteConverter mImageToRawByteConverter;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Creates an PictureMarkerSymbolImpl from an internal core symbology PictureMarkerSymbol object.
   *
   * @param corePictureMarkerSymbol The internal PictureMarkerSymbol
   * @return the new PictureMarkerSymbolImpl, or null if the internal symbol is null
   */
  public static PictureMarkerSymbolImpl createFromInternal(CorePictureMarkerSymbol corePictureMarkerSymbol) {
    // A null core symbol gives a null result instead of an exception.
    return corePictureMarkerSymbol != null ? new PictureMarkerSymbolImpl(corePictureMarkerSymbol) : null;
  }

  /**
   * Constructs a new PictureMarkerSymbolImpl with the specified URI.
   * <p>
   * This URI points to the location of the PictureMarkerSymbol image to be loaded.
   *
   * @param url location of the PictureMarkerSymbol resource
   */
  public PictureMarkerSymbolImpl(String url) {
    this(url, null);
  }

  /**
   * Constructor to take in the url and request configuration.
   *
   * @param url                  the uri of the PictureMarkerSymbol
   * @param requestConfiguration the request configuration
   */
  public PictureMarkerSymbolImpl(String url, RequestConfiguration requestConfiguration) {
    // The core symbol is created and the url checked before the configuration is stored. A null
    // url or an empty one throws, and then nothing is stored.
    this(checkAndCreate(url));
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Constructs a new PictureMarkerSymbolImpl with the specified ImageToRawByteConverter to convert an image to raw
   * bytes.
   *
   * @param rawImage an instance of a {@code ImageToRawByteConverter} class to convert the image to byte array
   */
  public PictureMarkerSymbolImpl(ImageToRawByteConverter rawImage) {
    // The core URI comes from the converter, so checkAndCreateRawUri runs first and rejects a null
    // converter before the field is assigned.
    this(checkAndCreateRawUri(rawImage));
    // Only this constructor sets the converter. onRequestRequired hands it to PictureLoadRequest,
    // and with every other constructor it stays null.
    mImageToRawByteConverter = rawImage;
  }

  /**
   * Creates a PictureMarkerSymbolImpl with an internal core symbology PictureMarkerSymbol
   *
   * @param pictureMarkerSymbol the internal PictureMarkerSymbol
   */
  public PictureMarkerSymbolImpl(CorePictureMarkerSymbol pictureMarkerSymbol) {
    super(pictureMarkerSymbol);

    // The callback reads mImageToRawByteConverter each time a request arrives, not when the
    // LoadableImpl is created.
    mLoadableInner = new LoadableImpl(this, pictureMarkerSymbol, this::onRequestRequired);
    mCorePictureMarkerSymbol = pictureMarkerSymbol;
  }

  /**
   * Creates a CorePictureMarkerSymbol.
   */
  private static CorePictureMarkerSymbol checkAndCreate(String url) {
    // Rejects null and empty urls here, so the core symbol is never built with one.
    Check.throwIfNullOrEmpty(url, "url");
    return new CorePictureMarkerSymbol(url);
  }

  /**
   * Creates a CorePictureMarkerSymbol using the unique uri of the {@code ImageToRawByteConverter} object.
   */
  private static CorePictureMarkerSymbol checkAndCreateRawUri(ImageToRawByteConverter rawImage) {
    if (rawImage == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "imageToByteConverter"));
    }
    // The URI is "raw" followed by the converter's hashCode, so a hashCode of 12345 gives
    // "raw12345". This is not an http URI, so onRequestRequired sends its requests to
    // PictureLoadRequest.
    return new CorePictureMarkerSymbol("raw" + rawImage.hashCode());
  }

  /**
   * Validates the opacity value.
   */
  private static void checkOpacity(float opacity, String paramName) {
    // Both ends are allowed, so 0 and 1 pass. NaN fails both comparisons and is not rejected.
    if (opacity < 0 || opacity > 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", paramName));
    }
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the current image that will be rendered.
   */
  public CoreImage getImage() {
    return mCorePictureMarkerSymbol.getImage();
  }

  /**
   * Sets the height to render the PictureMarkerSymbol.
   *
   * @param height the height, not less than 0
   */
  public void setHeight(float height) {
    // Zero is accepted. Only values below zero throw.
    if (height < 0) {
      throw new IllegalArgumentException("Height can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setHeight(height);
  }

  /**
   * Returns the current height to render the PictureMarkerSymbol.
   */
  public float getHeight() {
    return mCorePictureMarkerSymbol.getHeight();
  }

  /**
   * Sets the width to render the PictureMarkerSymbol.
   *
   * @param width the width, not less than 0
   */
  public void setWidth(float width) {
    // Zero is accepted. Only values below zero throw.
    if (width < 0) {
      throw new IllegalArgumentException("Width can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setWidth(width);
  }

  /**
   * Returns the width to use when rendering the PictureMarkerSymbol.
   */
  public float getWidth() {
    return mCorePictureMarkerSymbol.getWidth();
  }

  /**
   * Returns the uri of the resource that is currently loaded.
   */
  @Override
  public String getUri() {
    return mCorePictureMarkerSymbol.getURL();
  }

  /**
   * Returns the opacity in which to render the PictureMarkerSymbol. The range of values is 0 to 1, with '0' being
   * fully transparent and '1' being fully opaque.
   */
  public float getOpacity() {
    return mCorePictureMarkerSymbol.getOpacity();
  }

  /**
   * Sets the opacity in which to render the PictureMarkerSymbol. The range of values is 0 to 1, with '0' being fully
   * transparent and '1' being fully opaque.
   *
   * @param opacity the new opacity
   */
  public void setOpacity(float opacity) {
    checkOpacity(opacity, "opacity");
    mCorePictureMarkerSymbol.setOpacity(opacity);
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

  private void onRequestRequired(CoreRequest coreRequest) {
    // URIs that StringUtil sees as http go through RequestHandler with this symbol as the remote
    // resource. All others, including the "raw" URIs, are served by PictureLoadRequest.
    if (StringUtil.isStartsWithHttp(coreRequest.getURI())) {
      mRequestHandler.executeRequestAsync(coreRequest, this);
    } else {
      // mImageToRawByteConverter is null unless the converter constructor was used.
      PictureLoadRequest pictureLoadRequest = new PictureLoadRequest(coreRequest, mImageToRawByteConverter);
      pictureLoadRequest.executeAsync();
    }
  }

  /**
   * Converts the PictureMarkerSymbol to a MultilayerPointSymbol.
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    // The core does the conversion. This method only wraps the returned core symbol.
    return MultilayerPointSymbol.createFromInternal(mCorePictureMarkerSymbol.toMultilayerSymbol());
  }
}
