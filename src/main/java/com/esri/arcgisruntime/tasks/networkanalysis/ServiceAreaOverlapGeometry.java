package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How service areas of several facilities that overlap are returned.
 */
public enum ServiceAreaOverlapGeometry {

  /**
   * Overlapping areas are kept.
   */
  OVERLAP,

  /**
   * Overlapping areas are merged.
   */
  DISSOLVE,

  /**
   * Overlapping areas are split.
   */
  SPLIT

}
