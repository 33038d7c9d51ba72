package com.esri.arcgisruntime.geometry;

/**
 * The type of curve between two points on the ellipsoid.
 */
public enum GeodeticCurveType {

  /**
   * The shortest path on the ellipsoid.
   */
  GEODESIC,

  /**
   * A line of constant bearing (rhumb line).
   */
  LOXODROME,

  /**
   * The line on the plane through the two points and the ellipsoid's center.
   */
  GREAT_ELLIPTIC,

  /**
   * The line on the plane containing the normal at the first point.
   */
  NORMAL_SECTION,

  /**
   * The shape of the line in its spatial reference is kept.
   */
  SHAPE_PRESERVING

}
