package com.esri.arcgisruntime.data;

/**
 * The type of a relationship constraint violation.
 */
public enum RelationshipConstraintViolation {

  /**
   * No violation.
   */
  NONE,

  /**
   * The cardinality of the relationship is violated.
   */
  CARDINALITY,

  /**
   * A destination feature has no origin feature.
   */
  ORPHANED

}
