package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a utility network rule.
 */
public enum UtilityRuleType {

  /**
   * Junctions may connect to junctions.
   */
  JUNCTION_JUNCTION_CONNECTIVITY,

  /**
   * Features may contain others.
   */
  CONTAINMENT,

  /**
   * Features may be attached to structures.
   */
  ATTACHMENT,

  /**
   * Junctions may connect to edges.
   */
  JUNCTION_EDGE_CONNECTIVITY,

  /**
   * Edges may connect through a junction to edges.
   */
  EDGE_JUNCTION_EDGE_CONNECTIVITY

}
