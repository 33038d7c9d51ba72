package com.esri.arcgisruntime.ogc.kml;

/**
 * The status of a KML tour.
 */
public enum KmlTourStatus {

  /**
   * The tour is not initialized.
   */
  NOT_INITIALIZED,

  /**
   * The tour is initializing.
   */
  INITIALIZING,

  /**
   * The tour is initialized and ready to play.
   */
  INITIALIZED,

  /**
   * The tour is playing.
   */
  PLAYING,

  /**
   * The tour is paused.
   */
  PAUSED,

  /**
   * The tour has played to its end.
   */
  COMPLETED

}
