package com.esri.arcgisruntime.utilitynetworks;

/**
 * The type of a function computed during a trace.
 */
public enum UtilityTraceFunctionType {

  /**
   * The sum of the values.
   */
  ADD,

  /**
   * The average of the values.
   */
  AVERAGE,

  /**
   * The number of values.
   */
  COUNT,

  /**
   * The largest value.
   */
  MAX,

  /**
   * The smallest value.
   */
  MIN,

  /**
   * The values are subtracted.
   */
  SUBTRACT

}
