package com.esri.arcgisruntime.mapping.labeling;

/**
 * How label text is laid out.
 */
public enum LabelTextLayout {

  /**
   * The layout is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Text is horizontal.
   */
  HORIZONTAL,

  /**
   * Text is perpendicular to the feature.
   */
  PERPENDICULAR,

  /**
   * Text is straight and aligned with the feature.
   */
  STRAIGHT,

  /**
   * Text follows the shape of the feature.
   */
  FOLLOW_FEATURE

}
