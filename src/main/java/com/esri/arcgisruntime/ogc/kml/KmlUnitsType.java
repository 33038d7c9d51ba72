package com.esri.arcgisruntime.ogc.kml;

/**
 * The units of a KML screen overlay or icon position.
 */
public enum KmlUnitsType {

  /**
   * A fraction of the image or screen size.
   */
  FRACTION,

  /**
   * Pixels.
   */
  PIXELS,

  /**
   * Pixels inset from the top right corner.
   */
  INSET_PIXELS

}
