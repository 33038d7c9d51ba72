package com.esri.arcgisruntime.geometry;

/**
 * The identifiers of the supported angular units.
 */
public enum AngularUnitId {

  /**
   * A unit not listed here.
   */
  OTHER,

  /**
   * Radians.
   */
  RADIANS,

  /**
   * Degrees.
   */
  DEGREES,

  /**
   * Minutes.
   */
  MINUTES,

  /**
   * Seconds.
   */
  SECONDS,

  /**
   * Grads.
   */
  GRADS

}
