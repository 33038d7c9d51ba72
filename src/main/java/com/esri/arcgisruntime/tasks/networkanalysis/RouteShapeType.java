package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The shape of the route geometry.
 */
public enum RouteShapeType {

  /**
   * No geometry.
   */
  NONE,

  /**
   * Straight lines between stops.
   */
  STRAIGHT_LINE,

  /**
   * The true shape of the route, with measures.
   */
  TRUE_SHAPE_WITH_MEASURES

}
