package com.esri.arcgisruntime.mapping.reduction;

/**
 * The statistic used to aggregate an attribute over the features of an aggregate (cluster).
 */
public enum AggregateStatisticType {

  /**
   * The number of values.
   */
  COUNT,

  /**
   * The average of the values.
   */
  AVERAGE,

  /**
   * The largest value.
   */
  MAX,

  /**
   * The smallest value.
   */
  MIN,

  /**
   * The most frequent value.
   */
  MODE,

  /**
   * The standard deviation of the values.
   */
  STANDARD_DEVIATION,

  /**
   * The sum of the values.
   */
  SUM,

  /**
   * The variance of the values.
   */
  VARIANCE

}
