package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How service area polygons for several cutoffs are shaped.
 */
public enum ServiceAreaPolygonCutoffGeometry {

  /**
   * Each polygon covers the area between two cutoffs.
   */
  RINGS,

  /**
   * Each polygon covers the area from the facility to its cutoff.
   */
  DISKS

}
