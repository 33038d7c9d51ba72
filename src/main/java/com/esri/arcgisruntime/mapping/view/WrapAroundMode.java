package com.esri.arcgisruntime.mapping.view;

/**
 * Whether the map wraps around the antimeridian.
 */
public enum WrapAroundMode {

  /**
   * Wrap around is used when the map supports it.
   */
  ENABLE_WHEN_SUPPORTED,

  /**
   * Wrap around is not used.
   */
  DISABLED

}
