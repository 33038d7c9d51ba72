package com.esri.arcgisruntime.geotriggers;

/**
 * The spatial relationships that define entering and exiting a fence.
 */
public enum FenceEnterExitSpatialRelationship {

  /**
   * Enter when the geometry intersects the fence, exit when it no longer intersects.
   */
  ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT,

  /**
   * Enter when the fence contains the geometry, exit when it no longer contains it.
   */
  ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN,

  /**
   * Enter when the fence contains the geometry, exit when it no longer intersects.
   */
  ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT

}
