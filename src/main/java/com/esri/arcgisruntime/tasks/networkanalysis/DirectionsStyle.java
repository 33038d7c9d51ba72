package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The style of the generated directions.
 */
public enum DirectionsStyle {

  /**
   * Directions for printing or viewing on a desktop.
   */
  DESKTOP,

  /**
   * Directions for turn-by-turn navigation.
   */
  NAVIGATION,

  /**
   * Directions for walking within a campus or building.
   */
  CAMPUS

}
