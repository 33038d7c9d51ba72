package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a trace.
 */
public enum UtilityTraceType {

  /**
   * A connected trace.
   */
  CONNECTED,

  /**
   * A subnetwork trace.
   */
  SUBNETWORK,

  /**
   * A upstream trace.
   */
  UPSTREAM,

  /**
   * A downstream trace.
   */
  DOWNSTREAM,

  /**
   * A isolation trace.
   */
  ISOLATION,

  /**
   * A loops trace.
   */
  LOOPS,

  /**
   * A shortest path trace.
   */
  SHORTEST_PATH

}
