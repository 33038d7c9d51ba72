package com.esri.arcgisruntime.utilitynetworks;

/**
 * The outcome of a nearest neighbor search in a trace.
 */
public enum UtilityNearestNeighborResult {

  /**
   * No nearest neighbor search was done.
   */
  NOT_APPLICABLE,

  /**
   * All requested neighbors were found.
   */
  ALL_REQUESTED_NEIGHBORS_FOUND,

  /**
   * Fewer neighbors than requested were found.
   */
  FEWER_NEIGHBORS_FOUND

}
