package com.esri.arcgisruntime.utilitynetworks;

/**
 * The operator of a network attribute comparison.
 */
public enum UtilityAttributeComparisonOperator {

  /**
   * Equal to.
   */
  EQUAL,

  /**
   * Not equal to.
   */
  NOT_EQUAL,

  /**
   * Greater than.
   */
  GREATER_THAN,

  /**
   * Greater than or equal to.
   */
  GREATER_THAN_EQUAL,

  /**
   * Less than.
   */
  LESS_THAN,

  /**
   * Less than or equal to.
   */
  LESS_THAN_EQUAL,

  /**
   * All bits of the value are set.
   */
  INCLUDES_THE_VALUES,

  /**
   * Not all bits of the value are set.
   */
  DOES_NOT_INCLUDE_THE_VALUES,

  /**
   * Any bit of the value is set.
   */
  INCLUDES_ANY,

  /**
   * No bit of the value is set.
   */
  DOES_NOT_INCLUDE_ANY

}
