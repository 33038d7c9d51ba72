package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The side of the vehicle from which a stop is approached.
 */
public enum CurbApproach {

  /**
   * The stop can be approached from either side of the vehicle.
   */
  EITHER_SIDE,

  /**
   * The stop must be approached with the curb on the left side of the vehicle.
   */
  LEFT_SIDE,

  /**
   * The stop must be approached with the curb on the right side of the vehicle.
   */
  RIGHT_SIDE,

  /**
   * The stop can be approached from either side, but no U-turn is allowed at it.
   */
  NO_UTURN,

  /**
   * An unknown curb approach.
   */
  UNKNOWN

}
