package com.esri.arcgisruntime.internal.mapping.view;

/**
 * The type of device an interaction comes from.
 */
public enum InteractionDeviceType {

  /**
   * A mouse.
   */
  MOUSE,

  /**
   * A touch screen.
   */
  TOUCH,

  /**
   * A stylus.
   */
  STYLUS

}
