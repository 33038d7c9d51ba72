package com.esri.arcgisruntime.location;

/**
 * The type of fix of an NMEA location.
 */
public enum NmeaFixType {

  /**
   * No valid fix.
   */
  INVALID,

  /**
   * A standard GNSS fix.
   */
  STANDARD,

  /**
   * A differential GPS fix.
   */
  DGPS,

  /**
   * A precise positioning service fix.
   */
  PPS,

  /**
   * A real time kinematic fix.
   */
  RTK,

  /**
   * A float real time kinematic fix.
   */
  FRTK,

  /**
   * An estimated (dead reckoning) fix.
   */
  ESTIMATED,

  /**
   * A manually entered position.
   */
  MANUAL,

  /**
   * A simulated position.
   */
  SIMULATION

}
