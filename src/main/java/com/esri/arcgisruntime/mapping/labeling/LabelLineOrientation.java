package com.esri.arcgisruntime.mapping.labeling;

/**
 * How label placement along a line is oriented.
 */
public enum LabelLineOrientation {

  /**
   * Placement follows the direction of the line.
   */
  DIRECTION,

  /**
   * Placement is relative to the screen.
   */
  SCREEN,

  /**
   * Placement is not constrained.
   */
  UNCONSTRAINED

}
