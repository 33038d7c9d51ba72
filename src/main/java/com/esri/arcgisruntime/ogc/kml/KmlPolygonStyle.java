package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.scene.paint.Color;

/**
 * Represents the style for polygons. Several different styles of polygons can be displayed with KML.
 */
public final class KmlPolygonStyle extends KmlColorStyle {

  private final CoreKMLPolygonStyle mCoreKMLPolygonStyle;

  /**
   * Initialize polygon style object with its default values.
   *
   * @param color color for the polygon style
   */
  public KmlPolygonStyle(Color color) {
    this(createCoreKMLPolygonStyle(color));
  }

  /**
   * Initialize polygon style object with its default values.
   *
   * @param aRGB polygon fill color
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public KmlPolygonStyle(int aRGB) {
    // The ARGB int is converted to a Color first, so both public constructors share the same
    // validation and conversion.
    this(createCoreKMLPolygonStyle(ColorUtil.argbToColor(aRGB)));
  }

  /**
   * Static so it can run inside this(...) before the superclass constructor. A null color throws
   * before any native style is created.
   */
  private static CoreKMLPolygonStyle createCoreKMLPolygonStyle(Color color) {
    Check.throwIfNull(color,"color");
    return new CoreKMLPolygonStyle(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Private, so the core style is set only by the public constructors or createFromInternal.
   */
  private KmlPolygonStyle(CoreKMLPolygonStyle coreKMLPolygonStyle) {
    super(coreKMLPolygonStyle);
    mCoreKMLPolygonStyle = coreKMLPolygonStyle;
  }

  /**
   * Sets whether polygons to be drawn with filled color or only as outlines.
   *
   * @param filled boolean representing filled flag
   */
  public void setFilled(boolean filled) {
    mCoreKMLPolygonStyle.setIsFilled(filled);
  }

  /**
   * Sets whether polygons to be drawn with outline or not. Lines are always drawn with color defined by the color
   * style.
   *
   * @param outlined boolean representing outlined flag
   */
  public void setOutlined(boolean outlined) {
    mCoreKMLPolygonStyle.setIsOutlined(outlined);
  }

  /**
   * Gets whether polygons are filled with color defined by color style or not.
   *
   * @return true if filled
   */
  public boolean isFilled() {
    return mCoreKMLPolygonStyle.getIsFilled();
  }

  /**
   * Gets whether lines are drawn with color defined by color style or not.
   *
   * @return true if lines are drawn
   */
  public boolean isOutlined() {
    return mCoreKMLPolygonStyle.getIsOutlined();
  }

  public CoreKMLPolygonStyle getInternal() {
    return mCoreKMLPolygonStyle;
  }

  public static KmlPolygonStyle createFromInternal(CoreKMLPolygonStyle coreKMLPolygonStyle) {
    // There is no wrapper cache here, so each call creates a new KmlPolygonStyle over the same
    // core style. Two results from the same core are distinct objects.
    return coreKMLPolygonStyle != null ? new KmlPolygonStyle(coreKMLPolygonStyle) : null;
  }
}
