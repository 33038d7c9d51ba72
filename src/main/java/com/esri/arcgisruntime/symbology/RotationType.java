package com.esri.arcgisruntime.symbology;

/**
 * How a rotation angle is interpreted.
 */
public enum RotationType {

  /**
   * Counter-clockwise from east.
   */
  ARITHMETIC,

  /**
   * Clockwise from north.
   */
  GEOGRAPHIC

}
