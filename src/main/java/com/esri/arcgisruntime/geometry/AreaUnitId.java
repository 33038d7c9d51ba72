package com.esri.arcgisruntime.geometry;

/**
 * The identifiers of the supported area units.
 */
public enum AreaUnitId {

  /**
   * A unit not listed here.
   */
  OTHER,

  /**
   * Hectares.
   */
  HECTARES,

  /**
   * Acres.
   */
  ACRES,

  /**
   * Square meters.
   */
  SQUARE_METERS,

  /**
   * Square feet.
   */
  SQUARE_FEET,

  /**
   * Square kilometers.
   */
  SQUARE_KILOMETERS,

  /**
   * Square miles.
   */
  SQUARE_MILES,

  /**
   * Square yards.
   */
  SQUARE_YARDS,

  /**
   * Square decimeters.
   */
  SQUARE_DECIMETERS,

  /**
   * Square centimeters.
   */
  SQUARE_CENTIMETERS,

  /**
   * Square millimeters.
   */
  SQUARE_MILLIMETERS

}
