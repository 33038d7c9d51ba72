package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.paint.Color;

/**
 * Georeferenced KML ground overlays added to a map or scene.
 */
public final class KmlGroundOverlay extends KmlNode {

  private final CoreKMLGroundOverlay mCoreKMLGroundOverlay;
  private KmlIcon mKmlIcon;
  private Geometry mGeometry;
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  /**
   * Creates a ground overlay node. At a minimum, ground overlays require an icon and geometry to be valid.
   *
   * @param geometry the geometry of the overlay, which could either be an Envelope or Point
   * @param kmlIcon  the icon used to define the ground overlay
   * @throws NullPointerException if geometry is null
   * @throws NullPointerException if kmlIcon is null
   */
  public KmlGroundOverlay(Geometry geometry, KmlIcon kmlIcon) {
    // The null checks run in the static createCore because this(...) must be the first statement.
    // Passing true registers this new wrapper in WRAPPER_CACHE.
    this(createCore(geometry, kmlIcon), true);

    // Keep the caller's objects so getGeometry and getIcon return these same instances instead of
    // re-wrapping the core's values.
    mGeometry = geometry;
    mKmlIcon = kmlIcon;
  }

  /**
   * Static because it runs before the instance exists. A null argument throws here, before any
   * core object is created.
   */
  private static CoreKMLGroundOverlay createCore(Geometry geometry, KmlIcon kmlIcon) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(kmlIcon, "kmlIcon");

    return new CoreKMLGroundOverlay(geometry.getInternal(), kmlIcon.getInternal());
  }

  /**
   * isWrapperOwner is true only from the public constructor. WRAPPER_CALLBACK passes false because
   * there the cache itself is asking for the wrapper.
   */
  private KmlGroundOverlay(CoreKMLGroundOverlay coreKMLGroundOverlay, boolean isWrapperOwner) {
    super(coreKMLGroundOverlay);

    mCoreKMLGroundOverlay = coreKMLGroundOverlay;

    if (isWrapperOwner) {
      // Once registered, createFromInternal on this same core returns this instance rather than
      // building a new one.
      WRAPPER_CACHE.addWrapper(this, mCoreKMLGroundOverlay);
    }
  }

  /**
   * Returns the altitude. It is referenced to mean sea level in meters or relative to ground, depending on
   * {@link #getAltitudeMode}.
   */
  public double getAltitude() {
    return mCoreKMLGroundOverlay.getAltitude();
  }

  /**
   * Returns the altitude mode for the ground overlay.
   */
  public KmlAltitudeMode getAltitudeMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLGroundOverlay.getAltitudeMode());
  }

  /**
   * Sets the altitude mode.
   *
   * @param kmlAltitudeMode the altitude mode to set
   * @throws NullPointerException if kmlAltitudeMode is null
   */
  public void setAltitudeMode(KmlAltitudeMode kmlAltitudeMode) {
    Check.throwIfNull(kmlAltitudeMode, "kmlAltitudeMode");
    mCoreKMLGroundOverlay.setAltitudeMode(CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode));
  }

  /**
   * Returns the draw order for the ground overlay.
   */
  public int getDrawOrder() {
    return mCoreKMLGroundOverlay.getDrawOrder();
  }

  /**
   * Returns the geometry of the ground overlay, which could either be an envelope or a point.
   */
  public Geometry getGeometry() {
    // Wrapped from the core on first use, then cached. setGeometry replaces the cached value.
    // Changes made to the core by other means are not picked up afterwards.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLGroundOverlay.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the color property. This operates on the color at time of setting; it does not take into account any
   * inheritances from containers, documents, or styles/style maps.
   *
   * @return the color property
   */
  public ObjectProperty<Color> colorProperty() {
    // The property is created lazily. Before it exists, mColor holds the color. After it exists,
    // the property is the only source of truth and mColor is no longer updated.
    if (mColorProperty == null) {
      if (mColor == null) {
        CoreColor coreColor = mCoreKMLGroundOverlay.getColor();
        // The core may have no color, and null stays null rather than being converted.
        mColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
      }
      // Overriding invalidated pushes every change, whether from set or from a binding, through to
      // the core.
      mColorProperty = new SimpleObjectProperty<>(mColor) {
        @Override
        protected void invalidated() {
          super.invalidated();

          // Reading the value revalidates the property, so the next change fires invalidated
          // again. Setting the same Color instance fires nothing and does not reach the core.
          Color color = get();
          mCoreKMLGroundOverlay.setColor(color == null ? null : CoreTypeConverterUtil.convertToInternal(color));
        }
      };
    }
    return mColorProperty;
  }

  /**
   * Gets the color of the ground overlay. This operates on the color at time of setting; it does not take into
   * account any inheritance from containers, documents, or styles/style maps.
   *
   * @return color of ground overlay
   */
  public Color getColor() {
    // This mirrors colorProperty. It uses the cached field, loading it from the core once, until
    // the property exists, and the property's value after that.
    if (mColorProperty == null) {
      if (mColor == null) {
        CoreColor coreColor = mCoreKMLGroundOverlay.getColor();
        mColor = coreColor == null ? null : CoreTypeConverterUtil.convertToPublic(coreColor);
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of the ground overlay. This operates on the color at time of setting; it does not take into account
   * any inheritance from containers, documents, or styles/style maps.
   *
   * @param color the ground overlay color
   */
  public void setColor(Color color) {
    // Until the property exists, update the field and the core directly. After that, go through
    // the property so listeners and the core stay in step.
    if (mColorProperty == null) {
      mColor = color;
      // A null color is passed to the core as null.
      mCoreKMLGroundOverlay.setColor(color == null ? null : CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Returns the rotation in degrees.
   */
  public double getRotation() {
    return mCoreKMLGroundOverlay.getRotation();
  }

  /**
   * Returns the Icon for this ground overlay.
   */
  public KmlIcon getIcon() {
    // A null core icon leaves mKmlIcon null, so the core is asked again on the next call.
    if (mKmlIcon == null) {
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLGroundOverlay.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Sets the Icon (appearance) of the ground overlay.
   *
   * @param icon to be used
   */
  public void setIcon(KmlIcon icon) {
    // The core is updated before the cached wrapper, and a null icon is passed through as null.
    mCoreKMLGroundOverlay.setIcon((icon != null) ? icon.getInternal() : null);
    mKmlIcon = icon;
  }

  /**
   * Sets the altitude. It is referenced to mean sea level in meters or relative to ground, depending on
   * {@link #getAltitudeMode}.
   *
   * @param altitude to be used
   */
  public void setAltitude(double altitude) {
    mCoreKMLGroundOverlay.setAltitude(altitude);
  }

  /**
   * Sets the color of the ground overlay. This operates on the color at time of setting; it does not take into account
   * any inheritance from containers, documents, or styles/style maps.
   *
   * @param colorArgb the ground overlay color as an ARGB int
   * @deprecated Use {@link #setColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int colorArgb) {
    // The ARGB int is converted first, then follows the same path as setColor(Color), including
    // the property if one exists.
    setColor(ColorUtil.argbToColor(colorArgb));
  }

  /**
   * Sets the draw order.
   *
   * @param drawOrder the draw order to set
   * @throws IllegalArgumentException if drawOrder is less than 0
   */
  public void setDrawOrder(int drawOrder) {
    // Zero is accepted. A negative value throws before the core is touched.
    Check.throwIfNegative(drawOrder, "drawOrder");
    mCoreKMLGroundOverlay.setDrawOrder(drawOrder);
  }

  /**
   * Sets the geometry of the ground overlay, which could either be an Envelope or Point.
   *
   * @param geometry the ground overlay geometry to set
   * @throws NullPointerException if geometry is null.
   */
  public void setGeometry(Geometry geometry) {
    // The check comes first so neither the core nor the cached geometry changes on null.
    Check.throwIfNull(geometry, "geometry");
    mCoreKMLGroundOverlay.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Sets the rotation in degrees.
   *
   * @param rotation in degrees
   */
  public void setRotation(double rotation) {
    mCoreKMLGroundOverlay.setRotation(rotation);
  }

  /**
   * Used by WRAPPER_CACHE to wrap a core object that has no registered wrapper yet.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLGroundOverlay, KmlGroundOverlay>
      WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLGroundOverlay, KmlGroundOverlay>() {

        @Override
        public KmlGroundOverlay wrap(CoreKMLGroundOverlay coreKMLGroundOverlay) {
          return new KmlGroundOverlay(coreKMLGroundOverlay, false);
        }
      };

  /**
   * One static cache is shared by all ground overlays and maps each core object to its wrapper.
   */
  private static final WeakRefWrapperCache<CoreKMLGroundOverlay, KmlGroundOverlay>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Get KmlGroundOverlay wrapper object for corresponding core KmlGroundOverlay.
   */
  public static KmlGroundOverlay createFromInternal(CoreKMLGroundOverlay coreKMLGroundOverlay) {
    // Null in gives null out, and the cache is never consulted for null.
    if (coreKMLGroundOverlay != null) {
      return WRAPPER_CACHE.getWrapper(coreKMLGroundOverlay);
    } else {
      return null;
    }
  }
}
