package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The level of detail of service area polygons.
 */
public enum ServiceAreaPolygonDetail {

  /**
   * Generalized polygons.
   */
  GENERALIZED,

  /**
   * Standard polygons.
   */
  STANDARD,

  /**
   * Highly detailed polygons.
   */
  HIGH

}
