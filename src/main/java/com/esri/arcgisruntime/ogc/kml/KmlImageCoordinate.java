package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An image coordinate with a position and type.
 */
public final class KmlImageCoordinate {

  private final CoreKMLImageCoordinate mCoreKMLImageCoordinate;

  /**
   * Creates a KML image coordinate instance from a point with a position, and unit types for x and y.
   *
   * @param x          position of the point
   * @param y          position of the point
   * @param xUnitsType used for x coordinate of the point
   * @param yUnitsType used for y coordinate of the point
   * @throws NullPointerException if xUnitsType is null
   * @throws NullPointerException if yUnitsType is null
   */
  public KmlImageCoordinate(double x, double y, KmlUnitsType xUnitsType, KmlUnitsType yUnitsType) {
    // Null checks run in the static createCore because this(...) must be the first statement.
    this(createCore(x, y, xUnitsType, yUnitsType));
  }

  private static CoreKMLImageCoordinate createCore(double x, double y, KmlUnitsType xUnitsType,
      KmlUnitsType yUnitsType) {
    // Only the unit types are required. x and y are not range-checked.
    Check.throwIfNull(xUnitsType, "xUnitsType");
    Check.throwIfNull(yUnitsType, "yUnitsType");

    return new CoreKMLImageCoordinate(x, y, CoreTypeConverterUtil.convertToInternal(xUnitsType),
        CoreTypeConverterUtil.convertToInternal(yUnitsType));
  }

  /**
   * Stores the core as given. Only createFromInternal and the public constructor reach this.
   */
  private KmlImageCoordinate(CoreKMLImageCoordinate coreKMLImageCoordinate) {
    mCoreKMLImageCoordinate = coreKMLImageCoordinate;
  }

  /**
   * Returns the x position of the point.
   */
  public double getX() {
    return mCoreKMLImageCoordinate.getX();
  }

  /**
   * Returns the y position of the point.
   */
  public double getY() {
    return mCoreKMLImageCoordinate.getY();
  }

  /**
   * Returns the unit type of x.
   */
  public KmlUnitsType getXUnits() {
    // Unit types are converted from the core on each call, not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLImageCoordinate.getXUnits());
  }

  /**
   * Returns the unit type of y.
   */
  public KmlUnitsType getYUnits() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLImageCoordinate.getYUnits());
  }

  /**
   * INTERNAL ONLY: Returns the internal core object
   */
  public CoreKMLImageCoordinate getInternal() {
    return mCoreKMLImageCoordinate;
  }

  /**
   * Creates a KmlImageCoordinate wrapper object for the corresponding core object.
   */
  public static KmlImageCoordinate createFromInternal(CoreKMLImageCoordinate coreKMLImageCoordinate) {
    if (coreKMLImageCoordinate != null) {
      // A new wrapper is made on every call, so wrappers of one core are not ==.
      return new KmlImageCoordinate(coreKMLImageCoordinate);
    } else {
      return null;
    }
  }
}
