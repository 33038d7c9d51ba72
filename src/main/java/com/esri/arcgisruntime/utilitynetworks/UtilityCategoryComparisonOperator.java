package com.esri.arcgisruntime.utilitynetworks;

/**
 * The operator of a category comparison.
 */
public enum UtilityCategoryComparisonOperator {

  /**
   * The category is present.
   */
  EXISTS,

  /**
   * The category is not present.
   */
  DOES_NOT_EXIST

}
