package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLabelStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * The label style for this icon in the style map.
 */
public final class KmlLabelStyle extends KmlColorStyle {

  private final CoreKMLLabelStyle mCoreKMLLabelStyle;

  /**
   * Creates a KML label style instance from a color value and scale value.
   *
   * @param labelColor of the label's style
   * @param scale      factor of the label
   * @throws NullPointerException     if labelColor is null
   * @throws IllegalArgumentException if scale is negative
   */
  public KmlLabelStyle(Color labelColor, double scale) {
    // The color and scale are checked before any core object exists.
    this(createCore(labelColor, scale));
  }

  /**
   * Creates a KML label style instance from a color value and scale value.
   *
   * @param colorArgb the label color as an ARGB int
   * @param scale     factor of the label
   * @throws IllegalArgumentException if scale is negative
   * @deprecated Use {@link #KmlLabelStyle(Color, double)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public KmlLabelStyle(int colorArgb, double scale) {
    // The ARGB int is converted to a Color first, then goes through the same checks as the Color
    // constructor.
    this(createCore(ColorUtil.argbToColor(colorArgb), scale));
  }

  private static CoreKMLLabelStyle createCore(Color labelColor, double scale) {
    Check.throwIfNull(labelColor, "labelColor");
    // Zero is accepted. Only a negative scale throws.
    Check.throwIfNegative(scale, "scale");

    return new CoreKMLLabelStyle(CoreTypeConverterUtil.convertToInternal(labelColor), scale);
  }

  private KmlLabelStyle(CoreKMLLabelStyle coreKMLLabelStyle) {
    super(coreKMLLabelStyle);

    mCoreKMLLabelStyle = coreKMLLabelStyle;
  }

  /**
   * Returns the scale of the label.
   */
  public double getScale() {
    return mCoreKMLLabelStyle.getScale();
  }

  /**
   * Sets the scale of the label.
   *
   * @param scale of the KML label style
   * @throws IllegalArgumentException if scale is negative
   */
  public void setScale(double scale) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(scale, "scale");
    mCoreKMLLabelStyle.setScale(scale);
  }

  /**
   * INTERNAL ONLY: Returns the internal core object
   */
  public CoreKMLLabelStyle getInternal() {
    return mCoreKMLLabelStyle;
  }

  /**
   * Creates a KmlLabelStyle wrapper object for the corresponding core KMLLabelStyle object.
   */
  public static KmlLabelStyle createFromInternal(CoreKMLLabelStyle coreKMLLabelStyle) {
    if (coreKMLLabelStyle != null) {
      // A new wrapper is made on every call, since there is no cache.
      return new KmlLabelStyle(coreKMLLabelStyle);
    } else {
      return null;
    }
  }
}
