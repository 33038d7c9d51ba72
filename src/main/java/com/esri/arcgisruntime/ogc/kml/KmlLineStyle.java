package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLLineStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * The line style for this icon in the style map.
 */
public final class KmlLineStyle extends KmlColorStyle {

  private final CoreKMLLineStyle mCoreKMLLineStyle;

  /**
   * Creates a KML line style instance from a color and width for the style.
   *
   * @param lineColor for this style
   * @param width     of the line
   * @throws NullPointerException     if lineColor is null
   * @throws IllegalArgumentException if width is negative
   */
  public KmlLineStyle(Color lineColor, double width) {
    // The color and width are checked before any core object exists.
    this(createCore(lineColor, width));
  }

  /**
   * Creates a KML line style instance from a color and width for the style.
   *
   * @param colorArgb the line color as an ARGB int
   * @param width     of the line
   * @throws IllegalArgumentException if width is negative
   * @deprecated Use {@link #KmlLineStyle(Color, double)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public KmlLineStyle(int colorArgb, double width) {
    // The ARGB int is converted to a Color first, then goes through the same checks as the Color
    // constructor.
    this(createCore(ColorUtil.argbToColor(colorArgb), width));
  }

  private static CoreKMLLineStyle createCore(Color lineColor, double width) {
    Check.throwIfNull(lineColor, "lineColor");
    // Zero is accepted. Only a negative width throws.
    Check.throwIfNegative(width, "width");

    return new CoreKMLLineStyle(CoreTypeConverterUtil.convertToInternal(lineColor), width);
  }

  private KmlLineStyle(CoreKMLLineStyle coreKMLLineStyle) {
    super(coreKMLLineStyle);

    mCoreKMLLineStyle = coreKMLLineStyle;
  }

  /**
   * Returns the width of the line.
   */
  public double getWidth() {
    return mCoreKMLLineStyle.getWidth();
  }

  /**
   * Sets the width of the line.
   *
   * @param width the width to set
   * @throws IllegalArgumentException if width is negative
   */
  public void setWidth(double width) {
    // Zero is accepted. A negative value throws before the core changes.
    Check.throwIfNegative(width, "width");
    mCoreKMLLineStyle.setWidth(width);
  }

  /**
   * INTERNAL ONLY: Returns the internal core object
   */
  public CoreKMLLineStyle getInternal() {
    return mCoreKMLLineStyle;
  }

  /**
   * Creates a KmlLineStyle wrapper object for the corresponding core KMLLineStyle object.
   */
  public static KmlLineStyle createFromInternal(CoreKMLLineStyle coreKMLLineStyle) {
    if (coreKMLLineStyle != null) {
      // A new wrapper is made on every call, since there is no cache.
      return new KmlLineStyle(coreKMLLineStyle);
    } else {
      return null;
    }
  }
}
