package com.esri.arcgisruntime.geometry;

/**
 * The identifiers of the supported linear units.
 */
public enum LinearUnitId {

  /**
   * A unit not listed here.
   */
  OTHER,

  /**
   * Millimeters.
   */
  MILLIMETERS,

  /**
   * Centimeters.
   */
  CENTIMETERS,

  /**
   * Meters.
   */
  METERS,

  /**
   * Feet.
   */
  FEET,

  /**
   * Nautical miles.
   */
  NAUTICAL_MILES,

  /**
   * Kilometers.
   */
  KILOMETERS,

  /**
   * Miles.
   */
  MILES,

  /**
   * Yards.
   */
  YARDS,

  /**
   * Inches.
   */
  INCHES

}
