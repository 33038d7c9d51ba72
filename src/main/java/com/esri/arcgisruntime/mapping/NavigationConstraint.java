package com.esri.arcgisruntime.mapping;

/**
 * The constraint on camera navigation in a scene.
 */
public enum NavigationConstraint {

  /**
   * The camera may go anywhere.
   */
  NONE,

  /**
   * The camera stays above the surface.
   */
  STAY_ABOVE

}
