package com.esri.arcgisruntime.location;

/**
 * The satellite navigation system of an NMEA satellite.
 */
public enum NmeaGnssSystem {

  /**
   * An unknown system.
   */
  UNKNOWN,

  /**
   * The GPS system.
   */
  GPS,

  /**
   * The GLONASS system.
   */
  GLONASS,

  /**
   * The Galileo system.
   */
  GALILEO,

  /**
   * The BeiDou system.
   */
  BDS,

  /**
   * The QZSS system.
   */
  QZSS,

  /**
   * The NavIC system.
   */
  NAVIC

}
