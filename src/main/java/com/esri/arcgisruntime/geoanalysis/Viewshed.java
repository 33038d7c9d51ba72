package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreViewshed;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Defines a range of area from an observation point that is visible and/or invisible depending on obstructions to the
 * view.
 * <p>
 * This abstract base implementation simply defines shared properties between Viewsheds and Analyses.
 */
public abstract class Viewshed extends Analysis {
  /**
   * Only the core reference belongs to the instance. The three colors are static and use static
   * CoreViewshed calls, so a change affects every viewshed.
   */
  private final CoreViewshed mCoreViewshed;
  /**
   * Each color has two stores. A plain field is used until the color's property is first
   * requested; from then on only the property is read and written.
   */
  private static Color mVisibleColor;
  private static ObjectProperty<Color> mVisibleColorProperty;
  private static Color mObstructedColor;
  private static ObjectProperty<Color> mObstructedColorProperty;
  private static Color mFrustumOutlineColor;
  private static ObjectProperty<Color> mFrustumOutlineColorProperty;

  /**
   * The color to use for a visible viewshed area.
   */
  public static ObjectProperty<Color> visibleColorProperty() {
    if (mVisibleColorProperty == null) {
      // The property starts from the cached field if a getter or setter already filled it,
      // otherwise from the core. Its callback pushes every later change to the core.
      mVisibleColorProperty = new NonNullableObjectProperty<>(
        mVisibleColor != null ? mVisibleColor : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getVisibleColor()),
        "visibleColor", Viewshed::setCoreVisibleColorOperation);
    }
    return mVisibleColorProperty;
  }

  /**
   * The color to use for a visible viewshed area.
   */
  public static Color getVisibleColor() {
    // Before the property exists, the field is the cache and is filled from the core on first
    // read. After that the property is the source and the field is no longer read.
    if (mVisibleColorProperty == null) {
      if (mVisibleColor == null) {
        mVisibleColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getVisibleColor());
      }
      return mVisibleColor;
    } 
    else
      return mVisibleColorProperty.get();
  }

  /**
   * The color to use for a visible viewshed area.
   */
  public static void setVisibleColor(Color color) {
    // Objects.requireNonNull throws NullPointerException, not IllegalArgumentException. It runs
    // before either branch, so null reaches neither store.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    // Without a property, write the field and the core directly. With a property, setting it lets
    // its callback write the core, so the core is written once either way.
    if (mVisibleColorProperty == null) {
      mVisibleColor = color;
      CoreViewshed.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mVisibleColorProperty.set(color);
    }
  }

  /**
   * The color to use for a visible viewshed area.
   *
   * @param argb32 the color.
   * @deprecated As of version 200.0.0. Use {@link #setVisibleColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setVisibleColor(int argb32) {
    // Delegates so the null check and the field or property routing stay in one place.
    setVisibleColor(ColorUtil.argbToColor(argb32));
  }

  /**
   * The color to use for an obstructed viewshed area.
   */
  public static ObjectProperty<Color> obstructedColorProperty() {
    // Same seeding rule as visibleColorProperty: cached field first, core value otherwise.
    if (mObstructedColorProperty == null) {
      mObstructedColorProperty = new NonNullableObjectProperty<>(
        mObstructedColor != null ? mObstructedColor : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getObstructedColor()),
        "obstructedColor", Viewshed::setCoreObstructedColorOperation);
    }
    return mObstructedColorProperty;
  }

  /**
   * The color to use for an obstructed viewshed area.
   */
  public static Color getObstructedColor() {
    if (mObstructedColorProperty == null) {
      if (mObstructedColor == null) {
        mObstructedColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getObstructedColor());
      }
      return mObstructedColor;
    } else
      return mObstructedColorProperty.get();
  }

  /**
   * The color to use for an obstructed viewshed area.
   */
  public static void setObstructedColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mObstructedColorProperty == null) {
      mObstructedColor = color;
      CoreViewshed.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mObstructedColorProperty.set(color);
    }
  }

  /**
   * The color to use for an obstructed viewshed area.
   *
   * @param argb32 the color.
   * @deprecated As of version 200.0.0. Use {@link #setObstructedColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setObstructedColor(int argb32) {
    setObstructedColor(ColorUtil.argbToColor(argb32));
  }

  /**
   * The color to use for viewshed frustum or planar outline.
   */
  public static ObjectProperty<Color> frustumOutlineColorProperty() {
    // Same seeding rule as visibleColorProperty: cached field first, core value otherwise.
    if (mFrustumOutlineColorProperty == null) {
      mFrustumOutlineColorProperty = new NonNullableObjectProperty<>(
        mFrustumOutlineColor != null ? mFrustumOutlineColor : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getFrustumOutlineColor()),
        "frustumOutlineColor", Viewshed::setCoreFrustumOutlineColorOperation);
    }
    return mFrustumOutlineColorProperty;
  }

  /**
   * The color to use for viewshed frustum or planar outline.
   */
  public static Color getFrustumOutlineColor() {
    if (mFrustumOutlineColorProperty == null) {
      if (mFrustumOutlineColor == null) {
        mFrustumOutlineColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getFrustumOutlineColor());
      }
      return mFrustumOutlineColor;
    } else
      return mFrustumOutlineColorProperty.get();
  }

  /**
   * The color to use for viewshed frustum or planar outline.
   */
  public static void setFrustumOutlineColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mFrustumOutlineColorProperty == null) {
      mFrustumOutlineColor = color;
      CoreViewshed.setFrustumOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mFrustumOutlineColorProperty.set(color);
    }
  }

  /**
   * The color to use for viewshed frustum or planar outline.
   *
   * @param argb32 the color.
   * @deprecated As of version 200.0.0. Use {@link #setFrustumOutlineColor(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setFrustumOutlineColor(int argb32) {
    setFrustumOutlineColor(ColorUtil.argbToColor(argb32));
  }

  protected Viewshed(CoreViewshed coreViewshed) {
    super(coreViewshed);
    mCoreViewshed = coreViewshed;
  }

  /**
   * The horizontal angle between the outer limits of this viewshed.
   * <p>Units are degrees.
   */
  public double getHorizontalAngle() {
    // Instance values are not cached. Every getter and setter below goes straight to the core.
    return mCoreViewshed.getHorizontalAngle();
  }

  public void setHorizontalAngle(double value) {
    mCoreViewshed.setHorizontalAngle(value);
  }

  /**
   * The vertical angle between the outer limits of this viewshed.
   * <p>Units are degrees.
   */
  public double getVerticalAngle() {
    return mCoreViewshed.getVerticalAngle();
  }

  public void setVerticalAngle(double value) {
    mCoreViewshed.setVerticalAngle(value);
  }

  /**
   * This is the minimum distance along the line of sight of this viewshed.
   * <p>
   * An analysis will only consider an observation point a minimum distance from this object.
   * <p>Units are meters.
   */
  public double getMinDistance() {
    return mCoreViewshed.getMinDistance();
  }

  public void setMinDistance(double value) {
    mCoreViewshed.setMinDistance(value);
  }

  /**
   * This is the maximum distance along the line of sight of this viewshed.
   * <p>
   * An analysis will only consider an observation point a maximum distance from this object.
   * <p>Units are meters.
   */
  public double getMaxDistance() {
    return mCoreViewshed.getMaxDistance();
  }

  public void setMaxDistance(double value) {
    mCoreViewshed.setMaxDistance(value);
  }

  /**
   * Displays outline of viewshed analysis region projected both on the ellipsoid and at the min, max and vertical ends.
   */
  public boolean isFrustumOutlineVisibile() {
    return mCoreViewshed.getFrustumOutlineVisible();
  }

  public void setFrustumOutlineVisible(boolean value) {
    mCoreViewshed.setFrustumOutlineVisible(value);
  }

  @Override
  public CoreViewshed getInternal() {
    return mCoreViewshed;
  }

  /**
   * Property callback that converts the public color to the core type and applies it to the shared
   * static setting.
   */
  private static void setCoreVisibleColorOperation(Color color) {
    CoreViewshed.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  private static void setCoreObstructedColorOperation(Color color) {
    CoreViewshed.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  private static void setCoreFrustumOutlineColorOperation(Color color) {
    CoreViewshed.setFrustumOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
