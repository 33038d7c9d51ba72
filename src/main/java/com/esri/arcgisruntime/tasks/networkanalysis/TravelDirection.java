package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The direction of travel for a service area or closest facility analysis.
 */
public enum TravelDirection {

  /**
   * Travel from the facility.
   */
  FROM_FACILITY,

  /**
   * Travel to the facility.
   */
  TO_FACILITY

}
