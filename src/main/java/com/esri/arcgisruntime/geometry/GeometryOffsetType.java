package com.esri.arcgisruntime.geometry;

/**
 * The type of join used at corners when offsetting a geometry.
 */
public enum GeometryOffsetType {

  /**
   * Corners are mitered.
   */
  MITERED,

  /**
   * Corners are bevelled.
   */
  BEVELLED,

  /**
   * Corners are rounded.
   */
  ROUNDED,

  /**
   * Corners are squared.
   */
  SQUARED

}
