package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * The icon style for this icon in the style map.
 */
public final class KmlIconStyle extends KmlColorStyle {

  private final CoreKMLIconStyle mCoreKMLIconStyle;
  private KmlImageCoordinate mKmlImageCoordinate;
  private KmlIcon mKmlIcon;

  /**
   * Creates a KML icon style instance from an icon to display representing a POI and a scale value.
   *
   * @param icon  to display (optional)
   * @param scale factor for icon
   * @throws IllegalArgumentException if scale is negative
   */
  public KmlIconStyle(KmlIcon icon, double scale) {
    // icon may be null. Only scale is validated.
    this(createCore(icon, scale));

    // Keep the caller's icon so getIcon returns the same instance.
    mKmlIcon = icon;
  }

  private static CoreKMLIconStyle createCore(KmlIcon icon, double scale) {
    // Zero is accepted. A negative scale throws before the core is created.
    Check.throwIfNegative(scale, "scale");

    // A null icon is passed through to the core as null.
    return new CoreKMLIconStyle(icon != null ? icon.getInternal() : null, scale);
  }

  private KmlIconStyle(CoreKMLIconStyle coreKMLIconStyle) {
    super(coreKMLIconStyle);

    mCoreKMLIconStyle = coreKMLIconStyle;
  }

  /**
   * Sets the heading in degrees.
   *
   * @param heading of style
   */
  public void setHeading(double heading) {
    mCoreKMLIconStyle.setHeading(heading);
  }

  /**
   * Returns the heading in degrees.
   */
  public double getHeading() {
    return mCoreKMLIconStyle.getHeading();
  }

  /**
   * Returns the scale factor of the icon.
   */
  public double getScale() {
    return mCoreKMLIconStyle.getScale();
  }

  /**
   * Sets the scale factor of the icon.
   *
   * @param scale factor of the icon
   * @throws IllegalArgumentException if scale is negative
   */
  public void setScale(double scale) {
    Check.throwIfNegative(scale, "scale");
    mCoreKMLIconStyle.setScale(scale);
  }

  /**
   * Returns the icon for this style.
   */
  public KmlIcon getIcon() {
    // Wrapped from the core once and cached. If the core has none, it stays null and the core is
    // asked again next time.
    if (mKmlIcon == null) {
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLIconStyle.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Sets the icon to use for this style.
   *
   * @param icon to be used
   */
  public void setIcon(KmlIcon icon) {
    // The cached wrapper is replaced before the core is updated. A null icon clears both.
    mKmlIcon = icon;
    mCoreKMLIconStyle.setIcon((icon != null) ? icon.getInternal() : null);
  }

  /**
   * Returns the hot spot of the icon.
   */
  public KmlImageCoordinate getHotSpot() {
    // Same lazy caching as getIcon. A null hot spot is re-queried on each call.
    if (mKmlImageCoordinate == null) {
      mKmlImageCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLIconStyle.getHotSpot());
    }

    return mKmlImageCoordinate;
  }

  /**
   * Sets the hot spot of the icon.
   *
   * @param hotSpot the hot spot to set
   */
  public void setHotSpot(KmlImageCoordinate hotSpot) {
    mKmlImageCoordinate = hotSpot;
    mCoreKMLIconStyle.setHotSpot((hotSpot != null) ? hotSpot.getInternal() : null);
  }

  /**
   * Get KmlIconStyle wrapper object for corresponding core KmlIconStyle.
   */
  public static KmlIconStyle createFromInternal(CoreKMLIconStyle coreKMLIconStyle) {
    if (coreKMLIconStyle != null) {
      // A new wrapper is made on every call, since nothing is cached.
      return new KmlIconStyle(coreKMLIconStyle);
    } else {
      return null;
    }
  }

  public CoreKMLIconStyle getInternal() {
    return mCoreKMLIconStyle;
  }
}
