package com.esri.arcgisruntime.utilitynetworks;

/**
 * The function a propagator applies.
 */
public enum UtilityPropagatorFunctionType {

  /**
   * A bitwise AND of the values.
   */
  BITWISE_AND,

  /**
   * The maximum of the values.
   */
  MAX,

  /**
   * The minimum of the values.
   */
  MIN

}
