package com.esri.arcgisruntime.mapping.labeling;

/**
 * Which geometry labels are placed on.
 */
public enum LabelGeometryStrategy {

  /**
   * The geometry is chosen automatically.
   */
  AUTOMATIC,

  /**
   * The whole feature geometry is used.
   */
  USE_GEOMETRY,

  /**
   * The geometry clipped to the visible extent is used.
   */
  USE_CLIPPED_GEOMETRY

}
