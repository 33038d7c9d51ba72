package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a label may run past the end of its feature.
 */
public enum LabelOverrunStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Labels may not overrun.
   */
  NONE,

  /**
   * Labels may overrun.
   */
  ALLOW

}
