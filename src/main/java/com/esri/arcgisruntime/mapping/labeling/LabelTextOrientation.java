package com.esri.arcgisruntime.mapping.labeling;

/**
 * How label text is oriented.
 */
public enum LabelTextOrientation {

  /**
   * The orientation is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Text follows the direction of the feature.
   */
  DIRECTION,

  /**
   * Text stays upright on the screen.
   */
  SCREEN

}
