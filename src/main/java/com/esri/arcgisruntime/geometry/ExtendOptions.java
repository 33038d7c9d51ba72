package com.esri.arcgisruntime.geometry;

/**
 * Options for extending a polyline; they can be combined.
 */
public enum ExtendOptions {

  /**
   * Default behavior: the polyline is extended by adding new segments at its ends.
   */
  DEFAULT,

  /**
   * Extend by moving the end points instead of adding new segments.
   */
  RELOCATE_ENDS,

  /**
   * New end points take the attributes of the old end points.
   */
  KEEP_END_ATTRIBUTES,

  /**
   * New end points have no attributes.
   */
  NO_END_ATTRIBUTES,

  /**
   * Do not extend from the start point.
   */
  DO_NOT_EXTEND_FROM_START_POINT,

  /**
   * Do not extend from the end point.
   */
  DO_NOT_EXTEND_FROM_END_POINT

}
