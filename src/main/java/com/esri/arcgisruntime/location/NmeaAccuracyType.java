package com.esri.arcgisruntime.location;

/**
 * The NMEA sentence type the horizontal accuracy is taken from.
 */
public enum NmeaAccuracyType {

  /**
   * From GST sentences.
   */
  GST,

  /**
   * From GSA sentences.
   */
  GSA,

  /**
   * From GGA sentences.
   */
  GGA

}
