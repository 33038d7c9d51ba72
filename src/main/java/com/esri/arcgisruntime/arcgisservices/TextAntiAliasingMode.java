package com.esri.arcgisruntime.arcgisservices;

/**
 * The anti-aliasing mode a map service uses when drawing text.
 */
public enum TextAntiAliasingMode {

  /**
   * None.
   */
  NONE,

  /**
   * Normal.
   */
  NORMAL,

  /**
   * Force.
   */
  FORCE

}
