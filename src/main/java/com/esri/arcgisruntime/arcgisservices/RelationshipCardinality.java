package com.esri.arcgisruntime.arcgisservices;

/**
 * The cardinality of a relationship.
 */
public enum RelationshipCardinality {

  /**
   * Many to many.
   */
  MANY_TO_MANY,

  /**
   * One to many.
   */
  ONE_TO_MANY,

  /**
   * One to one.
   */
  ONE_TO_ONE

}
