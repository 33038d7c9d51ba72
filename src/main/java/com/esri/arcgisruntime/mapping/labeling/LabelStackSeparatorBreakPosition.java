package com.esri.arcgisruntime.mapping.labeling;

/**
 * Where a stacked label is broken relative to a separator.
 */
public enum LabelStackSeparatorBreakPosition {

  /**
   * The position is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Break after the separator.
   */
  AFTER,

  /**
   * Break before the separator.
   */
  BEFORE

}
