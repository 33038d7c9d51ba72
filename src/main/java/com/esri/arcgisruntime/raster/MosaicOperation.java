package com.esri.arcgisruntime.raster;

/**
 * How overlapping raster cells of a mosaic are resolved.
 */
public enum MosaicOperation {

  /**
   * The first cell is used.
   */
  FIRST,

  /**
   * The last cell is used.
   */
  LAST,

  /**
   * The minimum value is used.
   */
  MIN,

  /**
   * The maximum value is used.
   */
  MAX,

  /**
   * The mean value is used.
   */
  MEAN,

  /**
   * The values are blended.
   */
  BLEND,

  /**
   * The values are summed.
   */
  SUM

}
