package com.esri.arcgisruntime.raster;

/**
 * The slope type of a hillshade.
 */
public enum SlopeType {

  /**
   * No slope type.
   */
  NONE,

  /**
   * Slope in degrees.
   */
  DEGREE,

  /**
   * Slope as percent rise.
   */
  PERCENT_RISE,

  /**
   * Slope scaled by pixel size.
   */
  SCALED

}
