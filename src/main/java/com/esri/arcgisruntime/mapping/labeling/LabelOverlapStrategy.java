package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether labels may overlap a given kind of item.
 */
public enum LabelOverlapStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Overlapping is allowed.
   */
  ALLOW,

  /**
   * Overlapping is avoided where possible.
   */
  AVOID,

  /**
   * Overlapping is not allowed.
   */
  EXCLUDE

}
