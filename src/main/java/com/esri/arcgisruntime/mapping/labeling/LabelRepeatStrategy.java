package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label is repeated along its feature.
 */
public enum LabelRepeatStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Labels are not repeated.
   */
  NONE,

  /**
   * Labels are repeated.
   */
  REPEAT

}
