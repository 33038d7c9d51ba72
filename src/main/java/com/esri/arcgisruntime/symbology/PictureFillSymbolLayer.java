package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureFillSymbolLayerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;

/**
 * A fill symbol layer with a picture.
 * Picture can originate internally from your application or from a server.
 * The picture can be tinted with a color.
 *
 * <p>Fill symbols can be used to symbolize the fill of a polygon.
 */
public final class PictureFillSymbolLayer extends FillSymbolLayer implements Loadable, RemoteResource {
  /**
   * Holds the core state. This class adds only a cached image and the tint color handling below.
   */
  private final PictureFillSymbolLayerImpl mPictureFillSymbolLayerImpl;
  /**
   * Set by the image constructor, or cached by getImage from the first non-null image the wrapper
   * returns.
   */
  private Image mImage;

  /**
   * Tint color cache, used only until tintColorProperty is first called. After that the property
   * holds the current value and this field is no longer updated, so it may be stale.
   */
  private Color mTintColor;
  /**
   * Created lazily. Once non-null, it is the only path for reading and writing the tint color.
   */
  private ObjectProperty<Color> mTintColorProperty;

  /**
   * Constructs a PictureFillSymbolLayer using an image which originates from a server.
   *
   * @param uri of the image
   */
  public PictureFillSymbolLayer(String uri) {
    this(new PictureFillSymbolLayerImpl(uri));
  }

  /**
   * Constructs a PictureFillSymbolLayer using an image which originates from an internal application.
   *
   * @param image to be used
   */
  public PictureFillSymbolLayer(Image image) {
    // The null check and conversion run inside the this(...) argument, since the delegating call
    // must come first. The caller's own Image object is then cached.
    this(checkAndCreate(image));
    mImage = image;
  }

  public static PictureFillSymbolLayer createFromInternal(CorePictureFillSymbolLayer corePictureFillSymbolLayer) {
    return new PictureFillSymbolLayer(PictureFillSymbolLayerImpl.createFromInternal(corePictureFillSymbolLayer));
  }

  private PictureFillSymbolLayer(PictureFillSymbolLayerImpl pictureFillSymbolLayerImpl) {
    super(pictureFillSymbolLayerImpl.getInternal());
    mPictureFillSymbolLayerImpl = pictureFillSymbolLayerImpl;
  }

  /**
   * A null image is rejected before conversion. The core layer is built from the converted image,
   * which is disposed in the finally block once the wrapper is created.
   */
  private static PictureFillSymbolLayerImpl checkAndCreate(Image image) {
    Check.throwIfNull(image, "image");
    CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    CorePictureFillSymbolLayer corePictureFillSymbolLayer = new CorePictureFillSymbolLayer(coreImage);
    try {
      return new PictureFillSymbolLayerImpl(corePictureFillSymbolLayer);
    } finally {
      if (coreImage != null) {
        coreImage.dispose();
      }
    }
  }

  /**
   * Gets the picture of this symbol layer, or null if it is not available.
   *
   * @return the picture
   */
  public Image getImage() {
    // Converted once and cached. A null result from the wrapper is not cached, so later calls try
    // again. The core image is disposed after conversion.
    if (mImage == null) {
      CoreImage coreImage = mPictureFillSymbolLayerImpl.getImage();
      if (coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);
        coreImage.dispose();
      }
    }
    return mImage;
  }

  /**
   * Gets the tint color property of the picture fill symbol layer.
   *
   * @return the tint color property
   */
  public ObjectProperty<Color> tintColorProperty() {
    // The initial value prefers the cached field, which holds whatever was last set before the
    // property existed. Otherwise it is read from the core layer. setCoreColorOperation is passed
    // so later property changes reach the core layer.
    if (mTintColorProperty == null) {
      mTintColorProperty = new NonNullableObjectProperty<>(
        mTintColor != null ? mTintColor : CoreTypeConverterUtil.convertToPublic(mPictureFillSymbolLayerImpl.getTintColor()),
        "tintColor",
        this::setCoreColorOperation);
    }
    return mTintColorProperty;
  }

  /**
   * Gets the tint color of the picture fill symbol layer.
   *
   * @return the tint color
   */
  public Color getTintColor() {
    // Without a property, the core color is read once and cached. With a property, the field may
    // be stale, so the property is read instead.
    if (mTintColorProperty == null) {
      if (mTintColor == null) {
        mTintColor = CoreTypeConverterUtil.convertToPublic(mPictureFillSymbolLayerImpl.getTintColor());
      }
      return mTintColor;
    }
    return mTintColorProperty.get();
  }

  /**
   * Sets the tint color of the picture fill symbol layer.
   *
   * @param color to be used
   */
  public void setTintColor(Color color) {
    // Null is rejected with NullPointerException. Before the property exists, the color is cached
    // and written straight to the core layer. Afterwards it goes through the property, which was
    // built with setCoreColorOperation as its write callback.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mTintColorProperty == null) {
      mTintColor = color;
      mPictureFillSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mTintColorProperty.set(color);
    }
  }

  /**
   * Sets the tint color of the picture fill symbol layer.
   *
   * @param color to be used in ARGB format
   * @deprecated use {@link #setTintColor(Color)}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setTintColor(int color) {
    // The ARGB int is converted with ColorUtil.argbToColor and then handled exactly like the Color
    // overload, including the null check.
    setTintColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the credential being used for the symbol. For more information, see
   * {@link Credential}, {@link com.esri.arcgisruntime.security.UserCredential}, and
   * {@link com.esri.arcgisruntime.security.OAuthTokenCredential}.
   *
   * @return credential that is used for the symbol
   */
  @Override
  public Credential getCredential() {
    return mPictureFillSymbolLayerImpl.getCredential();
  }

  /**
   * Sets the {@link Credential} to be used for accessing a secure service.
   *
   * @param credential for the secure service
   */
  @Override
  public void setCredential(Credential credential) {
    mPictureFillSymbolLayerImpl.setCredential(credential);
  }

  /**
   * Gets the request configuration used for constructing an HTTP request.
   *
   * @return the request configuration for an HTTP request
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureFillSymbolLayerImpl.getRequestConfiguration();
  }

  /**
   * Sets the request configuration used for the symbol layer.
   *
   * @param requestConfiguration to be used for constructing an HTTP request
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureFillSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Gets the URI of the loaded symbol. The URI indicate the images' location.
   *
   * @return the URI for the images
   */
  @Override
  public String getUri() {
    return mPictureFillSymbolLayerImpl.getUri();
  }

  /**
   * Returns the load status.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mPictureFillSymbolLayerImpl.getLoadStatus();
  }

  /**
   * If load resulted in an error, it is returned here.
   *
   * @return the error if load failed
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureFillSymbolLayerImpl.getLoadError();
  }

  /**
   * Cancels loading object.
   */
  @Override
  public void cancelLoad() {
    mPictureFillSymbolLayerImpl.cancelLoad();
  }

  /**
   * Loads the object.
   */
  @Override
  public void loadAsync() {
    mPictureFillSymbolLayerImpl.loadAsync();
  }

  /**
   * Retries the load operation. See {@link #loadAsync()} and
   * {@link #addDoneLoadingListener(Runnable)} for more details about loading a {@link Loadable}.
   */
  @Override
  public void retryLoadAsync() {
    mPictureFillSymbolLayerImpl.retryLoadAsync();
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
    mPictureFillSymbolLayerImpl.addDoneLoadingListener(listener);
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
    return mPictureFillSymbolLayerImpl.removeDoneLoadingListener(listener);
  }

  /**
   * Adds the listener to be invoked when the load status of a {@link Loadable object} changes.
   *
   * @param listener
   *     - the listener that will be invoked
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mPictureFillSymbolLayerImpl.addLoadStatusChangedListener(listener);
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
    return mPictureFillSymbolLayerImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mPictureFillSymbolLayerImpl.loadStatusProperty();
  }

  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mPictureFillSymbolLayerImpl.loadErrorProperty();
  }

  /**
   * Write callback for the tint color property. It converts the public color and stores it in the
   * core layer.
   */
  private void setCoreColorOperation(Color newTintColor) {
    mPictureFillSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(newTintColor));
  }

}
