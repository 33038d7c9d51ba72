package com.esri.arcgisruntime.ogc.kml;

/**
 * How a KML color is applied.
 */
public enum KmlColorMode {

  /**
   * The color is used as given.
   */
  NORMAL,

  /**
   * A random color is derived from the color.
   */
  RANDOM

}
