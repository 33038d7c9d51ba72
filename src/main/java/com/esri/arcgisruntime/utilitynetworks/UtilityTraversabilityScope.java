package com.esri.arcgisruntime.utilitynetworks;

/**
 * The network elements traversability applies to.
 */
public enum UtilityTraversabilityScope {

  /**
   * Junctions and edges.
   */
  JUNCTIONS_AND_EDGES,

  /**
   * Junctions only.
   */
  JUNCTIONS,

  /**
   * Edges only.
   */
  EDGES

}
