package com.esri.arcgisruntime.arcgisservices;

/**
 * The placement of a label relative to its feature.
 */
public enum LabelingPlacement {

  /**
   * The placement is chosen automatically.
   */
  AUTOMATIC,

  /**
   * An unknown placement.
   */
  UNKNOWN,

  /**
   * Line label above the line, after its end.
   */
  LINE_ABOVE_AFTER,

  /**
   * Line label above the line, along it.
   */
  LINE_ABOVE_ALONG,

  /**
   * Line label above the line, before its start.
   */
  LINE_ABOVE_BEFORE,

  /**
   * Line label above the line, at its end.
   */
  LINE_ABOVE_END,

  /**
   * Line label above the line, at its start.
   */
  LINE_ABOVE_START,

  /**
   * Line label below the line, after its end.
   */
  LINE_BELOW_AFTER,

  /**
   * Line label below the line, along it.
   */
  LINE_BELOW_ALONG,

  /**
   * Line label below the line, before its start.
   */
  LINE_BELOW_BEFORE,

  /**
   * Line label below the line, at its end.
   */
  LINE_BELOW_END,

  /**
   * Line label below the line, at its start.
   */
  LINE_BELOW_START,

  /**
   * Line label centered on the line, after its end.
   */
  LINE_CENTER_AFTER,

  /**
   * Line label centered on the line, along it.
   */
  LINE_CENTER_ALONG,

  /**
   * Line label centered on the line, before its start.
   */
  LINE_CENTER_BEFORE,

  /**
   * Line label centered on the line, at its end.
   */
  LINE_CENTER_END,

  /**
   * Line label centered on the line, at its start.
   */
  LINE_CENTER_START,

  /**
   * Point label above the point, horizontally centered.
   */
  POINT_ABOVE_CENTER,

  /**
   * Point label above the point, to the left.
   */
  POINT_ABOVE_LEFT,

  /**
   * Point label above the point, to the right.
   */
  POINT_ABOVE_RIGHT,

  /**
   * Point label below the point, horizontally centered.
   */
  POINT_BELOW_CENTER,

  /**
   * Point label below the point, to the left.
   */
  POINT_BELOW_LEFT,

  /**
   * Point label below the point, to the right.
   */
  POINT_BELOW_RIGHT,

  /**
   * Point label vertically centered on the point, horizontally centered.
   */
  POINT_CENTER_CENTER,

  /**
   * Point label vertically centered on the point, to the left.
   */
  POINT_CENTER_LEFT,

  /**
   * Point label vertically centered on the point, to the right.
   */
  POINT_CENTER_RIGHT,

  /**
   * Polygon label placed horizontally.
   */
  POLYGON_ALWAYS_HORIZONTAL

}
