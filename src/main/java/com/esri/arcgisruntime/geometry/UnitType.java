package com.esri.arcgisruntime.geometry;

/**
 * The type of a unit.
 */
public enum UnitType {

  /**
   * An unknown unit type.
   */
  UNKNOWN,

  /**
   * A linear unit.
   */
  LINEAR_UNIT,

  /**
   * An angular unit.
   */
  ANGULAR_UNIT,

  /**
   * An area unit.
   */
  AREA_UNIT

}
