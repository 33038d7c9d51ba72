package com.esri.arcgisruntime.mapping.view;

/**
 * The atmosphere effect drawn in a scene view.
 */
public enum AtmosphereEffect {

  /**
   * No atmosphere is drawn.
   */
  NONE,

  /**
   * An atmosphere is drawn near the horizon only.
   */
  HORIZON_ONLY,

  /**
   * A realistic atmosphere that changes with the camera position.
   */
  REALISTIC

}
