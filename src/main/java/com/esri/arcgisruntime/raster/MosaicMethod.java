package com.esri.arcgisruntime.raster;

/**
 * How the rasters of a mosaic are ordered.
 */
public enum MosaicMethod {

  /**
   * Ordered by object id.
   */
  NONE,

  /**
   * Rasters whose center is nearest the view center come first.
   */
  CENTER,

  /**
   * Rasters whose center is nearest the northwest corner come first.
   */
  NORTHWEST,

  /**
   * Ordered by nadir distance.
   */
  NADIR,

  /**
   * Rasters nearest a viewpoint come first.
   */
  VIEWPOINT,

  /**
   * Ordered by an attribute.
   */
  ATTRIBUTE,

  /**
   * Only the chosen rasters are shown.
   */
  LOCK_RASTER,

  /**
   * Rasters are combined along seamlines.
   */
  SEAMLINE

}
