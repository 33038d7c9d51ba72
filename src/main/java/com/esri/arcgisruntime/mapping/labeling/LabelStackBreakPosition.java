package com.esri.arcgisruntime.mapping.labeling;

/**
 * Where a stacked label is broken relative to a stack character.
 */
public enum LabelStackBreakPosition {

  /**
   * The position is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Break after the character.
   */
  AFTER,

  /**
   * Break before the character.
   */
  BEFORE

}
