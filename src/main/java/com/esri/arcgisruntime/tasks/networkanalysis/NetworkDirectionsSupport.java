package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Whether a network supports directions.
 */
public enum NetworkDirectionsSupport {

  /**
   * Support is not known.
   */
  UNKNOWN,

  /**
   * Directions are not supported.
   */
  UNSUPPORTED,

  /**
   * Directions are supported.
   */
  SUPPORTED

}
