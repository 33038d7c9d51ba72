package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The unit of a network attribute.
 */
public enum AttributeUnit {

  /**
   * An unknown unit.
   */
  UNKNOWN,

  /**
   * Inches.
   */
  INCHES,

  /**
   * Feet.
   */
  FEET,

  /**
   * Yards.
   */
  YARDS,

  /**
   * Miles.
   */
  MILES,

  /**
   * Millimeters.
   */
  MILLIMETERS,

  /**
   * Centimeters.
   */
  CENTIMETERS,

  /**
   * Decimeters.
   */
  DECIMETERS,

  /**
   * Meters.
   */
  METERS,

  /**
   * Kilometers.
   */
  KILOMETERS,

  /**
   * Nautical miles.
   */
  NAUTICAL_MILES,

  /**
   * Decimal degrees.
   */
  DECIMAL_DEGREES,

  /**
   * Seconds.
   */
  SECONDS,

  /**
   * Minutes.
   */
  MINUTES,

  /**
   * Hours.
   */
  HOURS,

  /**
   * Days.
   */
  DAYS

}
