package com.esri.arcgisruntime.mapping.labeling;

/**
 * How the lines of a stacked label are aligned.
 */
public enum LabelStackAlignment {

  /**
   * The alignment is chosen automatically.
   */
  AUTOMATIC,

  /**
   * The alignment follows the label position.
   */
  DYNAMIC,

  /**
   * The alignment of the text symbol is used.
   */
  TEXT_SYMBOL

}
