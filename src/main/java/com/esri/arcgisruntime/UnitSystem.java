package com.esri.arcgisruntime;

/**
 * A system of measurement units.
 */
public enum UnitSystem {

  /**
   * Imperial units.
   */
  IMPERIAL,

  /**
   * Metric units.
   */
  METRIC

}
