package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolImpl;
import com.esri.arcgisruntime.internal.util.Check;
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
 * A fill symbol with a picture.
 * Picture can originate internally from your application or from a server.
 * Picture can be rotated, offset and scaled in x and y.
 *
 * <p>Fill symbols can be used to symbolize the fill of a polygon.
 */
public final class PictureFillSymbol extends FillSymbol implements Loadable, RemoteResource {

  /**
   * Every property, load state and remote setting below is read from and written to this wrapper.
   * The class itself keeps only the cached public image.
   */
  private final PictureFillSymbolImpl mPictureFillSymbolImpl;

  /**
   * Set by the image constructor. Otherwise getImage fills it from the first non-null image the
   * wrapper returns.
   */
  private Image mImage;

  /**
   * Constructs a PictureFillSymbol using an image which originates from a server.
   *
   * @param uri of the image
   */
  public PictureFillSymbol(String uri) {
    // A URI-based symbol starts with no cached image, so getImage asks the wrapper for one.
    this(new PictureFillSymbolImpl(uri));
  }

  /**
   * Constructs a PictureFillSymbol using an image which originates from an internal application.
   *
   * @param image to be used
   */
  public PictureFillSymbol(Image image) {
    // The null check and conversion run inside the this(...) argument, since the delegating call
    // must come first. The caller's own Image object is cached afterwards, so getImage returns
    // that same instance rather than a converted one.
    this(checkAndCreate(image));
    mImage = image;
  }

  /**
   * Shared by all constructors. The core object from the wrapper must be a CoreFillSymbol, or the
   * cast throws ClassCastException before the field is set.
   */
  private PictureFillSymbol(PictureFillSymbolImpl pictureFillSymbolImpl) {
    super((CoreFillSymbol) pictureFillSymbolImpl.getInternal());
    mPictureFillSymbolImpl = pictureFillSymbolImpl;
  }

  /**
   * Rejects a null image before any conversion, then builds the core symbol from a converted core
   * image. The finally block disposes that core image whether or not construction succeeds. The
   * null test there covers a conversion that yields nothing.
   */
  private static PictureFillSymbolImpl checkAndCreate(Image image) {
    Check.throwIfNull(image, "image");
    CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    try {
      return new PictureFillSymbolImpl(new CorePictureFillSymbol(coreImage));
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Wraps a core symbol that already exists. No public image is cached, so the first getImage call
   * converts the image held by the core symbol.
   */
  public static PictureFillSymbol createFromInternal(CorePictureFillSymbol corePictureFillSymbol) {
    return new PictureFillSymbol(PictureFillSymbolImpl.createFromInternal(corePictureFillSymbol));
  }

  /**
   * Sets the {@link Credential} to be used for accessing a secure service.
   *
   * @param credential for the secure service
   */
  @Override
  public void setCredential(Credential credential) {
    mPictureFillSymbolImpl.setCredential(credential);
  }

  /**
   * Gets the credential being used for the symbol.
   *
   * @return credential that is used for the symbol
   */
  @Override
  public Credential getCredential() {
    return mPictureFillSymbolImpl.getCredential();
  }

  /**
   * Sets the request configuration used for the symbol.
   *
   * @param requestConfiguration to be used for constructing an HTTP request
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureFillSymbolImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Gets the request configuration used for constructing an HTTP request.
   *
   * @return the request configuration for an HTTP request
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureFillSymbolImpl.getRequestConfiguration();
  }

  /**
   * Gets the picture of this symbol, or null if it is not available.
   *
   * @return the picture
   */
  public Image getImage() {
    // Converts at most once per non-null result. Once an image is cached, later calls return it
    // without querying the wrapper. A null from the wrapper leaves the cache empty, so the next
    // call asks again.
    if (mImage == null) {
      CoreImage coreImage = mPictureFillSymbolImpl.getImage();
      if (coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);
        // Only the converted public image is kept. The core image is disposed right after
        // conversion.
        coreImage.dispose();
      }
    }
    return mImage;
  }

  /**
   * Gets the offset in the x direction of the first symbol from the origin.
   *
   * @return the offset in the x axis direction.
   */
  public double getOffsetX() {
    return mPictureFillSymbolImpl.getOffsetX();
  }

  /**
   * Sets the offset in the x direction of the first symbol from the origin.
   *
   * @param offsetX in the x axis direction
   */
  public void setOffsetX(double offsetX) {
    mPictureFillSymbolImpl.setOffsetX(offsetX);
  }

  /**
   * Gets the offset in the y direction of the first symbol from the origin.
   *
   * @return the offset in the y axis direction.
   */
  public double getOffsetY() {
    return mPictureFillSymbolImpl.getOffsetY();
  }

  /**
   * Sets the offset in the y direction of the first symbol from the origin.
   *
   * @param offsetY in the y axis direction
   */
  public void setOffsetY(double offsetY) {
    mPictureFillSymbolImpl.setOffsetY(offsetY);
  }

  /**
   * Sets the height of the picture in device independent pixels.
   *
   * @param height of picture in device independent pixels
   */
  public void setHeight(float height) {
    mPictureFillSymbolImpl.setHeight(height);
  }

  /**
   * Gets the height of the picture in device independent pixels.
   *
   * @return the height of the picture in device independent pixels.
   */
  public float getHeight() {
    return mPictureFillSymbolImpl.getHeight();
  }

  /**
   * Sets the width of the picture in device independent pixels.
   *
   * @param width of picture in device independent pixels
   */
  public void setWidth(float width) {
    mPictureFillSymbolImpl.setWidth(width);
  }

  /**
   * Gets the width of the picture in device independent pixels.
   *
   * @return the width of the picture in device independent pixels.
   */
  public float getWidth() {
    return mPictureFillSymbolImpl.getWidth();
  }

  /**
   * Gets the URI of the loaded symbol. The URI indicate the images' location.
   *
   * @return the URI for the images
   */
  @Override
  public String getUri() {
    return mPictureFillSymbolImpl.getUri();
  }

  /**
   * Gets the opacity of the picture on a scale from 0.0 to 1.0.
   *
   * @return the opacity of the picture.
   */
  public float getOpacity() {
    return mPictureFillSymbolImpl.getOpacity();
  }

  /**
   * Sets the opacity of the picture on a scale from 0.0 to 1.0.
   *
   * @param opacity of the picture on a scale from 0.0 to 1.0
   */
  public void setOpacity(float opacity) {
    mPictureFillSymbolImpl.setOpacity(opacity);
  }

  /**
   * Sets the rotation angle of the symbol.
   *
   * @param angle in degrees
   */
  public void setAngle(double angle) {
    mPictureFillSymbolImpl.setAngle(angle);
  }

  /**
   * Gets the rotation angle of the symbol.
   *
   * @return angle in degrees
   */
  public double getAngle() {
    return mPictureFillSymbolImpl.getAngle();
  }

  /**
   * Sets the scale factor in x direction for the picture.
   *
   * @param scaleX in x-direction
   */
  public void setScaleX(double scaleX) {
    mPictureFillSymbolImpl.setScaleX(scaleX);
  }

  /**
   * Gets the scale factor in x direction for the picture.
   *
   * @return the scale factor in x direction.
   */
  public double getScaleX() {
    return mPictureFillSymbolImpl.getScaleX();
  }

  /**
   * Sets the scale factor in y direction for the picture.
   *
   * @param scaleY in y-direction
   */
  public void setScaleY(double scaleY) {
    mPictureFillSymbolImpl.setScaleY(scaleY);
  }

  /**
   * Gets the scale factor in y direction for the picture.
   *
   * @return the scale factor y direction.
   */
  public double getScaleY() {
    return mPictureFillSymbolImpl.getScaleY();
  }

  /**
   * Returns this symbol as a multilayer symbol.
   *
   * @return a multilayer symbol
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    // The result is a polygon multilayer symbol, matching the polygon fills this symbol is used
    // for.
    return mPictureFillSymbolImpl.toMultilayerSymbol();
  }

  /**
   * Returns the load status.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mPictureFillSymbolImpl.getLoadStatus();
  }

  /**
   * If load resulted in an error, it is returned here.
   *
   * @return the error if load failed
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureFillSymbolImpl.getLoadError();
  }

  /**
   * Cancels loading object.
   */
  @Override
  public void cancelLoad() {
    mPictureFillSymbolImpl.cancelLoad();
  }

  /**
   * Loads the object.
   */
  @Override
  public void loadAsync() {
    mPictureFillSymbolImpl.loadAsync();
  }

  /**
   * Retries the load operation. See {@link #loadAsync()} and
   * {@link #addDoneLoadingListener(Runnable)} for more details about loading a {@link Loadable}.
   */
  @Override
  public void retryLoadAsync() {
    mPictureFillSymbolImpl.retryLoadAsync();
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
    mPictureFillSymbolImpl.addDoneLoadingListener(listener);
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
    return mPictureFillSymbolImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Adds the listener to be invoked when the load status of a {@link Loadable object} changes.
   *
   * @param listener
   *     - the listener that will be invoked
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureFillSymbolImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Removes the listener implementation that will be called when load status is changed.
   *
   * @param listener
   *     - the listener to be removed
   * @return {@code true} if the listener is successfully removed, {@code false} otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mPictureFillSymbolImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Observable form of the load status, taken from the same wrapper as getLoadStatus.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mPictureFillSymbolImpl.loadStatusProperty();
  }

  /**
   * Observable form of the load error, taken from the same wrapper as getLoadError.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mPictureFillSymbolImpl.loadErrorProperty();
  }

}
