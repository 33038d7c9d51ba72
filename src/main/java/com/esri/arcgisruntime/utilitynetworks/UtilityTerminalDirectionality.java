package com.esri.arcgisruntime.utilitynetworks;

/**
 * The directionality of a terminal configuration.
 */
public enum UtilityTerminalDirectionality {

  /**
   * Flow goes in one direction.
   */
  UNIDIRECTIONAL,

  /**
   * Flow goes in both directions.
   */
  BIDIRECTIONAL

}
