package com.esri.arcgisruntime.utilitynetworks;

/**
 * The topology type of a tier.
 */
public enum UtilityTierTopologyType {

  /**
   * A radial topology.
   */
  RADIAL,

  /**
   * A mesh topology.
   */
  MESH

}
