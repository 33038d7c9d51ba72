package com.esri.arcgisruntime.mapping.labeling;

/**
 * How a label's rotation angle is interpreted.
 */
public enum LabelAngleRotationType {

  /**
   * The rotation type is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Counter-clockwise from east.
   */
  ARITHMETIC,

  /**
   * Clockwise from north.
   */
  GEOGRAPHIC

}
