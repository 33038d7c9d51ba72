package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolImpl;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;

/**
 * With picture marker symbols, you can render an image to represent your graphic.
 * The image can originate from a server or from your application.
 */
public final class PictureMarkerSymbol extends MarkerSymbol implements Loadable, RemoteResource {

  /**
   * All symbol, load and remote state lives in this wrapper. Only the public image is cached here.
   */
  private final PictureMarkerSymbolImpl mPictureMarkerSymbolImpl;

  /**
   * Set by the image constructor, or filled by getImage from the first non-null core image.
   */
  private Image mImage;

  /**
   * Constructs a PictureMarkerSymbol using an image which originates from a server.
   *
   * @param uri of the image
   */
  public PictureMarkerSymbol(String uri) {
    this(new PictureMarkerSymbolImpl(uri));
  }

  /**
   * Constructs a PictureMarkerSymbol using an image which originates from a server and
   * a {@link RequestConfiguration}.
   *
   * @param uri to picture marker symbol image
   * @param requestConfiguration for constructing an HTTP request
   */
  public PictureMarkerSymbol(String uri, RequestConfiguration requestConfiguration) {
    // The request configuration is handed to the wrapper together with the URI, rather than set
    // afterwards.
    this(new PictureMarkerSymbolImpl(uri, requestConfiguration));
  }

  /**
   * Constructs a PictureMarkerSymbol using an image which originates from an internal application.
   *
   * @param image to be used
   */
  public PictureMarkerSymbol(Image image) {
    // The image is checked and converted inside the this(...) argument, since the delegating call
    // must come first. The caller's own Image object is cached afterwards.
    this(checkAndCreate(image));
    mImage = image;
  }

  /**
   * The core object must be a CoreMarkerSymbol, or the cast throws ClassCastException before the
   * field is set.
   */
  private PictureMarkerSymbol(PictureMarkerSymbolImpl pictureMarkerSymbolImpl) {
    super((CoreMarkerSymbol) pictureMarkerSymbolImpl.getInternal());
    mPictureMarkerSymbolImpl = pictureMarkerSymbolImpl;
  }

  /**
   * A null image raises IllegalArgumentException before any conversion. The converted core image
   * is disposed in the finally block after the wrapper is built.
   */
  private static PictureMarkerSymbolImpl checkAndCreate(Image image) {
    if (image == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "image"));
    }
    CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    CorePictureMarkerSymbol corePictureMarkerSymbol = new CorePictureMarkerSymbol(coreImage);
    try {
      return new PictureMarkerSymbolImpl(corePictureMarkerSymbol);
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Wraps an existing core symbol with no cached image. getImage converts the core image on
   * demand.
   */
  public static PictureMarkerSymbol createFromInternal(CorePictureMarkerSymbol corePictureMarkerSymbol) {
    return new PictureMarkerSymbol(PictureMarkerSymbolImpl.createFromInternal(corePictureMarkerSymbol));
  }

  /**
   * Sets the {@link Credential} to be used for accessing a secure service.
   *
   * @param credential for the secure service
   */
  @Override
  public void setCredential(Credential credential) {
    mPictureMarkerSymbolImpl.setCredential(credential);
  }

  /**
   * Gets the credential being used for the symbol.
   *
   * @return credential that is used for the symbol
   */
  @Override
  public Credential getCredential() {
    return mPictureMarkerSymbolImpl.getCredential();
  }

  /**
   * Sets the request configuration used for the symbol.
   *
   * @param requestConfiguration to be used for constructing an HTTP request
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureMarkerSymbolImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Gets the request configuration used for constructing an HTTP request.
   *
   * @return the request configuration for an HTTP request
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureMarkerSymbolImpl.getRequestConfiguration();
  }

  /**
   * Gets the picture which will be drawn, or null if it is not available.
   *
   * @return image of the symbol
   */
  public Image getImage() {
    // Converts at most once per non-null result and then returns the cached image. A null from the
    // wrapper is not cached, so the next call asks again. The core image is disposed after
    // conversion.
    if (mImage == null) {
      CoreImage coreImage = mPictureMarkerSymbolImpl.getImage();
      if (coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);
        coreImage.dispose();
      }
    }
    return mImage;
  }

  /**
   * Sets the height of the picture in device independent pixels.
   *
   * @param height of picture in device independent pixels
   */
  public void setHeight(float height) {
    mPictureMarkerSymbolImpl.setHeight(height);
  }

  /**
   * Gets the height of the picture in device independent pixels.
   *
   * @return the height of the picture in device independent pixels.
   */
  public float getHeight() {
    return mPictureMarkerSymbolImpl.getHeight();
  }

  /**
   * Sets the width of the picture in device independent pixels.
   *
   * @param width of picture in device independent pixels
   */
  public void setWidth(float width) {
    mPictureMarkerSymbolImpl.setWidth(width);
  }

  /**
   * Gets the width of the picture in device independent pixels.
   *
   * @return the width of the picture in device independent pixels.
   */
  public float getWidth() {
    return mPictureMarkerSymbolImpl.getWidth();
  }

  /**
   * Gets the URI of the loaded symbol. The URI indicate the images' location.
   *
   * @return the URI for the images
   */
  @Override
  public String getUri() {
    return mPictureMarkerSymbolImpl.getUri();
  }

  /**
   * Gets the opacity of the picture on a scale from 0.0 to 1.0.
   *
   * @return the opacity of the picture.
   */
  public float getOpacity() {
    return mPictureMarkerSymbolImpl.getOpacity();
  }

  /**
   * Sets the opacity of the picture on a scale from 0.0 to 1.0.
   *
   * @param opacity of the picture on a scale from 0.0 to 1.0
   */
  public void setOpacity(float opacity) {
    mPictureMarkerSymbolImpl.setOpacity(opacity);
  }

  /**
   * Converts this PictureMarkerSymbol to a multilayer symbol.
   *
   * @return a multilayer symbol
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    // Returns a point multilayer symbol, since this is a marker symbol.
    return mPictureMarkerSymbolImpl.toMultilayerSymbol();
  }

  /**
   * Returns the load status.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mPictureMarkerSymbolImpl.getLoadStatus();
  }

  /**
   * If load resulted in an error, it is returned here.
   *
   * @return the error if load failed
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureMarkerSymbolImpl.getLoadError();
  }

  /**
   * Cancels loading object.
   */
  @Override
  public void cancelLoad() {
    mPictureMarkerSymbolImpl.cancelLoad();
  }

  /**
   * Loads the object.
   */
  @Override
  public void loadAsync() {
    mPictureMarkerSymbolImpl.loadAsync();
  }

  /**
   * Retries the load operation. See {@link #loadAsync()} and
   * {@link #addDoneLoadingListener(Runnable)} for more details about loading a {@link Loadable}.
   */
  @Override
  public void retryLoadAsync() {
    mPictureMarkerSymbolImpl.retryLoadAsync();
  }

  /**
   * Adds a {@code listener} to be called when loading terminates (with
   * either success or failure).
   *
   * @param listener
   *     - the listener to be executed when loading terminates (success or failure).
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mPictureMarkerSymbolImpl.addDoneLoadingListener(listener);
  }

  /**
   * Removes the {@code listener} implementation that would otherwise be called when the loading completes.
   *
   * @param listener
   *     - the listener to remove
   * @return {@code true} if the listener is successfully removed, {@code false} otherwise.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mPictureMarkerSymbolImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Adds the listener to be invoked when the load status of a {@link Loadable} object changes.
   *
   * @param listener
   *     - the listener that will be invoked
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureMarkerSymbolImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes the listener implementation that would otherwise be called when the load status is changed.
   *
   * @param listener
   *     - the listener to be removed
   * @return {@code true} if the listener is successfully removed, {@code false} otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureMarkerSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Observable form of the load status, taken from the same wrapper as getLoadStatus.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mPictureMarkerSymbolImpl.loadStatusProperty();
  }

  /**
   * Observable form of the load error, taken from the same wrapper as getLoadError.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mPictureMarkerSymbolImpl.loadErrorProperty();
  }
}
