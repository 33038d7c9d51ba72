package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a tier.
 */
public enum UtilityTierType {

  /**
   * A hierarchical tier.
   */
  HIERARCHICAL,

  /**
   * A partitioned tier.
   */
  PARTITIONED

}
