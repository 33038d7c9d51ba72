package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a subnetwork controller.
 */
public enum UtilitySubnetworkControllerType {

  /**
   * Not a subnetwork controller.
   */
  NONE,

  /**
   * A source controller.
   */
  SOURCE,

  /**
   * A sink controller.
   */
  SINK

}
