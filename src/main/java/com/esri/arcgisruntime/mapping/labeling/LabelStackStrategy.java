package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether labels may be stacked on several lines.
 */
public enum LabelStackStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Labels are not stacked.
   */
  NONE,

  /**
   * Labels may be stacked.
   */
  ALLOW

}
