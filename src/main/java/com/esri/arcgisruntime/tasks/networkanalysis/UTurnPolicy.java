package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Where U-turns are allowed.
 */
public enum UTurnPolicy {

  /**
   * U-turns are not allowed.
   */
  NOT_ALLOWED,

  /**
   * U-turns are allowed at dead ends.
   */
  ALLOWED_AT_DEAD_ENDS,

  /**
   * U-turns are allowed at intersections.
   */
  ALLOWED_AT_INTERSECTIONS,

  /**
   * U-turns are allowed at dead ends and intersections.
   */
  ALLOWED_AT_DEAD_ENDS_AND_INTERSECTIONS

}
