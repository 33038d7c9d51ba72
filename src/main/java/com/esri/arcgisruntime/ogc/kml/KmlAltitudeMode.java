package com.esri.arcgisruntime.ogc.kml;

/**
 * How the altitude of a KML element is interpreted.
 */
public enum KmlAltitudeMode {

  /**
   * An unknown altitude mode.
   */
  UNKNOWN,

  /**
   * The altitude is ignored and the element is placed on the ground.
   */
  CLAMP_TO_GROUND,

  /**
   * The altitude is relative to the ground.
   */
  RELATIVE_TO_GROUND,

  /**
   * The altitude is relative to sea level.
   */
  ABSOLUTE

}
