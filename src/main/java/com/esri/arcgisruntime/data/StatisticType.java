package com.esri.arcgisruntime.data;

/**
 * The type of a statistic computed by a statistics query.
 */
public enum StatisticType {

  /**
   * The average.
   */
  AVERAGE,

  /**
   * The count.
   */
  COUNT,

  /**
   * The maximum.
   */
  MAXIMUM,

  /**
   * The minimum.
   */
  MINIMUM,

  /**
   * The standard deviation.
   */
  STANDARD_DEVIATION,

  /**
   * The sum.
   */
  SUM,

  /**
   * The variance.
   */
  VARIANCE

}
