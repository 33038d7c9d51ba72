package com.esri.arcgisruntime.mapping.view;

/**
 * The effect drawn in the space beyond the atmosphere of a scene view.
 */
public enum SpaceEffect {

  /**
   * Stars are drawn.
   */
  STARS,

  /**
   * The background is transparent.
   */
  TRANSPARENT

}
