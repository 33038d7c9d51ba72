package com.esri.arcgisruntime.geotriggers;

/**
 * The condition that triggers a fence notification.
 */
public enum FenceRuleType {

  /**
   * Notify when entering a fence.
   */
  ENTER,

  /**
   * Notify when exiting a fence.
   */
  EXIT,

  /**
   * Notify when entering or exiting a fence.
   */
  ENTER_OR_EXIT

}
