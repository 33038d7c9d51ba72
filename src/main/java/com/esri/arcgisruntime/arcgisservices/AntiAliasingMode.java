package com.esri.arcgisruntime.arcgisservices;

/**
 * The anti-aliasing mode a map service uses when drawing images.
 */
public enum AntiAliasingMode {

  /**
   * None.
   */
  NONE,

  /**
   * Fastest.
   */
  FASTEST,

  /**
   * Fast.
   */
  FAST,

  /**
   * Normal.
   */
  NORMAL,

  /**
   * Best.
   */
  BEST

}
