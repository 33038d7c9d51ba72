package com.esri.arcgisruntime.geotriggers;

/**
 * The type of a fence notification.
 */
public enum FenceNotificationType {

  /**
   * The feed entered a fence.
   */
  ENTERED,

  /**
   * The feed exited a fence.
   */
  EXITED

}
