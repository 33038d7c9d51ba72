package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLStyle;

/**
 * A Style defines an addressable style group. Styles are applied to Geometry in
 * the Feature hierarchy, either inline with a Feature, or with an style url
 * referencing a Style by its identifer. Styles affect how Geometry is
 * presented in the 3D and 2D views of ArcGIS displays.
 */
public final class KmlStyle {

  /**
   * This reference to the internal object delegate.
   */
  private final CoreKMLStyle mCoreKMLStyle;

  /**
   * Specifies how icons for point Placemarks are drawn in an ArcGIS display.
   */
  private KmlIconStyle mKmlIconStyle;

  /**
   * Specifies how line based geometry is drawn in an ArcGIS display.
   */
  private KmlLineStyle mKmlLineStyle;

  /**
   * Specifies how label for point Placemarks are drawn in an ArcGIS display.
   */
  private KmlLabelStyle mKmlLabelStyle;

  /**
   * Specifies how polygons are drawn in an ArcGIS display.
   */
  private KmlPolygonStyle mKmlPolygonStyle;

  /**
   * Starts from a new, empty core style.
   */
  public KmlStyle() {
    this(new CoreKMLStyle());
  }

  /**
   * KmlStyle has no wrapper cache. Each createFromInternal call makes a separate wrapper, and
   * wrappers of one core style do not share their cached sub-styles.
   */
  private KmlStyle(CoreKMLStyle coreKMLStyle) {
    mCoreKMLStyle = coreKMLStyle;
  }

  /**
   * Sets the KmlIconStyle.
   * <p>
   * Specifies how icons for point Placemarks are drawn in an ArcGIS display.
   *
   * @param kmlIconStyle KmlIconStyle value to use
   */
  public void setIconStyle(KmlIconStyle kmlIconStyle) {
    // The cache is set before the core. Passing null clears both, so the next getIconStyle reads
    // from the core again.
    mKmlIconStyle = kmlIconStyle;
    mCoreKMLStyle.setIconStyle(kmlIconStyle != null ? kmlIconStyle.getInternal() : null);
  }

  /**
   * Gets the KmlIconStyle.
   * <p>
   * Specifies how icons for point Placemarks are drawn in an ArcGIS display.
   */
  public KmlIconStyle getIconStyle() {
    // Read from the core once and then cached. Sub-style changes made to the core through another
    // wrapper are not seen here.
    if (mKmlIconStyle == null) {
      mKmlIconStyle =  KmlIconStyle.createFromInternal(mCoreKMLStyle.getIconStyle());
    }
    return mKmlIconStyle;
  }

  /**
   * Sets the KmlLineStyle
   * <p>
   * Specifies how line based geometry is drawn in an ArcGIS display.
   *
   * @param kmlLineStyle The KmlLineStyle value to use
   */
  public void setLineStyle(KmlLineStyle kmlLineStyle) {
    // The cache and the core are updated together. Null clears both.
    mKmlLineStyle = kmlLineStyle;
    mCoreKMLStyle.setLineStyle(kmlLineStyle != null ? kmlLineStyle.getInternal() : null);
  }

  /**
   * Gets the KmlLineStyle.
   * <p>
   * Specifies how line based geometry is drawn in an ArcGIS display.
   */
  public KmlLineStyle getLineStyle() {
    if (mKmlLineStyle == null) {
      mKmlLineStyle = KmlLineStyle.createFromInternal(mCoreKMLStyle.getLineStyle());
    }
    return mKmlLineStyle;
  }

  /**
   * Sets the KmlLabelStyle
   * <p>
   * Specifies how label for point Placemarks are drawn in an ArcGIS display.
   *
   * @param kmlLabelStyle the KmlLabelStyle value to use
   */
  public void setLabelStyle(KmlLabelStyle kmlLabelStyle) {
    // The cache and the core are updated together. Null clears both.
    mKmlLabelStyle = kmlLabelStyle;
    mCoreKMLStyle.setLabelStyle(kmlLabelStyle != null ? kmlLabelStyle.getInternal() : null);
  }

  /**
   * Gets the KmlLabelStyle
   * <p>
   * Specifies how label for point Placemarks are drawn in an ArcGIS display.
   */
  public KmlLabelStyle getLabelStyle() {
    if (mKmlLabelStyle == null) {
      mKmlLabelStyle = KmlLabelStyle.createFromInternal(mCoreKMLStyle.getLabelStyle());
    }
    return mKmlLabelStyle;
  }

  /**
   * Sets the KmlPolygonStyle.
   * <p>
   * Specifies how polygons are drawn in an ArcGIS display.
   *
   * @param kmlPolygonStyle The KmlPolygonStyle value to use
   */
  public void setPolygonStyle(KmlPolygonStyle kmlPolygonStyle) {
    // The cache and the core are updated together. Null clears both.
    mKmlPolygonStyle = kmlPolygonStyle;
    mCoreKMLStyle.setPolygonStyle(kmlPolygonStyle != null ? kmlPolygonStyle.getInternal() : null);
  }

  /**
   * Gets the KmlPolygonStyle.
   * <p>
   * Specifies how polygons are drawn in an ArcGIS display.
   */
  public KmlPolygonStyle getPolygonStyle() {
    if (mKmlPolygonStyle == null) {
      mKmlPolygonStyle = KmlPolygonStyle.createFromInternal(mCoreKMLStyle.getPolygonStyle());
    }
    return mKmlPolygonStyle;
  }

  public CoreKMLStyle getInternal() {
    return mCoreKMLStyle;
  }

  /**
   * Null in, null out; otherwise a new wrapper on every call.
   */
  public static KmlStyle createFromInternal(CoreKMLStyle coreKMLStyle) {
    return (coreKMLStyle != null) ? new KmlStyle(coreKMLStyle) : null;
  }
}
