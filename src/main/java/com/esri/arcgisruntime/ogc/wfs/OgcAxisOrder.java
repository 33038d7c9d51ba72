package com.esri.arcgisruntime.ogc.wfs;

/**
 * The order of the coordinate axes in an OGC service.
 */
public enum OgcAxisOrder {

  /**
   * The order is determined automatically.
   */
  AUTO,

  /**
   * The axes are swapped.
   */
  SWAP,

  /**
   * The axes are not swapped.
   */
  NO_SWAP

}
