package com.esri.arcgisruntime.layers;

/**
 * How the visibility of a group layer's children is managed.
 */
public enum GroupVisibilityMode {

  /**
   * Each child's visibility is set independently.
   */
  INDEPENDENT,

  /**
   * Children are visible when the group is visible.
   */
  INHERITED,

  /**
   * At most one child is visible at a time.
   */
  EXCLUSIVE

}
