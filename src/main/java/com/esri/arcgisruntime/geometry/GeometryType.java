package com.esri.arcgisruntime.geometry;

/**
 * The type of a geometry.
 */
public enum GeometryType {

  /**
   * An unknown geometry type.
   */
  UNKNOWN,

  /**
   * A point.
   */
  POINT,

  /**
   * An envelope.
   */
  ENVELOPE,

  /**
   * A polyline.
   */
  POLYLINE,

  /**
   * A polygon.
   */
  POLYGON,

  /**
   * A multipoint.
   */
  MULTIPOINT

}
