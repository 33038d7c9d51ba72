package com.esri.arcgisruntime.utilitynetworks;

/**
 * The minimum number of starting locations a trace needs.
 */
public enum UtilityMinimumStartingLocations {

  /**
   * One starting location.
   */
  ONE,

  /**
   * Several starting locations.
   */
  MANY

}
