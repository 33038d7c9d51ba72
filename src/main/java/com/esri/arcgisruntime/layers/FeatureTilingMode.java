package com.esri.arcgisruntime.layers;

/**
 * Whether features of a layer are requested in tiles.
 */
public enum FeatureTilingMode {

  /**
   * Tiling is used when the service supports it.
   */
  ENABLED_WHEN_SUPPORTED,

  /**
   * Tiling is not used.
   */
  DISABLED,

  /**
   * Tiling is used when the service supports it, with full resolution geometries.
   */
  ENABLED_WITH_FULL_RESOLUTION_WHEN_SUPPORTED

}
