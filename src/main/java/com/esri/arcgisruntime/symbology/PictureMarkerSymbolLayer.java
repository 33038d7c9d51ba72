package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.symbology.PictureMarkerSymbolLayerImpl;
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
 * Represents a marker symbol layer using a picture.
 * <pre>
 * {@code
 * URI uri = new URI("https://static.arcgis.com/images/Symbols/BasicSymbols/RedStarLargeB.png");
 * PictureMarkerSymbolLayer pictureMarkerSymbolLayer = new PictureMarkerSymbolLayer(uri.toString());
 * pictureMarkerSymbolLayer.setSize(40);
 * pictureMarkerSymbolLayer.setAngle(180);
 * pictureMarkerSymbolLayer.setOffsetX(20);
 * pictureMarkerSymbolLayer.setOffsetY(10);
 * pictureMarkerSymbolLayer.setTintColor(Color.GRAY);
 * pictureMarkerSymbolLayer.setOpacity(0.5);
 * pictureMarkerSymbolLayer.setAnchorPosition(AnchorPosition.CENTER);
 * }
 * </pre>
 */
public final class PictureMarkerSymbolLayer extends MarkerSymbolLayer implements Loadable, RemoteResource {

  /**
   * Owns the core layer object; the superclass wraps the same object, so both see the same state.
   */
  private final PictureMarkerSymbolLayerImpl mPictureMarkerSymbolLayerImpl;
  /**
   * Cached public image. The Image constructor sets it; otherwise getImage fills it once the core
   * image exists. Once set it is never refreshed.
   */
  private Image mImage;
  /**
   * Tint color cache, used only while mTintColorProperty is null. After the property is created,
   * the property holds the value.
   */
  private Color mTintColor;
  /**
   * Created lazily on first tintColorProperty() call. From then on, getTintColor and setTintColor
   * go through it.
   */
  private ObjectProperty<Color> mTintColorProperty;

  /**
   * Constructor for PictureMarkerSymbolLayer.
   *
   * @param uri image URI
   */
  @SuppressWarnings("WeakerAccess")
  public PictureMarkerSymbolLayer(String uri) {
    this(new PictureMarkerSymbolLayerImpl(uri));

  }

  /**
   * Constructor for PictureMarkerSymbolLayer.
   *
   * @param image image type of javafx
   */
  public PictureMarkerSymbolLayer(Image image) {
    // A static helper is needed because the null check and core creation must run inside the
    // this(...) call. Nothing else may come before it.
    this(checkAndCreate(image));
    // Keep the caller's Image so getImage returns this same instance without converting back from
    // core.
    mImage = image;
  }

  /**
   * Create an instance using our internal implementation object.
   *
   * @param coreMarkerSymbolLayer internal implementation
   * @return picture marker symbol layer
   */
  public static PictureMarkerSymbolLayer createFromInternal(CorePictureMarkerSymbolLayer coreMarkerSymbolLayer) {
    return new PictureMarkerSymbolLayer(PictureMarkerSymbolLayerImpl.createFromInternal(coreMarkerSymbolLayer));
  }

  private PictureMarkerSymbolLayer(PictureMarkerSymbolLayerImpl pictureMarkerSymbolLayerImpl) {
    // The superclass is handed the core object the impl wraps, not a copy made here.
    super(pictureMarkerSymbolLayerImpl.getInternal());
    mPictureMarkerSymbolLayerImpl = pictureMarkerSymbolLayerImpl;
  }

  /** Check input, and create instance of PictureMarkerSymbolLayerImpl. */
  private static PictureMarkerSymbolLayerImpl checkAndCreate(Image image) {
    Check.throwIfNull(image, "image");
    CoreImage coreImage = CoreTypeConverterUtil.convertToInternal(image);
    // The core layer is built from coreImage. The local coreImage handle is then released in the
    // finally block.
    CorePictureMarkerSymbolLayer corePictureMarkerSymbolLayer = new CorePictureMarkerSymbolLayer(coreImage);
    try {
      return new PictureMarkerSymbolLayerImpl(corePictureMarkerSymbolLayer);
    } finally {
      // dispose of local variables
      if (coreImage != null) {
        // Runs whether or not the impl constructor throws, so the local core image handle is
        // always released once the try is entered.
        coreImage.dispose();
      }
    }
  }

  /**
   * Returns the image resource of the marker symbol layer. If a URI is used to construct the layer the image will be
   * null until the image has loaded and the external reference has been resolved.
   *
   * @return image object for a loaded resource or null.
   */
  public Image getImage() {
    // Only asks core while nothing is cached. If the URI image has not loaded, core returns null,
    // the cache stays null and a later call tries again.
    if (mImage == null) {
      CoreImage coreImage = mPictureMarkerSymbolLayerImpl.getImage();
      if (coreImage != null) {
        mImage = CoreTypeConverterUtil.convertToPublic(coreImage);
        // The core handle is no longer needed after conversion to a JavaFX Image.
        coreImage.dispose();
      }
    }
    return mImage;
  }

  /**
   * Returns the object property for the tint color of the picture. Each non-transparent pixel is blended with this
   * tinting color using opacity values in the range of 0-255.
   *
   * @return object property for tintColor
   */
  public ObjectProperty<Color> tintColorProperty() {
    if (mTintColorProperty == null) {
      // Seed the property with the cached color if one was read or set earlier, otherwise with the
      // core value. Later sets reach core through setCoreColorOperation.
      mTintColorProperty = new NonNullableObjectProperty<>(
          // get from variable if set, otherwise get from implementation object
          mTintColor != null ? mTintColor : CoreTypeConverterUtil.convertToPublic(mPictureMarkerSymbolLayerImpl.getTintColor()),
          "tintColor", this::setCoreColorOperation
      );
    }
    return mTintColorProperty;
  }

  /**
   * Returns the marker symbol layer tint color. Cached as a variable until tint color object property is created.
   *
   * @return marker symbol layer tint color
   */
  public Color getTintColor() {
    // Before the property exists, read from the cache, loading it from core on first use. After
    // that the property is the single source.
    if (mTintColorProperty == null) {
      // initialize cached color if null
      if (mTintColor == null) {
        // set public type from internal
        mTintColor = CoreTypeConverterUtil.convertToPublic(mPictureMarkerSymbolLayerImpl.getTintColor());
      }
      // return cached object
      return mTintColor;
    }
    // return value represented by the property
    return mTintColorProperty.get();
  }

  /**
   * Sets the tint color. Each non-transparent pixel is blended with this tinting color using opacity values in the
   * range of 0-255.
   *
   * @param color new value of tint color
   */
  public void setTintColor(Color color) {
    // Null is rejected with a NullPointerException here, not the IllegalArgumentException other
    // setters use.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mTintColorProperty == null) {
      // update cached property
      mTintColor = color;
      // Cache and core are updated together so getTintColor and the core layer agree.
      mPictureMarkerSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // update value represented by the property
      mTintColorProperty.set(color);
    }
  }

  /**
   * Sets the tint color in a format of 0xAARRGGBB.
   *
   * @param color new value of tint color in format 0xAARRGGBB.
   * @deprecated as of 200.0.0
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  @SuppressWarnings("unused")
  public void setTintColor(int color) {
    // The int is read as 0xAARRGGBB. For example, 0xFF808080 is alpha 255 with red, green and blue
    // each 128.
    setTintColor(ColorUtil.argbToColor(color));
  }

  /**
   * Return the credential stored on the PictureMarkerSymbolLayerImpl.
   *
   * @return the stored credential
   */
  @Override
  public Credential getCredential() {
    return mPictureMarkerSymbolLayerImpl.getCredential();
  }

  /**
   * Specify the credential to connect to the resource.
   *
   * @param credential the credential to connect to the resource
   */
  @Override
  public void setCredential(Credential credential) {
    mPictureMarkerSymbolLayerImpl.setCredential(credential);
  }

  /**
   * Return the request configuration stored on the PictureMarkerSymbolLayerImpl.
   *
   * @return the stored request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mPictureMarkerSymbolLayerImpl.getRequestConfiguration();
  }

  /**
   * Sets the info needed to control how the data is requested.
   *
   * @param requestConfiguration RequestConfiguration with settings for how the data will be requested.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mPictureMarkerSymbolLayerImpl.setRequestConfiguration(requestConfiguration);
  }

  /**
   * Returns a URI identifying the resource.
   *
   * @return uri string
   */
  @Override
  public String getUri() {
    return mPictureMarkerSymbolLayerImpl.getUri();
  }

  /**
   * Returns the load status of the object.
   *
   * @return an enumeration value containing the current load status of the object
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mPictureMarkerSymbolLayerImpl.getLoadStatus();
  }

  /**
   * Returns the error encountered by the failed load operation or null.
   *
   * @return load error or null
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mPictureMarkerSymbolLayerImpl.getLoadError();
  }

  /**
   * Cancels a pending load operation.
   */
  @Override
  public void cancelLoad() {
    mPictureMarkerSymbolLayerImpl.cancelLoad();
  }

  /**
   * Starts loading the object.
   */
  @Override
  public void loadAsync() {
    mPictureMarkerSymbolLayerImpl.loadAsync();
  }

  /**
   * Tries loading the object again, for example after a failed load.
   */
  @Override
  public void retryLoadAsync() {
    mPictureMarkerSymbolLayerImpl.retryLoadAsync();
  }

  /**
   * Adds the specified objects as a {@link Runnable} to be notified of when {@link #loadAsync()} completes.
   *
   * @param doneLoadingListener the callback to invoke when loading completes
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mPictureMarkerSymbolLayerImpl.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes the specified {@link Runnable} from listening when this object has finished being loaded.
   *
   * @param doneLoadingListener the callback to remove
   * @return true if the listener was removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mPictureMarkerSymbolLayerImpl.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Add the specified LoadStatusChangedListener.
   *
   * @param loadStatusChangedListener to add to the collection
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mPictureMarkerSymbolLayerImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Remove the specified LoadStatusChangedListener reference.
   *
   * @param loadStatusChangedListener to be removed
   * @return true if the loadStatusChangedListener is removed successfully, and false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mPictureMarkerSymbolLayerImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Returns the loadStatus property.
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mPictureMarkerSymbolLayerImpl.loadStatusProperty();
  }

  /**
   * Returns the loadError property.
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mPictureMarkerSymbolLayerImpl.loadErrorProperty();
  }

  /** Function compatible with setter for tint color property. */
  private void setCoreColorOperation(Color color) {
    // Callback the property runs on each set. It pushes the new color to core, which keeps core in
    // step after the property takes over.
    mPictureMarkerSymbolLayerImpl.setTintColor(CoreTypeConverterUtil.convertToInternal(color));
  }


}
