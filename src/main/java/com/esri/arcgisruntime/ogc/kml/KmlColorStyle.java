package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * The parent KML class for specific KML color styles. Contains a color property and a color mode.
 */
public abstract class KmlColorStyle {

  private CoreKMLColorStyle mCoreKMLColorStyle;
  /**
   * Caches the converted color until colorProperty() is created. After that the property holds the
   * value.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  protected KmlColorStyle(CoreKMLColorStyle coreKmlColorStyle) {
    mCoreKMLColorStyle = coreKmlColorStyle;
  }

  /**
   * Property holding a color.
   *
   * @return the color property
   */
  public ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Reuses the cached color when present, avoiding another core read. Later sets reach the
      // core through setCoreColorOperation.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColor()),
          "color",
          this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Returns the color used to display the feature.
   *
   * @return the color used to draw the feature
   */
  public Color getColor() {
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color with which to draw the geometry.
   *
   * @param color the color
   * @throws NullPointerException if {@code color} is null
   */
  public void setColor(Color color) {
    // The null check runs before either path, so neither the cache nor the property ever holds
    // null.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      mColor = color;
      mCoreKMLColorStyle.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color with which to draw the feature, given as a 32-bit ARGB integer.
   *
   * @param color the color as an ARGB integer
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // Converts the ARGB int and delegates, so the null check and property path above still apply.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the color mode of this color style.
   *
   * @return the color mode of this color style
   */
  public KmlColorMode getColorMode() {
    // The color mode is not cached. Each call reads and converts the core value.
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLColorStyle.getColorMode());
  }

  /**
   * Sets the color mode for this color style.
   *
   * @param kmlColorMode the color mode
   * @throws NullPointerException if {@code kmlColorMode} is null
   */
  public void setColorMode(KmlColorMode kmlColorMode) {
    Check.throwIfNull(kmlColorMode, "kmlColorMode");
    mCoreKMLColorStyle.setColorMode(CoreTypeConverterUtil.convertToInternal(kmlColorMode));
  }

  /**
   * Applies the given color to the underlying color style.
   */
  private void setCoreColorOperation(Color color) {
    // Called by the property on change. It writes only the core because mColor is unused once the
    // property exists.
    mCoreKMLColorStyle.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
