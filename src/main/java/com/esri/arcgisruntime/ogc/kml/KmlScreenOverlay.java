package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A ScreenOverlay draws an image overlay fixed to the screen. Typical uses for
 * ScreenOverlay include compasses, logos, or heads-up displays (HUDs). The image
 * in a ScreenOverlay visible in a GeoView when a KmlLayer referencing the KmlDataset,
 * to which the ScreenOverLay belongs, is added to the GeoViews operational layers.
 */
public final class KmlScreenOverlay extends KmlNode {

  /**
   * The icon associated with the KmlScreenOverlay, obtained from the &lt;Icon&gt; element in KML.
   */
  private KmlIcon mKmlIcon;

  /**
   * The coordinate within the screen image that is specified by the screen_coordinate element.
   */
  private KmlImageCoordinate mScreenCoordinate;

  /**
   * The fraction of the screen overlay image used as its overlay coordinate.
   */
  private KmlImageCoordinate mOverlayCoordinate;

  /**
   * The coordinates of the point relative to the screen used as the origin for rotation operations.
   */
  private KmlImageCoordinate mRotationCoordinate;

  /**
   * The size of the image.
   */
  private KmlImageCoordinate mOverlaySize;

  /**
   * The color and opacity of the KmlScreenOverlay, serialized as a kml:color.
   */
  private Color mColor;

  /**
   * The color property.
   */
  private ObjectProperty<Color> mColorProperty;

  /**
   * The internal.
   */
  private final CoreKMLScreenOverlay mCoreKMLScreenOverlay;

  /**
   * Creates a KmlScreenOverlay using the given KmlIcon. The KmlIcon
   * represents the image or icon to display, which can be a <b>File</b>, <b>InputStream</b> or <b>URL</b>.
   *
   * @param kmlIcon icon source of the KmlScreenOverlay. If null, KmlScreenOverlay
   *   will not display anything.
   */
  public KmlScreenOverlay(KmlIcon kmlIcon) {
    // Builds a new core overlay and registers it in the wrapper cache, so createFromInternal on
    // the same core object returns this instance. A null icon is passed to the core as null.
    // mKmlIcon can only be assigned after the delegating this(...) call.
    this(new CoreKMLScreenOverlay(kmlIcon != null ? kmlIcon.getInternal() : null), true);
    mKmlIcon = kmlIcon;
  }

  /**
   * wrapInCache is true only for the public constructor. The cache callback passes false because
   * the cache stores the wrapper the callback returns; registering it here as well would add it
   * twice.
   */
  private KmlScreenOverlay(CoreKMLScreenOverlay coreKMLScreenOverlay, boolean wrapInCache) {
    super(coreKMLScreenOverlay);
    mCoreKMLScreenOverlay = coreKMLScreenOverlay;
    if (wrapInCache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLScreenOverlay);
    }
  }

  /**
   * Gets the color and opacity of the KmlScreenOverlay.
   *
   * @return the color property
   */
  public ObjectProperty<Color> colorProperty() {
    // The property is created lazily. Its first value is the cached mColor if one was read or set
    // earlier, otherwise the core color. Once the property exists it holds the value, and mColor
    // is no longer updated. Later changes reach the core through setCoreColorOperation.
    if (mColorProperty == null) {
      mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
          CoreTypeConverterUtil.convertToPublic(mCoreKMLScreenOverlay.getColor()),
          "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the KmlScreenOverlay.
   *
   * @return the color of the KmlScreenOverlay
   */
  public Color getColor() {
    // Until colorProperty() has been called, mColor caches the color. After that the property is
    // read, so values set through the property are seen here.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreKMLScreenOverlay.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of the KmlScreenOverlay.
   *
   * @param color of the KmlScreenOverlay. Must not be null.
   * @throws NullPointerException Thrown if color is null.
   */
  public void setColor(Color color) {
    // The null check comes before either branch, so neither the cache, the core nor the property
    // ever receives null.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Without a property, the cache and the core are updated together. With a property, setting it
    // pushes the value to the core through setCoreColorOperation.
    if (mColorProperty == null) {
      mColor = color;
      mCoreKMLScreenOverlay.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the KmlScreenOverlay.
   *
   * @param color of the KmlScreenOverlay
   * @deprecated since 200.0.0 replaced by {@link #setColor(Color)}.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // Delegates so the property path of setColor(Color) also applies to int colors.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the order in which Images that were loaded with the same
   * KmlIcon.resourceUri but with different or no KmlIcon.imageProperties
   * are drawn when in the same screen location.
   * <p>
   * (KmlIcon.imageProperties and KmlIcon.resourceUri together identify a specific image.)
   * <p>
   * Images are drawn in increasing draw order.
   */
  public int getDrawOrder() {
    return mCoreKMLScreenOverlay.getDrawOrder();
  }

  /**
   * Sets the order in which Images that were loaded with the same
   * KmlIcon.resourceUri but with different or no KmlIcon.imageProperties
   * are drawn when in the same screen location
   * <p>
   * (KmlIcon.imageProperties and KmlIcon.resourceUri together identify a specific image.)
   * <p>
   * Images are drawn in increasing draw order.
   */
  public void setDrawOrder(int drawOrder) {
    mCoreKMLScreenOverlay.setDrawOrder(drawOrder);
  }

  /**
   * Gets the icon associated with the KmlScreenOverlay, obtained from the Icon element in KML.
   */
  public KmlIcon getIcon() {
    // The icon is read from the core only while no wrapper is cached. A null result is fetched
    // again on the next call.
    if (mKmlIcon == null) {
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLScreenOverlay.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Sets the icon associated with the KmlScreenOverlay, obtained from the Icon element in KML.
   *
   * @param kmlIcon The new icon for the KmlScreenOverlay. May be null.
   */
  public void setIcon(KmlIcon kmlIcon) {
    // The core is updated before the cached wrapper. A null icon clears both.
    mCoreKMLScreenOverlay.setIcon(kmlIcon != null ? kmlIcon.getInternal() : null);
    mKmlIcon = kmlIcon;
  }

  /**
   * Gets a fraction of the screen overlay image.
   * <p>
   * Specifies the origin of the image. The origin of an image is it's top-left corner.
   */
  public KmlImageCoordinate getOverlayCoordinate() {
    // Same lazy pattern as getIcon. The cached wrapper stays current only because
    // setOverlayCoordinate replaces it.
    if (mOverlayCoordinate == null) {
      mOverlayCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getOverlayCoordinate());
    }
    return mOverlayCoordinate;
  }

  /**
   * Sets a fraction of the screen overlay image.
   * <p>
   * Specifies the origin of the image. The origin of an image is it's top-left corner.
   */
  public void setOverlayCoordinate(KmlImageCoordinate kmlImageCoordinate) {
    // A null coordinate is passed to the core as null and clears the cache.
    mCoreKMLScreenOverlay.setOverlayCoordinate(kmlImageCoordinate != null ? kmlImageCoordinate.getInternal() : null);
    mOverlayCoordinate = kmlImageCoordinate;
  }

  /**
   * Gets the rotation, in degrees, of the KmlScreenOverlay in relation to the screen, counter clockwise.
   */
  public double getRotation() {
    return mCoreKMLScreenOverlay.getRotation();
  }

  /**
   * Sets the rotation, in degrees, of the KmlScreenOverlay in relation to the screen, counter clockwise.
   */
  public void setRotation(double rotation) {
    mCoreKMLScreenOverlay.setRotation(rotation);
  }

  /**
   * Gets a coordinate, specifying a fraction of the image, which is transformed to the
   * location specified by the KmlScreenOverlay.getOverlayCoordinate.
   */
  public KmlImageCoordinate getScreenCoordinate() {
    // Lazy read from the core; setScreenCoordinate keeps this cache in step.
    if (mScreenCoordinate == null) {
      mScreenCoordinate = KmlImageCoordinate.createFromInternal(
          mCoreKMLScreenOverlay.getScreenCoordinate());
    }
    return mScreenCoordinate;
  }

  /**
   * Sets a coordinate, specifying a fraction of the image, which is transformed to the
   * location specified by the OverlayCoordinate.
   */
  public void setScreenCoordinate(KmlImageCoordinate kmlImageCoordinate) {
    mCoreKMLScreenOverlay.setScreenCoordinate(
        kmlImageCoordinate != null ? kmlImageCoordinate.getInternal() : null);
    mScreenCoordinate = kmlImageCoordinate;
  }

  /**
   * Gets the point in the screen used as the origin for rotation operations.
   */
  public KmlImageCoordinate getRotationCoordinate() {
    // Lazy read from the core; setRotationCoordinate keeps this cache in step.
    if (mRotationCoordinate == null) {
      mRotationCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getRotationCoordinate());
    }
    return mRotationCoordinate;
  }

  /**
   * Sets the point, to be used as the origin for rotation operations.
   */
  public void setRotationCoordinate(KmlImageCoordinate kmlImageCoordinate) {
    mCoreKMLScreenOverlay.setRotationCoordinate(
        kmlImageCoordinate != null ? kmlImageCoordinate.getInternal() : null);
    mRotationCoordinate = kmlImageCoordinate;
  }

  /**
   * Gets the size of the image.
   */
  public KmlImageCoordinate getSize() {
    // Lazy read from the core; setSize keeps this cache in step.
    if (mOverlaySize == null) {
      mOverlaySize = KmlImageCoordinate.createFromInternal(mCoreKMLScreenOverlay.getSize());
    }
    return mOverlaySize;
  }

  /**
   * Sets the size of the image.
   */
  public void setSize(KmlImageCoordinate kmlImageCoordinate) {
    mCoreKMLScreenOverlay.setSize(kmlImageCoordinate != null ? kmlImageCoordinate.getInternal() : null);
    mOverlaySize = kmlImageCoordinate;
  }

  /**
   * Returns the same wrapper for the same core object, creating it through WRAPPER_CALLBACK if
   * needed. A null core gives null.
   */
  public static KmlScreenOverlay createFromInternal(CoreKMLScreenOverlay coreKMLScreenOverlay) {
    return coreKMLScreenOverlay != null ? WRAPPER_CACHE.getWrapper(coreKMLScreenOverlay) : null;
  }

  /**
   * Change callback of the color property. It writes only to the core, because the property itself
   * holds the value.
   */
  private void setCoreColorOperation(Color color) {
    mCoreKMLScreenOverlay.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * The cache calls this for an unseen core object. It passes false, so the new wrapper does not
   * try to add itself to the cache.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLScreenOverlay, KmlScreenOverlay>() {
        @Override
        public KmlScreenOverlay wrap(CoreKMLScreenOverlay coreKMLScreenOverlay) {
          return new KmlScreenOverlay(coreKMLScreenOverlay, false);
        }
      };

  /**
   * Static fields initialize in textual order. WRAPPER_CALLBACK must stay above this line, or the
   * cache would be built with a null callback.
   */
  private static final WeakRefWrapperCache<CoreKMLScreenOverlay, KmlScreenOverlay> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
}
