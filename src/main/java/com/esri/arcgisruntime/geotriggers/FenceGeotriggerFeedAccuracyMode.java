package com.esri.arcgisruntime.geotriggers;

/**
 * How the accuracy of a feed's location is used when checking fences.
 */
public enum FenceGeotriggerFeedAccuracyMode {

  /**
   * Only the location geometry is used.
   */
  USE_GEOMETRY,

  /**
   * The location geometry grown by its horizontal accuracy is used.
   */
  USE_GEOMETRY_WITH_ACCURACY

}
