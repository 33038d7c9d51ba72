package com.esri.arcgisruntime.arcgisservices;

/**
 * The role of a table in a relationship.
 */
public enum RelationshipRole {

  /**
   * The table is the destination.
   */
  DESTINATION,

  /**
   * The table is the origin.
   */
  ORIGIN

}
