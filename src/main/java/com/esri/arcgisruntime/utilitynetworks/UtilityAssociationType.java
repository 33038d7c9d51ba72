package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a utility network association.
 */
public enum UtilityAssociationType {

  /**
   * The features are connected.
   */
  CONNECTIVITY,

  /**
   * One feature contains the other.
   */
  CONTAINMENT,

  /**
   * One feature is attached to a structure.
   */
  ATTACHMENT,

  /**
   * A junction is connected to the from side of an edge object.
   */
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE,

  /**
   * A junction is connected along an edge object.
   */
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN,

  /**
   * A junction is connected to the to side of an edge object.
   */
  JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE

}
