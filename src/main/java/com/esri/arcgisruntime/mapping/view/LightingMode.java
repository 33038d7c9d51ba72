package com.esri.arcgisruntime.mapping.view;

/**
 * The lighting used in a scene view.
 */
public enum LightingMode {

  /**
   * No lighting.
   */
  NO_LIGHT,

  /**
   * Lighting without shadows.
   */
  LIGHT,

  /**
   * Lighting with shadows.
   */
  LIGHT_AND_SHADOWS

}
