package com.esri.arcgisruntime.geometry;

/**
 * The topological dimension of a geometry.
 */
public enum GeometryDimension {

  /**
   * An unknown dimension.
   */
  UNKNOWN,

  /**
   * A zero-dimensional geometry.
   */
  POINT,

  /**
   * A one-dimensional geometry.
   */
  CURVE,

  /**
   * A two-dimensional geometry.
   */
  AREA,

  /**
   * A three-dimensional geometry.
   */
  VOLUME

}
